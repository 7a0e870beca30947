package com.velreren.video.downloadengine;

import com.velreren.video.downloadengine.cachedownload.ICacheControl;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the download engine's factory. Its cache engine keeps no local copy: a started
 * cache hands back the source address itself until it is stopped.
 */
public class EngineFactroy {
    public static ICacheControl produceCacheEngine() {
        return new ICacheControl() {
            private final Map<String, String> caches = new HashMap<String, String>();

            @Override
            public synchronized void startCache(String url, String id, int startPosition) {
                caches.put(id, url);
            }

            @Override
            public synchronized void stopCache(String id) {
                caches.remove(id);
            }

            @Override
            public synchronized String getNativePlayUrl(String id) {
                return caches.get(id);
            }

            @Override
            public synchronized void release() {
                caches.clear();
            }
        };
    }
}
