package com.velreren.video.utils;

/**
 * Gives back the memory a closed screen held, once its views are gone.
 */
public class ResourceReleaser {

    public static void release() {
        System.gc();
    }
}
