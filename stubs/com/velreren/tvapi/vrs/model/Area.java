package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): an area (city) the weather is known for. */
public class Area {
    public String code;
    public String name;
}
