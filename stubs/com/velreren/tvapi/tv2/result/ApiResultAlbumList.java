package com.velreren.tvapi.tv2.result;

/** Stand-in for the maker's client library (com.velreren.tvapi): the albums of a channel or tag, one page of them. */
public class ApiResultAlbumList extends AlbumList {
    public int total;
}
