/*
 * Builds the video's carousel program list from programs already cached for a channel, with no
 * network request. On a ThreadUtils worker it picks the channel id, reads the cached programs from
 * CarouselProgramListTask and wraps each program's album in a VideoItem. It then sets the list on
 * the video and reports success. An empty cache still replaces the list with an empty one.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.model.ProgramCarousel;
import com.velreren.video.player.lib2.data.provider.CarouselProgramListTask;
import com.velreren.video.player.lib2.data.provider.VideoItem;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public final class FetchCarouselProgramListFromCacheJob extends VideoJob {

    /**
     * Static and shared by all instances, unlike the per-instance tag in the web variant.
     */
    private static String logTag = "Player/Data/FetchCarouseProgramListFromCacheJob";
    private ChannelCarousel channel;
    private IPlayerLibProfile playerProfile;

    public FetchCarouselProgramListFromCacheJob(IVideo data, VideoJobListener listener, ChannelCarousel channel, IPlayerLibProfile playerProfile) {
        super(logTag, data, listener);
        this.channel = channel;
        this.playerProfile = playerProfile;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "FetchCarouseProgramListFromCacheJob: mChannel=" + channel);
        }
    }

    @Override
    public final void onRun(final JobController jobController) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String liveChannelId = getData().getLiveChannelId();
                // A given channel wins, so channel.id 101 gives "101"; without one, the video's
                // live channel id is used.
                String channelId = channel != null ? String.valueOf(channel.id) : liveChannelId;

                IVideo data = getData();
                IVideoProvider provider = data.getProvider();

                CarouselProgramListTask task = CarouselProgramListTask.getInstance();
                // Returns only what the task already holds for that id.
                List<ProgramCarousel> list = task.getCachedPrograms(channelId);

                List resultList = new ArrayList<>();
                // A null or empty cache result leaves resultList empty.
                if (!ListUtils2.isListEmpty(list)) {
                    for (ProgramCarousel carousel : list) {
                        // Entries are not null-checked here, so each cached program must be
                        // non-null.
                        resultList.add(new VideoItem(provider, carousel.getAlbum(), playerProfile, false));
                    }
                }
                // Always replaces the video's list, so an empty cache clears any earlier programs.
                data.setCarouseProgramList(resultList);

                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "onRun() video.CarouseProgramList.size=" + resultList.size() + ", mChannel=" + channel);
                }
                notifyJobSuccess(jobController);
            }
        });
    }
}
