/*
 * Fetches a channel's carousel programs through CarouselProgramListTask.fetchPrograms and stores
 * them on the video as VideoItem entries. It picks the channel id the same way as the cache
 * variant. Null programs are skipped and success is always reported, even when nothing was
 * fetched. All work runs on a ThreadUtils worker.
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

public final class FetchCarouselProgramListFromWebJob extends VideoJob {
    private IPlayerLibProfile playerProfile;
    private ChannelCarousel channel;
    /**
     * Combines getName() with this instance's hash in hex, so log lines from separate jobs can be
     * told apart.
     */
    private final String logTag = getName() + "@" + Integer.toHexString(hashCode());

    public FetchCarouselProgramListFromWebJob(IVideo data, VideoJobListener listener, ChannelCarousel channel,IPlayerLibProfile playerProfile) {
        super("Player/Data/FetchCarouselProgramListFromWebJob", data, listener);
        this.channel = channel;
        this.playerProfile = playerProfile;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "FetchCarouselProgramListFromWebJob: mChannel=" + channel);

        }
    }

    @Override
    public final void onRun(final JobController jobController) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String liveChannelId = getData().getLiveChannelId();
                // A given channel's id wins over the video's live channel id.
                String channelId = channel != null ? String.valueOf(channel.id) : liveChannelId;

                IVideo data = getData();
                IVideoProvider provider = data.getProvider();

                CarouselProgramListTask task = CarouselProgramListTask.getInstance();
                // Copying into a new ArrayList requires fetchPrograms to return a non-null
                // collection and leaves the task's own list untouched.
                List<ProgramCarousel> list = new ArrayList<ProgramCarousel>(task.fetchPrograms(channelId));

                List resultList = new ArrayList<>();
                if (!ListUtils2.isListEmpty(list)) {
                    for (ProgramCarousel carousel : list) {
                        // Null programs are skipped here, so one missing entry does not stop the
                        // rest from being wrapped.
                        if (carousel != null) {
                            resultList.add(new VideoItem(provider, carousel.getAlbum(), playerProfile, false));
                        }
                    }
                }
                // Replaces the video's program list even when it is empty.
                data.setCarouseProgramList(resultList);

                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "Fetch Carousel Program List from Web. ProgramList.size=" + resultList.size() + ", mChannel=" + channel);
                }

                // Success is reported from the worker thread after the list is set.
                notifyJobSuccess(jobController);
            }
        });
    }
}
