/*
 * Passes when the client id given at construction is non-empty, and fails with auth_app_error
 * otherwise; the check is made locally, with no server call.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * The app itself must be registered with the server (a client id) to play.
 */
public class AppAuthJob extends AuthJob {
    private final String mClientId;

    public AppAuthJob(VideoInfo video, JobListener listener, String clientId, String token) {
        super(video, listener);
        mClientId = clientId;
    }

    @Override
    public void onRun(JobController controller) {
        // Null and the empty string both count as a missing client id.
        if (mClientId == null || mClientId.length() == 0) {
            fail(controller, "auth_app_error", new ApiException("no client id", "-1"));
        } else {
            succeed(controller);
        }
    }
}
