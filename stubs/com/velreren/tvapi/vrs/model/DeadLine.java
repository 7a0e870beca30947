package com.velreren.tvapi.vrs.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): when a VIP membership ends. */
public class DeadLine {
    /** The date as text, and as ms since 1970. */
    public String date;
    public String t;
}
