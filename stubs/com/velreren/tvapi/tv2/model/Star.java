package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): a person of the catalog. */
public class Star {
    public String id;
    public String name;
    public String cover;
    public String desc;
}
