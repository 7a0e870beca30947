package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): one tag of a channel's tag menu: its name and value. */
public class ThreeLevelTag implements java.io.Serializable {
    /** Name shown. */
    public String n;
    /** Value sent back to filter by. */
    public String v;
}
