package com.velreren.tvapi.tv.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): an album as the older (tv) requests describe it. */
public class AlbumInfo {
    public int vrsChnId;
    public String albumPic;
    public String albumTvPic;
    /** Stream versions joined by ",". */
    public String streamVer;
    /** 1 for an album made of other albums. */
    public int isPolymeric;

    public boolean isPolymericAlbum() {
        return isPolymeric == 1;
    }
}
