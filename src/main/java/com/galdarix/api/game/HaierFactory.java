package com.galdarix.api.game;

import com.galdarix.api.game.result.HaierResult;

public class HaierFactory {
    /**
     * The setting that points the vendor's servers elsewhere: a base URL (such as this machine's
     * stand-in server) before which each request's host and path are kept.
     */
    public static final String SERVER_PROPERTY = "galdarix.server";

    public static <T extends HaierResult> IHaierApiServer<T> buildHaierApi(String url, Class<T> clazz) {
        return new HaierApiServer<T>(url, clazz);
    }

    /** The URL as the setting points it: "http://host/path" becomes "<base>host/path". */
    public static String localize(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        if (base == null) {
            return url;
        }
        return base + url.substring(url.indexOf("://") + 3);
    }
}
