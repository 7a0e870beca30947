package com.velreren.video.albumlist3.utils;

/**
 * Hands out keys for View.setTag(int, Object). Keys must be resource-id shaped (top byte set),
 * so they count down from 0x7f0fffff, which aapt leaves unused.
 */
public class TagKeyUtil {
    private static int sNextKey = 0x7f0fffff;

    public static synchronized int generateTagKey() {
        return sNextKey--;
    }
}
