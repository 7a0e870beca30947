/*
 * Prepares the video for playback from history. For a series with episodes, it finds the episode
 * matching the current tv id and copies that episode's order and fields onto the video. It then
 * applies the album's play history and runs the history check. The work is synchronous inside
 * onRun, and success is reported at the end.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoChecker;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

/**
 * Job responsible for correct to use history data when playing a video
 */
public class HistoryCorrectorJob extends VideoJob
{
    private static final String TAG = "HistoryCorrectorJob";

    public HistoryCorrectorJob(IVideo video, VideoJobListener listener)
    {
        super(video, listener);
    }

    @Override
    public void onRun(JobController controller)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "onRun() " + getData());
        }
        IVideo video = getData();

        // correct the play order
        if (video.isTvSeries() && !ListUtils.isEmpty(video.getEpisodes()))
        {
            final int size = video.getEpisodes().size();
            for (int i = 0; i < size; i++)
            {
                Episode episode = video.getEpisodes().get(i);
                if (video.getTvId().equals(episode.tvQid))
                {
                    video.setPlayOrder(episode.order);
                    video.copyFrom(episode);
                    break;
                }
            }
        }

        // put play position to data
        getData().updateVrsPlayHistory(getData().getAlbum());

        // check history
        VideoChecker.checkHistory(getData());

        // Reached after the episode copy, the history update and the check, so success means the
        // video already carries the corrected data.
        notifyJobSuccess(controller);
    }
}
