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

    /** Whether the vid names one of this episode's streams (its own vid, or that vid and "_" and a definition). */
    public boolean hasVid(String v) {
        return v != null && (v.equals(vid) || v.startsWith(vid + "_"));
    }

    public boolean isFlower() {
        return type == 1;
    }
}
