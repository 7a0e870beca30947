/*
 * Process-wide cache of program carousel lists keyed by string, each stored with the
 * elapsed-realtime moment it was put. The map, put and get are all static, so the singleton from
 * getInstance holds no state of its own.
 */
package com.velreren.video.player.lib2.data.provider;

import android.os.SystemClock;

import com.velreren.tvapi.vrs.model.ProgramCarousel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class  CarouselCache {
    
    private static CarouselCache instance = null;
    
    private static Map<String, CarouselCacheEntry> carouselCache = new HashMap<String, CarouselCacheEntry>(10);
    
    private CarouselCache() {
        
    }
    
    public synchronized static CarouselCache getInstance() {
        if (instance == null) {
            instance = new CarouselCache();
        }
        return instance;
    }
    
    /**
     * Replaces any entry under the same key; nothing in this class removes entries.
     */
    public static void put(String key, List<ProgramCarousel> carousels) {
        long timestamp = SystemClock.elapsedRealtime();
        CarouselCacheEntry item = new CarouselCacheEntry();
        item.setKey(key);
        item.setCarousels(carousels);
        item.setTimestamp(timestamp);
        carouselCache.put(key, item);
    }
    
    public static CarouselCacheEntry get(String key) {
        return carouselCache.get(key);
    }

}
