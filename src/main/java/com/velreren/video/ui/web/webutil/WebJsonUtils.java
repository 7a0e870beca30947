package com.velreren.video.ui.web.webutil;

import com.alibaba.fastjson.JSON;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.utils.StringUtils2;

/**
 * JSON for the pages, the address of the local pages (assets/web), and the screen's size.
 */
public class WebJsonUtils {
    private static final String LOCAL_BASE = "file:///android_asset/web/";
    private static final String COMMON_TV = "/common/tv/";

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /** A page of the common TV site, or a relative name, as the local page of that name. */
    public static String buildPageUrl(String url) {
        if (StringUtils2.isEmpty(url))
            return LOCAL_BASE + "index.html";
        int at = url.indexOf(COMMON_TV);
        if (at >= 0)
            url = url.substring(at + COMMON_TV.length());
        return url.startsWith(LOCAL_BASE) ? url : LOCAL_BASE + url;
    }

    /** An address with a scheme stays; a relative name becomes a local page. */
    public static String wrapUrl(String url) {
        return url != null && url.contains("://") ? url : buildPageUrl(url);
    }

    public static String getUserInfoJson() {
        return toJson(WebDataManager.getInstance().getJsonParams());
    }

    public static int getScreenWidth() {
        return AppContextProvider.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContextProvider.getResources().getDisplayMetrics().heightPixels;
    }
}
