package com.velreren.video.player.player;

import android.util.SparseArray;

import com.velreren.video.player.data.VideoInfo;

/**
 * Keeps one preloader per player type for the adapters. Pushed videos play on the system player
 * (type 1), and nothing is cached ahead for them.
 */
public class PushController {
    private static final PushController sInstance = new PushController();

    private final SparseArray<Preloader> preloaders = new SparseArray<Preloader>();

    public static PushController getInstance() {
        return sInstance;
    }

    public synchronized Preloader getPreloader(int type) {
        Preloader preloader = preloaders.get(type);
        if (preloader == null) {
            preloader = new EmptyPreloader(type);
            preloaders.put(type, preloader);
        }
        return preloader;
    }

    public int getPlayerType(VideoInfo video) {
        return 1;
    }
}
