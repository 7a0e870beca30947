package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the videos of a channel pool. */
public class ChannelRes {
    public List<Resource> videos = new ArrayList<Resource>();

    public List<Resource> getVideos() {
        return videos;
    }
}
