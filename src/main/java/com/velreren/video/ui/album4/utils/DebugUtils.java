/*
 * Fixes two flags when the class loads: debugEnabled copies LogUtils.mIsDebug, and
 * useAlbumListCache copies the config's album-list cache setting. getDebugInfo formats both.
 */
package com.velreren.video.ui.album4.utils;

import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.utils.LogUtils;

public class DebugUtils
{
    public static final boolean debugEnabled;
    public static final boolean useAlbumListCache;

    public DebugUtils() {
    }

    public static void noop() {
    }

    public static String getDebugInfo() {
        StringBuilder sb = new StringBuilder();
        // With both flags true, the result is "[DebugUtils]
        // album4_testing:true,show_cache_view:,cache_album_data:true".
        sb.append("[DebugUtils]");
        sb.append(" album4_testing:").append(debugEnabled);
        sb.append(",show_cache_view:");
        sb.append(",cache_album_data:").append(useAlbumListCache);
        return sb.toString();
    }

    static {
        boolean config_check;
        boolean cache_list;
        if (LogUtils.mIsDebug) {
            config_check = true;
        } else {
            config_check = false;
        }
        debugEnabled = config_check;
        // Read only once, so toggling the config later leaves the flag unchanged.
        if (!PlayerConfigProvider.getInstance().getConfig().isUseAlbumListCache()) {
            cache_list = false;
        } else {
            cache_list = true;
        }
        useAlbumListCache = cache_list;
    }
}
