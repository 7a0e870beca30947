package com.velreren.tvapi.tv2.constants;

/** Stand-in for the maker's client library (com.velreren.tvapi): the server's answer codes. */
public class ApiCode {
    public static final String SUCCESS = "A00000";
    /** A parameter is missing or malformed. */
    public static final String BAD_ARGUMENT = "E000001";
    /** The id asked for is not in the catalog. */
    public static final String NOT_FOUND = "E000012";
    /** The user's sign-in is no longer valid (no user given). */
    public static final String USER_INFO_CHANGED = "E000005";
    /** Nothing recorded (no history of a video, no VIP album in a column). */
    public static final String NO_DATA = "-100";
    /** VIP, purchase and activation: refused. */
    public static final String NOT_PAID = "E000054";
}
