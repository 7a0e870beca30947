package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): the people of an album, names joined by ",". */
public class Cast implements java.io.Serializable {
    public String actor;
    public String mainActor;
    public String director;
}
