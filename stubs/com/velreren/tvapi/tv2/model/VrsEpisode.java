package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): an episode as the multi-screen (push) list gives it. */
public class VrsEpisode {
    public String vrsTvId;
    public String videoOrder;
}
