/*
 * On full load this loader submits one empty job wired to the playlist proxy, so the listener gets
 * a playlist-ready notice for the current video without any data being fetched.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.utils.LogUtils;

public final class PushPlaylistLoader extends VideoLoader {

    private static final String TAG = "Player/Lib/Data/PushPlaylistLoader";

    public PushPlaylistLoader(LoaderEnvironment loaderContext, IVideo video) {
        super(loaderContext, video);
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        LogUtils.d(TAG, "onFullLoad()");
        // This is the only job, so its outcome (ready, or an exception at the playlist stage) is
        // this loader's only callback.
        VideoJob job = new EmptyJob(getVideo2(), getPlaylistListener());
        submitJob(job);
    }
}
