/*
 * Calls the play check api with the video's tv id. Any successful reply passes the check. An api
 * exception fails it with auth_episode_error, carrying the server's code and message.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * Checks with the server that the episode may be played at all.
 */
public class EpisodeAuthJob extends AuthJob {
    private final String mToken;

    public EpisodeAuthJob(VideoInfo video, JobListener listener, String token) {
        super(video, listener);
        mToken = token;
    }

    @Override
    public void onRun(final JobController controller) {
        TVApi.playCheck.call(new IApiCallback<ApiResultCode>() {
            @Override
            public void onSuccess(ApiResultCode result) {
                // The result object is never inspected, so reaching onSuccess is the only
                // condition for passing.
                succeed(controller);
            }

            @Override
            public void onException(ApiException e) {
                fail(controller, "auth_episode_error", e);
            }
        }, getData().getTvId());
    }
}
