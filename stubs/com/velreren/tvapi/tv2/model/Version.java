package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): one stream version (definition) of a video. */
public class Version {
    public int version;
    public String vid;
    public String m3u8Url;
}
