/*
 * Fetches the stream list for a free live channel and loads it into the job's video. onRun sends
 * the channel id and tv id to VrsHelper.liveM3u8Free, with a LiveM3u8Callback bound to the run's
 * JobController. On failure the callback reports a JobError. On success it keeps only the streams
 * whose bid BitStream recognises, stores their urls, builds a VideoBitStream capability, lets the
 * video choose its current bit stream and sets the matching url. A debug switch in
 * PlayerDebugUtils can turn any successful reply into a failure.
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
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FetchLiveM3u8Job extends PerfVideoJob {
    /**
     * Profile used by BitStream.get and the VideoBitStream constructor to turn bid values into bit
     * streams; it is set once in the constructor.
     */
    private IPlayerLibProfile mProfile;

    /**
     * Holds the JobController of one run, so each notifyJobSuccess or notifyJobFail is reported
     * against the controller that started the request.
     */
    private final class LiveM3u8Callback extends JobControllerHolder implements IVrsCallback {

        @Override
        public final void onException(ApiException apiException) {
            LogUtils.e("Player/Data/FetchLiveM3u8Job", "onException(" + apiException + ")");
            // Timing is recorded from the exception before the failure is reported, as
            // parseResultTime does on the success path.
            FetchLiveM3u8Job.this.parseExceptionTime(apiException);
            String liveChannelId = FetchLiveM3u8Job.this.getData().getLiveChannelId();
            String tvId = FetchLiveM3u8Job.this.getData().getTvId();
            String message = apiException.getMessage();
            // The detail text carries the channel id, the tv id and the exception message, so the
            // failure can be traced to the request that made it.
            FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError(apiException.getCode(), apiException.getMessage(), "api:liveM3u8Free, liveChnId:" + liveChannelId + ", tvId:" + tvId + ", expMsg:" + message, "VrsHelper.liveM3u8Free", apiException));
        }

        @Override
        public final void onSuccess(ApiResult apiResult) {
            ApiResultLiveM3u8 apiResultLiveM3u8 = (ApiResultLiveM3u8) apiResult;
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Data/FetchLiveM3u8Job", "onSuccess(" + apiResultLiveM3u8 + ")");
            }
            FetchLiveM3u8Job.this.parseResultTime(apiResultLiveM3u8);
            // Debug switch: simulate a live API error instead of using the result
            if (PlayerDebugUtils.getInstance().getLiveError() != -1) {
                // Any value other than -1 ends the job in failure without touching the video. The
                // values 1 to 5, 10 and 11 map to fixed codes and every other value maps to OTHER,
                // so notifyJobSuccess is never reached here.
                switch (PlayerDebugUtils.getInstance().getLiveError()) {
                    case 1:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("A00001"));
                        break;
                    case 2:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("A00002"));
                        break;
                    case 3:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("A00003"));
                        break;
                    case 4:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("A00004"));
                        break;
                    case 5:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("A00005"));
                        break;
                    case 10:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("A00110"));
                        break;
                    case 11:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("A00111"));
                        break;
                    default:
                        FetchLiveM3u8Job.this.notifyJobFail(getController(), new JobError("OTHER"));
                        break;
                }
            } else {
                // A null result or null data skips every update but still falls through to
                // notifyJobSuccess, leaving the video as it was.
                if (!(apiResultLiveM3u8 == null || apiResultLiveM3u8.data == null)) {
                    int i;
                    IVideo video = FetchLiveM3u8Job.this.getData();
                    if (!ListUtils2.isListEmpty(apiResultLiveM3u8.data.streams)) {
                        List definitions = new ArrayList();
                        Map urlMap = new HashMap();
                        // Streams whose bid BitStream.contains rejects are dropped. A repeated bid
                        // stays in definitions twice, but the map keeps only the last url: bids 4,
                        // 7, 4 with 7 rejected give definitions [4, 4] and one map entry for 4.
                        for (LiveStream liveStream : apiResultLiveM3u8.data.streams) {
                            if (BitStream.contains(liveStream.bid)) {
                                definitions.add(Integer.valueOf(liveStream.bid));
                                urlMap.put(Integer.valueOf(liveStream.bid), liveStream.url);
                            }
                        }
                        if (LogUtils.mIsDebug) {
                            LogUtils.d("Player/Data/FetchLiveM3u8Job", "After filter, definitions = " + definitions);
                        }
                        video.setLiveUrls(urlMap);
                        int[] values = new int[definitions.size()];
                        List playStreams = new ArrayList();
                        // values keeps the filtered bids in reply order, duplicates included,
                        // while playStreams keeps each distinct non-null BitStream once.
                        for (i = 0; i < values.length; i++) {
                            values[i] = ((Integer) definitions.get(i)).intValue();
                            BitStream bitStream = BitStream.get(values[i], FetchLiveM3u8Job.this.mProfile);
                            if (!(bitStream == null || playStreams.contains(bitStream))) {
                                playStreams.add(bitStream);
                            }
                        }
                        VideoBitStream videoBitStream = new VideoBitStream(values, FetchLiveM3u8Job.this.mProfile);
                        videoBitStream.setPlayBitStreams(playStreams);
                        video.setBitStreamCapability(videoBitStream, VideoBitStream.BitStreamSource.SYSTEM);
                        video.setStreamVer(videoBitStream.getBitStreamString());
                        // The current bit stream must be chosen from the capability just set,
                        // because its value is the key into urlMap on the next line.
                        video.updateCurrentBitStream();
                        // If the chosen bit stream's value has no entry in urlMap, the video's url
                        // is set to null.
                        video.setUrl((String) urlMap.get(Integer.valueOf(video.getCurrentBitStream().getValue())));
                    }
                    // This loop only logs the raw reply, including streams that the filter above
                    // dropped.
                    if (apiResultLiveM3u8.data.streams != null) {
                        for (LiveStream liveStream : apiResultLiveM3u8.data.streams) {
                            if (LogUtils.mIsDebug) {
                                LogUtils.d("Player/Data/FetchLiveM3u8Job", "stream[" + apiResultLiveM3u8.data.streams.indexOf(liveStream) + "] : steamType = " + liveStream.steamType + ", bid = " + liveStream.bid + ", url = " + liveStream.url);
                            }
                        }
                    }
                    if (LogUtils.mIsDebug) {
                        LogUtils.d("Player/Data/FetchLiveM3u8Job", "onSuccess: current defintion = " + video.getCurrentBitStream() + ", url=" + video.getUrl());
                    }
                }
                FetchLiveM3u8Job.this.notifyJobSuccess(getController());
            }
        }

        public LiveM3u8Callback(JobController controller) {
            super(controller);
        }
    }

    public FetchLiveM3u8Job(IVideo video, VideoJobListener listener, IPlayerLibProfile profile) {
        super("Player/Data/FetchLiveM3u8Job", video, listener);
        this.mProfile = profile;
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Data/FetchLiveM3u8Job", "FetchLiveM3u8Job(video:" + video + ")");
        }
    }

    @Override
    public final void onRun(JobController controller) {
        LogUtils.d("Player/Data/FetchLiveM3u8Job", "onRun() liveChannelId=" + getData().getLiveChannelId() + ", vrsTvId=" + getData().getTvId() + ", " + String.valueOf(getData()));
        // The result reaches the job only through the new callback, which carries this run's
        // controller.
        VrsHelper.liveM3u8Free.callSync(new LiveM3u8Callback(controller), getData().getLiveChannelId(), getData().getTvId());
    }

    @Override
    public final String getRequestId() {
        // The request is identified by the video's tv id.
        return getData().getTvId();
    }

    @Override
    public final String getRequestName() {
        return "vrs_tmts_liveFree";
    }
}
