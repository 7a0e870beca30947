package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): a carousel (live loop) channel. */
public class ChannelCarousel implements java.io.Serializable {
    public long id;
    public String name;
    public String logo;
}
