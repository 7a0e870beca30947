/*
 * Asks the album info api about the video's tv id. When the reply carries album data, it copies
 * that data into the video and passes. An empty reply or an api exception fails the job with
 * auth_album_error.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * Fills the video with the server's album data; fails for a video the server does not know.
 */
public class AlbumInfoJob extends AuthJob {
    public AlbumInfoJob(VideoInfo video, JobListener listener) {
        super(video, listener);
    }

    @Override
    public void onRun(final JobController controller) {
        TVApi.albumInfo.call(new IApiCallback<ApiResultAlbum>() {
            @Override
            public void onSuccess(ApiResultAlbum result) {
                // A reply with no data fails with a null exception, so the result's server code
                // and message are both null.
                if (result != null && result.data != null) {
                    getData().copyFrom(result.data);
                    succeed(controller);
                } else {
                    fail(controller, "auth_album_error", (ApiException) null);
                }
            }

            @Override
            public void onException(ApiException e) {
                fail(controller, "auth_album_error", e);
            }
        }, getData().getTvId());
    }
}
