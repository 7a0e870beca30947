/*
 * Sets the file path given at construction as the video's address and passes, or fails with
 * auth_offline_error when the path is null or empty.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * A downloaded copy plays from its file.
 */
public class OfflineAuthJob extends AuthJob {
    private final String mPath;

    public OfflineAuthJob(VideoInfo video, JobListener listener, OfflineAlbum album, String path) {
        super(video, listener);
        mPath = path;
    }

    @Override
    public void onRun(JobController controller) {
        if (mPath == null || mPath.length() == 0) {
            fail(controller, "auth_offline_error", new ApiException("no offline file", "-1"));
            // Returning here means a failed job neither sets an address nor also reports success.
            return;
        }
        getData().setUrl(mPath);
        succeed(controller);
    }
}
