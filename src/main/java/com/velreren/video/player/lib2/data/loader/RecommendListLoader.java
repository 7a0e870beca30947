/*
 * Submits one recommendation fetch job, built with the player profile and no listener, and only
 * when the network is reported available.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.player.lib2.data.job.FetchTvRecommendJob;
import com.velreren.video.utils.LogUtils;

/**
 * 推荐位加载器
 */
public final class RecommendListLoader extends VideoLoader {

    private static final String TAG = "Player/Lib/Data/RecommendListLoader";

    private IPlayerLibProfile playerProfile;
    /**
     * Read only by the debug log in onFullLoad2.
     */
    private boolean singleLoad;

    public RecommendListLoader(LoaderEnvironment loaderContext, IVideo video, IPlayerLibProfile playerProfile, boolean singleLoad) {
        super(loaderContext, video);
        this.playerProfile = playerProfile;
        this.singleLoad = singleLoad;
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG,"singleOnload onFullLoad("+singleLoad+")" + getVideo2().getFlowerShowType());
        }
        // When offline, nothing is submitted but fullLoading stays set. A repeat fullLoad2 then
        // replays ready notices instead of retrying, until cancelLoad2 clears the flag.
        if (networkAvailable) {
            VideoJob fetchTvRecommendJob = new FetchTvRecommendJob(getVideo2(), null, playerProfile);
            submitJob(fetchTvRecommendJob);
        }
    }
}
