/*
 * Reads the carousel channel id from the album and asks the program carousel api what it plays.
 * copyFrom then writes the reply's ids, names and order into the video, and updateVrsPlayHistory
 * takes its play time as the start. A failure names the channel id in its message.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;

/**
 * Fetches the programme the video's carousel channel shows now and makes it the video, to start
 * where the channel is in it.
 */
public class FetchCarouselProgramJob extends VideoJob {
    public FetchCarouselProgramJob(IVideo video, VideoJobListener listener) {
        super(video, listener);
    }

    @Override
    public void onRun(final JobController controller) {
        final String channelId = getData().getAlbum().live_channelId;
        VrsHelper.programCarousel.call(new IVrsCallback<ApiResultAlbum>() {
            @Override
            public void onSuccess(ApiResultAlbum result) {
                getData().copyFrom(result.data);
                // This runs after copyFrom, so the reply's tv id already matches the video's, and
                // its play time is taken whenever it is not -1.
                getData().updateVrsPlayHistory(result.data);
                notifyJobSuccess(controller);
            }

            @Override
            public void onException(ApiException e) {
                notifyJobFail(controller, new JobError(e.getCode(), "api:programCarousel, channel:" + channelId, e));
            }
        }, channelId);
    }
}
