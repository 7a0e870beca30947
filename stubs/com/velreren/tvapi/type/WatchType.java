package com.velreren.tvapi.type;

/** Stand-in for the maker's client library (com.velreren.tvapi): how much of a paid video may be watched unpaid. */
public enum WatchType {
    /** A number of minutes of each episode. */
    MINUTE_TYPE,
    /** Some whole episodes. */
    WHOLE_TYPE
}
