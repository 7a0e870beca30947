package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): an area the weather is known for, with its city and province. */
public class Area {
    public String code;
    public String name;
    public String city;
    public String province;
}
