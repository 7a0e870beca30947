package com.velreren.video.downloadengine.cachedownload;

/**
 * Stand-in for the download engine's cache control: caches a stream ahead of playback under an id.
 */
public interface ICacheControl {
    void startCache(String url, String id, int startPosition);

    void stopCache(String id);

    /**
     * @return the address the player reads the cached stream from, or null when none is cached
     */
    String getNativePlayUrl(String id);

    void release();
}
