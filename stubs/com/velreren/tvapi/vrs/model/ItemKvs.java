package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): extra values a resource group gives a tile. */
public class ItemKvs implements java.io.Serializable {
    public String homepageTitle;
    public String tv_img_950_470;
    public String tv_img_495_495;
}
