/*
 * Common base for the video jobs: it fixes the job data to IVideo and the listener to
 * VideoJobListener, and by default succeeds immediately.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobController;

/**
 * Base class for all video related jobs.
 */
public class VideoJob extends Job<IVideo>
{
    /**
     * Number of albums that the recommendation jobs request, sent as "150".
     */
    protected final int PLAYLIST_SIZE = 150;

    public VideoJob(IVideo video, VideoJobListener listener)
    {
        super(video, listener);
    }

    @Override
    public VideoJobListener getListener()
    {
        // Narrows the listener type; the constructor accepts only a VideoJobListener.
        return (VideoJobListener) super.getListener();
    }

    @Override
    public void onRun(JobController controller)
    {
        notifyJobSuccess(controller);
    }
}
