/*
 * Fetches the stream list for a live channel through VrsHelper.liveM3u8Vip, sending the channel
 * id, the tv id and the video's BOSS_CID, BOSS_T and BOSS_U values. The callback turns the reply
 * into the video's bit stream capability, current bit stream and url in the same steps as the free
 * live job. It filters streams by BitStream.contains, maps each bid to its url, builds a
 * VideoBitStream, then chooses the current stream and looks up its url. Failures become a
 * JobError; there is no debug failure switch here.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.LiveStream;
import com.velreren.tvapi.vrs.result.ApiResultLiveM3u8;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FetchLiveM3u8VipJob extends PerfVideoJob {
    /**
     * Profile for BitStream.get and VideoBitStream; it is set once in the constructor.
     */
    private IPlayerLibProfile mProfile;

    private final class LiveM3u8VipCallback extends JobControllerHolder implements IVrsCallback {

        @Override
        public final void onException(ApiException apiException) {
            LogUtils.e("Player/Data/FetchLiveM3u8VipJob", "onException(" + apiException + ")");
            FetchLiveM3u8VipJob.this.parseExceptionTime(apiException);
            String liveChannelId = FetchLiveM3u8VipJob.this.getData().getLiveChannelId();
            String tvId = FetchLiveM3u8VipJob.this.getData().getTvId();
            String message = apiException.getMessage();
            // The failure reports the exception's code and message, plus the channel id and tv id
            // of this video.
            FetchLiveM3u8VipJob.this.notifyJobFail(getController(), new JobError(apiException.getCode(), apiException.getMessage(), "api:liveM3u8Free, liveChnId:" + liveChannelId + ", tvId:" + tvId + ", expMsg:" + message, "VrsHelper.liveM3u8Free", apiException));
        }

        @Override
        public final void onSuccess(ApiResult apiResult) {
            ApiResultLiveM3u8 apiResultLiveM3u8 = (ApiResultLiveM3u8) apiResult;
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Data/FetchLiveM3u8VipJob", "onSuccess(" + apiResultLiveM3u8 + ")");
            }
            // Result timing is parsed only when the reply and its data are non-null. A null reply
            // skips all updates but still reaches notifyJobSuccess.
            if (!(apiResultLiveM3u8 == null || apiResultLiveM3u8.data == null)) {
                FetchLiveM3u8VipJob.this.parseResultTime(apiResultLiveM3u8);
                IVideo video = FetchLiveM3u8VipJob.this.getData();
                if (!ListUtils2.isListEmpty(apiResultLiveM3u8.data.streams)) {
                    int i;
                    List definitions = new ArrayList();
                    Map urlMap = new HashMap();
                    // Only bids known to BitStream.contains survive. A repeated bid adds a second
                    // entry to definitions, while urlMap keeps the url of its last occurrence.
                    for (LiveStream liveStream : apiResultLiveM3u8.data.streams) {
                        if (BitStream.contains(liveStream.bid)) {
                            definitions.add(Integer.valueOf(liveStream.bid));
                            urlMap.put(Integer.valueOf(liveStream.bid), liveStream.url);
                        }
                    }
                    if (LogUtils.mIsDebug) {
                        LogUtils.d("Player/Data/FetchLiveM3u8VipJob", "After filter, definitions = " + definitions);
                    }
                    video.setLiveUrls(urlMap);
                    int[] values = new int[definitions.size()];
                    List playStreams = new ArrayList();
                    // playStreams receives each distinct non-null BitStream once, in reply order,
                    // while values may still hold repeated bids.
                    for (i = 0; i < values.length; i++) {
                        values[i] = ((Integer) definitions.get(i)).intValue();
                        BitStream bitStream = BitStream.get(values[i], FetchLiveM3u8VipJob.this.mProfile);
                        if (!(bitStream == null || playStreams.contains(bitStream))) {
                            playStreams.add(bitStream);
                        }
                    }
                    VideoBitStream videoBitStream = new VideoBitStream(values, FetchLiveM3u8VipJob.this.mProfile);
                    videoBitStream.setPlayBitStreams(playStreams);
                    video.setBitStreamCapability(videoBitStream, VideoBitStream.BitStreamSource.SYSTEM);
                    video.setStreamVer(videoBitStream.getBitStreamString());
                    // The current bit stream must be picked from the new capability first, because
                    // its value is the key used to fetch the url below; an unmatched value yields
                    // a null url.
                    video.updateCurrentBitStream();
                    video.setUrl((String) urlMap.get(Integer.valueOf(video.getCurrentBitStream().getValue())));
                }
                // Logs every stream of the reply, filtered or not, and only when debug logging is
                // on.
                if (apiResultLiveM3u8.data.streams != null) for (LiveStream liveStream : apiResultLiveM3u8.data.streams) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d("Player/Data/FetchLiveM3u8VipJob", "stream[" + apiResultLiveM3u8.data.streams.indexOf(liveStream) + "] : steamType = " + liveStream.steamType + ", bid = " + liveStream.bid + ", url = " + liveStream.url);
                    }
                }
                if (LogUtils.mIsDebug) {
                    LogUtils.d("Player/Data/FetchLiveM3u8VipJob", "onSuccess: current defintion = " + video.getCurrentBitStream() + ", url=" + video.getUrl());
                }
            }
            FetchLiveM3u8VipJob.this.notifyJobSuccess(getController());
        }

        public LiveM3u8VipCallback(JobController controller) {
            super(controller);
        }
    }

    public FetchLiveM3u8VipJob(IVideo video, VideoJobListener listener, IPlayerLibProfile profile) {
        super("Player/Data/FetchLiveM3u8VipJob", video, listener);
        this.mProfile = profile;
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Data/FetchLiveM3u8VipJob", "FetchLiveM3u8VipJob(video:" + video + ")");
        }
    }

    @Override
    public final void onRun(JobController controller) {
        LogUtils.d("Player/Data/FetchLiveM3u8VipJob", "onRun() liveChannelId=" + getData().getLiveChannelId() + ", vrsTvId=" + getData().getTvId() + ", " + String.valueOf(getData()));
        // The three BOSS values are read from the video and passed straight to the request,
        // together with the channel id and tv id.
        String boss_CID = getData().getBOSS_CID();
        String boss_T = getData().getBOSS_T();
        String boss_U = getData().getBOSS_U();
        // The result arrives through a callback bound to this run's controller.
        VrsHelper.liveM3u8Vip.callSync(new LiveM3u8VipCallback(controller), getData().getLiveChannelId(), boss_CID, boss_T, boss_U, getData().getTvId());
    }

    @Override
    public final String getRequestId() {
        // Requests are identified by tv id, as in the free live job.
        return getData().getTvId();
    }

    @Override
    public final String getRequestName() {
        return "vrs_tmts_liveVip";
    }
}
