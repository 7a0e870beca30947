package com.velreren.video.player.player.core;

import com.velreren.video.player.player.EmptyPreloader;

/**
 * Stand-in for the native core player's preloader (type 3): caches nothing.
 */
public class CorePreloader extends EmptyPreloader {
    public CorePreloader() {
        super(3);
    }
}
