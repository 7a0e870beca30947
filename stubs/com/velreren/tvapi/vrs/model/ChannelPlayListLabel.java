package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): a play list of a channel. */
public class ChannelPlayListLabel {
    public String id;
    public String name;
    public String picUrl;
    public int channelId;
}
