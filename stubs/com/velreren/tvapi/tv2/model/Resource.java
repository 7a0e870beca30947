package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): a video of a channel pool's resource group. */
public class Resource {
    public String id;
    public String name;
    public String picUrl;
    public Album album;
    /** ResourceType's name. */
    public String type;
}
