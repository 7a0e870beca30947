/*
 * Loads the episodes of a source-type album on a background thread, using the
 * FetchPlaylistBySourceTask instance for the album id, and writes them into the job's video. The
 * job has no listener; success is signalled through the JobController it is run with.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.lib2.data.provider.FetchPlaylistBySourceTask;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The job to fetch episodes of a source-type album.<br/>
 * The first episodes are delivered at once, the rest are appended when available.
 */
public final class FetchDetailEpisodeForSourceJob extends VideoJob
{
    private final static String TAG = "AlbumDetail/Data/FetchDetailEpisodeForSource";

    public FetchDetailEpisodeForSourceJob(IVideo data)
    {
        super(TAG, data, null);
    }

    @Override
    public final void onRun(final JobController jobController)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onRun");
        }
        
        // Work goes to ThreadUtils so onRun returns at once; both notifications come from that
        // thread.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                IVideo video = getData();
                FetchPlaylistBySourceTask task = FetchPlaylistBySourceTask.getInstance(video.getAlbumId());
                List<Episode> list = task.getFirstEpisodes(video.getSourceCode(), video.getTvId());
                int total = task.getTotal();
                video.setEpisodes(list, total);
                // The max order is set to the task's total, not to the size of the first list.
                video.setEpisodeMaxOrder(total);
                
                // Success is reported before the second list is requested, so a job linked after
                // this one can start with the first episodes.
                notifyJobSuccess(jobController);
                
                List<Episode> appendList = task.getSecondList();
                if (!ListUtils2.isListEmpty(appendList))
                {
                    // A new list of first plus second episodes replaces the first, and success is
                    // signalled a second time only when the second list is non-empty.
                    List<Episode> all = new ArrayList<Episode>();
                    all.addAll(list);
                    all.addAll(appendList);
                    
                    video.setEpisodes(all, total);
                    video.setEpisodeMaxOrder(total);
                    
                    notifyJobSuccess(jobController);
                }
            }});
    }
}
