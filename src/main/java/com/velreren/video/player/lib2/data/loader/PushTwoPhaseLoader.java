/*
 * On full load this loader submits one push info fetch job with no listener, so its outcome
 * reaches no DataLoadListener callback through this loader. The network flag is only logged.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.player.lib2.data.job.FetchPushInfoJob;
import com.velreren.video.utils.LogUtils;

public final class PushTwoPhaseLoader extends VideoLoader {

    private static final String TAG = "Player/Lib/Data/PushTwoPhaseLoader";

    public PushTwoPhaseLoader(LoaderEnvironment loaderContext, IVideo video) {
        super(loaderContext, video);
    }

    @Override
    public final String getName() {
        return TAG;
    }

    /**
     * Left empty, so the preload step in fullLoad2 does nothing for this loader.
     */
    @Override
    protected final void onPreLoad() {
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onFullLoad: network available=" + networkAvailable);
        }
        VideoJob pushInfoJob = new FetchPushInfoJob(getVideo2(), null);
        submitJob(pushInfoJob);
    }

}
