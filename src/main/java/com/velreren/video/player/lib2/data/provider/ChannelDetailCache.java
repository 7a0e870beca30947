/*
 * Process-wide cache of channel details keyed by string, sized for 1000 entries before the map
 * first grows. Each entry carries the SystemClock.elapsedRealtime time of storing so callers can
 * judge its age; the map and methods are static, so getInstance returns an object with no state.
 */
package com.velreren.video.player.lib2.data.provider;

import android.os.SystemClock;

import com.velreren.sdk.player.data.CarouselChannelDetail;

import java.util.HashMap;
import java.util.Map;

public final class  ChannelDetailCache {

    private static ChannelDetailCache instance = null;

    private static Map<String, ChannelDetailCacheEntry> channelDetailCache = new HashMap<String, ChannelDetailCacheEntry>(1000);

    private ChannelDetailCache() {

    }

    public synchronized static ChannelDetailCache getInstance() {
        if (instance == null) {
            instance = new ChannelDetailCache();
        }
        return instance;
    }

    public static void put(String key, CarouselChannelDetail detail) {
        long timestamp = SystemClock.elapsedRealtime();
        ChannelDetailCacheEntry item = new ChannelDetailCacheEntry();
        item.setKey(key);
        item.setDetail(detail);
        item.setTimestamp(timestamp);
        channelDetailCache.put(key, item);
    }

    /**
     * Returns null when the key was never put.
     */
    public static ChannelDetailCacheEntry get(String key) {
        return channelDetailCache.get(key);
    }

}
