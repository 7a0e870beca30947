package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): one episode of an album. */
public class Episode {
    public String tvQid;
    public String vid;
    /** Episode name. */
    public String name;
    public String albumName;
    public String pic;
    public String focus;
    /** Episode number (1-based). */
    public int order;
    /** Length in seconds. */
    public String len;
    /** Issue date, yyyyMMdd. */
    public String time;
    public int isPurchase;
    /** 1 for a trailer or extra ("flower") rather than a real episode. */
    public int type;

    public boolean isFlower() {
        return type == 1;
    }
}
