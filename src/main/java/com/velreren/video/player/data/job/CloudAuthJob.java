/*
 * Makes sure the video has an address before it plays. An address already set is kept, else the
 * album's play url is taken. When neither is present, the job fails with auth_cloud_error.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * A video from the user's cloud mailbox comes with its own address.
 */
public class CloudAuthJob extends AuthJob {
    public CloudAuthJob(VideoInfo video, JobListener listener) {
        super(video, listener);
    }

    @Override
    public void onRun(JobController controller) {
        String url = getData().getUrl();
        if (url == null || url.length() == 0) {
            url = getData().getAlbum().playUrl;
            getData().setUrl(url);
        }
        // Checked again because the album's play url may also be null or empty.
        if (url == null || url.length() == 0) {
            fail(controller, "auth_cloud_error", new ApiException("no address", "-1"));
        } else {
            succeed(controller);
        }
    }
}
