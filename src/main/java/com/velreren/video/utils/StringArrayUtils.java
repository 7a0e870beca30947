package com.velreren.video.utils;

public class StringArrayUtils {
    /**
     * True when no string in the array has text.
     */
    public static boolean isEmpty(String... strings) {
        if (strings != null) {
            for (String s : strings) {
                if (s != null && s.length() > 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
