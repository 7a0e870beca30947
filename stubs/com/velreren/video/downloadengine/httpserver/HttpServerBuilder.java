package com.velreren.video.downloadengine.httpserver;

/**
 * Stand-in for the download engine's native local HTTP server (the playback cache server): it only
 * records whether it was started, so callers can check it as they do the real one.
 */
public class HttpServerBuilder {
    private static boolean sAlive;
    private static boolean sCachedPool;

    public static synchronized boolean isAlive() {
        return sAlive;
    }

    /** Starts the server; cachedPool asks for the pooled cache mode. */
    public static synchronized void start(boolean cachedPool) {
        sCachedPool = cachedPool;
        sAlive = true;
    }
}
