package com.velreren.video.player.player;

import com.velreren.video.player.data.IVideo;

/**
 * The preloader of a player type that has none: preloads nothing and has no cached address.
 */
class PreloaderStub implements IPreloader {
    private final int mType;

    PreloaderStub(int type) {
        mType = type;
    }

    @Override
    public void setPreprocessCallback(IHybridPlayer.PreprocessCallback callback) {
    }

    @Override
    public String getCacheUrl(IVideo video) {
        return null;
    }

    @Override
    public void setOnPreprocessListener(IHybridPlayer.OnPreprocessListener l) {
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void start(IVideo video, int next) {
    }

    @Override
    public void stop(IVideo video) {
    }

    @Override
    public void release() {
    }
}
