package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): one definition of a video. */
public class Vid {
    /** Definition (1 smooth, 2 high, 4 720p, 5 1080p...). */
    public int vd;
    public String vid;
}
