package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): the play list or custom tile a ChannelLabel stands for. */
public class ResourceItem implements java.io.Serializable {
    /** Play list id. */
    public String plId;
    public String image;
}
