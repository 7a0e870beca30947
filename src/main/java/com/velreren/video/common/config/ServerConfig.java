/*
 * Holds fixed service settings as public static members: a switch that always reports true, a base
 * data address, and four integer ID lists that callers read directly.
 */
package com.velreren.video.common.config;

public class ServerConfig {
    public static boolean isEnabled() {
        return true;
    }

    public static final String dataUrl = "http://data.video.example/";

    public static final int[] playTypes = new int[] {
        31, 33, 34, 35, 36, 37, 38, 39
    };

    public static final int[] rateIds = new int[] {
        23, 27
    };

    public static final int[] sizeIds = new int[] {
        22, 23, 24
    };

    public static final int[] sortIds = new int[] {
        29, 2, 6, 1, 7,
        4, 26, 16, 24, 18,
        10, 60, 5, 17, 15
    };
}
