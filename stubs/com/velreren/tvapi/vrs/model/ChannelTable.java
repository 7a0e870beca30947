package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): an entry of the channel table (the channels the home page lists). */
public class ChannelTable implements java.io.Serializable {
    public int id;
    public String name;
}
