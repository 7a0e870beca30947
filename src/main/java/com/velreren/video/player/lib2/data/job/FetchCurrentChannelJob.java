/*
 * Resolves the carousel channel the player should start on and stores it on the job's video, both
 * as an Album and as a ChannelCarousel, before reporting success. onRun picks its source in a
 * fixed order. It fetches a channel list from the network when neither a history id nor provider
 * channels exist. Otherwise it uses the channel saved in history when an id is stored, and failing
 * that the first channel the provider already holds. Only the network path is asynchronous; it
 * ends the job through CarouselCallback on the same JobController.
 */
package com.velreren.video.player.lib2.data.job;

import android.content.Context;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.sdk.utils.Utils;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.result.ApiResultChannelListCarousel;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * Job to fetch current Carousel Channel.<br/>
 * The job fetches current Carousel Channel with the following ways:<br/>
 * 1, get channels list through channelListCarousel().<br/>
 * 2, get the Carousel Channel from history<br/>
 * 3, take the first of the channels already held by the provider
 */
public final class FetchCurrentChannelJob extends VideoJob
{
    /**
     * Serves as the log tag, the name passed to the superclass and the value getName returns.
     */
    private final static String TAG = "Player/Lib/Data/FetchCurrentChannelJob";
    
    private Context context;
    
    public FetchCurrentChannelJob(IVideo data, VideoJobListener listener, Context c)
    {
        super(TAG, data, listener);
        this.context = c;
    }

    @Override
    public final String getName()
    {
        return TAG;
    }

    @Override
    public final void onRun(JobController jobController)
    {
        IVideo video = getData();
        // The three history values are read up front, but only the id decides the branch; name and
        // table number are used only on the history path.
        String chnId = TimeUtils.getHistoryChannelId(context);
        String chnName = TimeUtils.getHistoryChannelName(context);
        String tableNo = TimeUtils.getHistoryTableNo(context);
        
        // The network is used only when both the provider's channel list and the history id are
        // empty; a stored id wins even when provider channels exist.
        if (ListUtils2.isListEmpty(video.getProvider().getAllChannels()) &&
                StringUtils.isEmpty(chnId))
        {
            // Nothing is notified here; success or failure is reported later from CarouselCallback
            // with the same controller.
            VrsHelper.channelListCarousel.call(new CarouselCallback(jobController),
                    String.valueOf(1),
                    "0");
        }
        else if (!StringUtils.isEmpty(chnId))
        {
            LogUtils.d(TAG, "fetch current Carousel Channel from History");
            
            Album album = new Album();
            album.live_channelId = chnId;
            album.chnName = chnName;
            getData().setAlbum(album);
            
            ChannelCarousel channelInfo = new ChannelCarousel();
            // The numeric id and table number are parsed from the stored strings with -1L given to
            // Utils.parse as the default, while the Album keeps the id as the original string.
            channelInfo.id = Utils.parse(chnId, -1L);
            channelInfo.name = chnName;
            channelInfo.tableNo = Utils.parse(tableNo, -1L);
            
            getData().setCarouselChannel(channelInfo);
            
            notifyJobSuccess(jobController);
        }
        else 
        {
            // This branch means the history id is empty and, since the first test failed, the
            // provider list is non-empty, so get(0) has an element to cast.
            ChannelCarousel channelInfo = (ChannelCarousel)video.getProvider().getAllChannels().get(0);
            Album album = new Album();
            album.live_channelId = String.valueOf(channelInfo.id);
            album.chnName = channelInfo.name;
            getData().setAlbum(album);
            
            getData().setCarouselChannel(channelInfo);
            
            notifyJobSuccess(jobController);
        }
    }
    
    /**
     * Holds the JobController from onRun so the asynchronous result ends the job it belongs to.
     */
    final class CarouselCallback extends JobControllerHolder implements IVrsCallback
    {
        public CarouselCallback(JobController jobController)
        {
            super(jobController);
        }

        
        @Override
        public final void onSuccess(ApiResult result)
        {
            ApiResultChannelListCarousel rs = (ApiResultChannelListCarousel) result;
            LogUtils.d(TAG, "fetch current Carousel Channel from web");
            
            List<ChannelCarousel> playList = rs.getCarouselChannelList();
            // An empty list fails the job with the no_carousel_channel error instead of leaving it
            // unfinished.
            if (!ListUtils2.isListEmpty(playList))
            {
                // Only the first returned channel is used, filled into the video the same way as
                // the provider path in onRun; for example id 12 becomes the Album id "12".
                ChannelCarousel channelInfo = (ChannelCarousel) playList.get(0);
                Album album = new Album();
                album.live_channelId = String.valueOf(channelInfo.id);
                album.chnName = channelInfo.name;
                FetchCurrentChannelJob.this.getData().setAlbum(album);
                
                FetchCurrentChannelJob.this.getData().setCarouselChannel(channelInfo);
                
                FetchCurrentChannelJob.this.notifyJobSuccess(getController());
            }
            else
            {
                LogUtils.e(TAG, "no carousel channel.");
                FetchCurrentChannelJob.this.notifyJobFail(getController(), new JobError("no_carousel_channel"));
            }
        }


        @Override
        public final void onException(ApiException exception)
        {
            LogUtils.e(TAG, "onException(" + exception + ")");
            
            // tvId and vid are read only to build the detail text of the JobError.
            String tvId = FetchCurrentChannelJob.this.getData().getTvId();
            String vid = FetchCurrentChannelJob.this.getData().getVid();
            String expMsg = exception.getMessage();

            LogUtils.e(TAG, "no carousel channel.");
            // The error carries the exception's code, its message and the exception itself.
            FetchCurrentChannelJob.this.notifyJobFail(
                    getController(), 
                    new JobError(exception.getCode(), 
                                 exception.getMessage(), 
                                 "api:m3u8FromTvidVid, tvId:" + tvId + ", vid:" + vid + ", uid:, expMsg:" + expMsg, 
                                 "VrsHelper.m3u8FromTvidVid", 
                                 exception));
        }
        
    };
}
