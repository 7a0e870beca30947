package com.velreren.tvapi;

/** Stand-in for the maker's client library (com.velreren.tvapi): where the client sends its requests. */
public class TVApiConfig {
    private static String sDomain;

    /** The domain the requests go to; here they are answered by the catalog. */
    public static void setDomain(String domain) {
        sDomain = domain;
    }
}
