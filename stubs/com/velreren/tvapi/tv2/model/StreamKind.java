package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): what a pushed video is and how it streams (multi-screen). */
public class StreamKind {
    public String vrsAlbumId;
    public String vrsTvId;
    public String vrsChnId;
    public String albumName;
    public String sourceCode;
    public String isMore;
    public int isPurchase;
    public int exclusivePlay;
    public String startTime;
    public String endTime;
    public List<Version> versions = new ArrayList<Version>();

    public boolean isPurchase() {
        return isPurchase == 1;
    }

    public boolean isExclusive() {
        return exclusivePlay == 1;
    }
}
