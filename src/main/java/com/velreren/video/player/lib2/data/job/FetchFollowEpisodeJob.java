/*
 * Loads the full episode list for the job's album from the FetchEpisodeListTask instance for that
 * album id. It then records the highest episode number on the video, sorts the episodes and stores
 * them with the total. onRun hands this work to ThreadUtils.execute and signals success from
 * inside the runnable once applyEpisodes has finished.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.lib2.data.provider.FetchEpisodeListTask;
import com.velreren.video.player.lib2.utils.EpisodeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public final class FetchFollowEpisodeJob extends VideoJob {
    private static final String TAG = "Player/Lib/Data/FetchFollowEpisodeJob";

    public FetchFollowEpisodeJob(IVideo video) {
        super(TAG, video, null);
    }

    @Override
    public final void onRun(final JobController controller) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun()");
        }

        ThreadUtils.execute(new Runnable() {
            @Override
            public final void run() {
                FetchEpisodeListTask task = FetchEpisodeListTask.getInstance(getData().getAlbumId());
                // Copies the task's list so sorting and storing act on a list separate from the
                // one the task returns.
                List<Episode> filterList = new ArrayList<Episode>(task.getFullEpisodeList());
                int totalEpisodes = task.getTotal();

                applyEpisodes(filterList, totalEpisodes);

                notifyJobSuccess(controller);
            }
        });
    }

    public final void applyEpisodes(List<Episode> videos, int totalEpisodes) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyJobSuccess(), episodes size=" + videos.size());
        }

        // Orders 1, 2, 3 and 10001 with total 5 give maxOrder 3 and an episode max order of 5; the
        // total wins whenever it exceeds every counted order.
        int episodeMaxOrder = maxOrder(videos);
        IVideo video = getData();
        // 记录最大集seq
        video.setEpisodeMaxOrder(Math.max(episodeMaxOrder, totalEpisodes));
        // Sorting comes before setEpisodes so the video receives the list already in order.
        EpisodeUtils.sortEpisodes(videos);

        video.setEpisodes(videos, totalEpisodes);

    }

    // Largest episode order below 10000 in the list.
    private static int maxOrder(List<Episode> videos) {
        // Starts at 0, so an empty list or one with no order above 0 yields 0.
        int max = 0;
        for (Episode video : videos) {
            if (video.order > max && video.order < 10000) {
                max = video.order;
            }
        }
        return max;
    }

}
