/*
 * Finishes the playlist step without any request: it sets a null playlist with tag 2 on the
 * video's provider and reports success at once, on the same thread.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;

public class FetchPlaylistStubJob extends VideoJob
{
    public FetchPlaylistStubJob(IVideo video, VideoJobListener listener)
    {
        super(video, listener);
    }

    @Override
    public void onRun(JobController controller)
    {
        getData().getProvider().setPlaylist(null, 2);
        notifyJobSuccess(controller);
    }

}
