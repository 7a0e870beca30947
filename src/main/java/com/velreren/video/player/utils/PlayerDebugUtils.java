package com.velreren.video.player.utils;

/**
 * Debug switches that make the data jobs fake server failures; all off in this build.
 */
public class PlayerDebugUtils {
    public static boolean testApiAllForE000012() {
        return false;
    }

    public static boolean testApiCommonForE000001() {
        return false;
    }

    public static boolean testApiAuthForA00013() {
        return false;
    }

    public static boolean testApiAuthForE000054() {
        return false;
    }

    public static boolean testApiAuthVipForUserInfoChanged() {
        return false;
    }

    public static int testHttpCommonErrorCode() {
        return 0;
    }

    public static boolean testHttpJsonFail() {
        return false;
    }
}
