/*
 * Passes when the video already holds an address set before the job runs, and fails with
 * auth_push_error when that address is null or empty. Nothing on the video is changed and no
 * server is called.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * A video pushed from a phone plays at the address the phone sent.
 */
public class PushAuthJob extends AuthJob {
    public PushAuthJob(VideoInfo video, JobListener listener) {
        super(video, listener);
    }

    @Override
    public void onRun(JobController controller) {
        if (getData().getUrl() == null || getData().getUrl().length() == 0) {
            fail(controller, "auth_push_error", new ApiException("no pushed address", "-1"));
        } else {
            succeed(controller);
        }
    }
}
