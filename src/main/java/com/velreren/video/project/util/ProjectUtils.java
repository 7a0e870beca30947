package com.velreren.video.project.util;

/**
 * Pages a device build may put in place of the bundled ones; none of the builds here sets one, so
 * the web screens use their bundled pages.
 */
public class ProjectUtils {
    public static String getActivePageUrl() {
        return null;
    }

    public static String getMemberPackageUrl() {
        return null;
    }

    public static String getMemberRightsUrl() {
        return null;
    }
}
