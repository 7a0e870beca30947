package com.velreren.tvapi.tv.utils;

/** Stand-in for the maker's client library (com.velreren.tvapi): text helpers. */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
