package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): the function page a FUNCTION prop opens. */
public class AbProp implements java.io.Serializable {
    public String tagId;
}
