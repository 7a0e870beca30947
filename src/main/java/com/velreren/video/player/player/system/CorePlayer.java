package com.velreren.video.player.player.system;

import android.view.SurfaceHolder;

/**
 * Stand-in for the core that AdPlayer plays its ads on: it takes a stream and plays nothing, so
 * its position and duration stay 0. No run reaches it: AndroidPlayerAdapter builds an AdPlayer
 * only for a non-empty AdList, and every caller of onAdDataFetched hands it none.
 */
class CorePlayer {
    private CoreListener listener;
    private String url;

    void setListener(CoreListener listener) {
        this.listener = listener;
    }

    void setIsAdPlayer(boolean ad) {
    }

    void setDisplay(SurfaceHolder holder) {
    }

    void setDisplaySize(int width, int height) {
    }

    void setDataSource(String url) {
        this.url = url;
    }

    void prepareAsync() {
    }

    void start() {
    }

    void release() {
        url = null;
    }

    int getCurrentPosition() {
        return 0;
    }

    int getDuration() {
        return 0;
    }

    @Override
    public String toString() {
        return "CorePlayer(" + url + ")";
    }
}
