/*
 * No-op IPreloader that keeps only the type given at construction and, when LogUtils.mIsDebug is
 * set, logs each call with its arguments. No preloading, callback storage or caching takes place.
 */
package com.velreren.video.player.lib2.player;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPreloader;
import com.velreren.video.utils.LogUtils;

public final class PreloaderStub implements IPreloader {
    /**
     * Returned unchanged by getType and never modified after construction.
     */
    private int type;

    public PreloaderStub(int type) {
        this.type = type;
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub",
                    "PreloaderStub(" + type + ")");
        }
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final void setPreprocessCallback(IHybridPlayer.PreprocessCallback callback) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub",
                    "setPreprocessCallback(" + callback + ")");
        }
    }

    /**
     * Accepts the video and start time but starts nothing, so no preprocess listener or callback
     * is ever invoked from this object.
     */
    @Override
    public final void start(IBasicVideo basicVideo,
            int timeMillis) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub",
                    "start(" + basicVideo + ", " + timeMillis + ")");
        }
    }

    @Override
    public final void stop(IBasicVideo basicVideo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub",
                    "stop(" + basicVideo + ")");
        }
    }

    @Override
    public final void release() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub",
                    "release()");
        }
    }

    @Override
    public final void setOnPreprocessListener(
            IHybridPlayer.OnPreprocessListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub",
                    "setOnPreprocessListener(" + listener + ")");
        }
    }

    @Override
    public final void setOnVipStateChangedListener(IHybridPlayer.OnVipStateChangedListener l) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub",
                    "setOnVipStateChangedListener(" + l + ")");
        }
    }

    @Override
    public final String getCacheUrl(IBasicVideo basicVideo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/PreloaderStub", "getCacheUrl(" + basicVideo + ")");
        }

        // Always null because nothing is cached, so callers receive null for every video.
        return null;
    }
}
