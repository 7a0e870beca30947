package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): a resource group id of the home page. */
public class ResId {
    public String id;
}
