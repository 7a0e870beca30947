/*
 * Asks the BOSS service whether the current video may be watched and rewrites the IVideo's preview
 * settings from the answer. onRun passes the tv id, vid, a fixed "0", the device id and the cookie
 * to BOSSHelper.authVipVideo. The inner callback then sets the preview time, preview type and
 * play-start position. On success it always clears the header and tailer times when preview is
 * allowed. Every exception marks the preview type CANNOTPLAY and fails the job, and a debug switch
 * can force that failure path even after a successful reply.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.PreviewStatus.PreviewType;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.type.WatchType;
import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

public final class CheckVipVideoJob extends PerfVideoJob {

    private final static String TAG = "Player/Lib/Data/CheckVipVideoJob";

    /**
     * Passed straight through to the auth call and included in the failure detail text.
     */
    private final String uniqueDeviceId;

    /**
     * Sent with the request; logs and error text show only "***" or null.
     */
    private final String cookie;

    public CheckVipVideoJob(IVideo data, VideoJobListener listener, String uniqueDeviceId, String cookie) {
        super("Player/Lib/Data/CheckVipVideoJob", data, listener);
        this.uniqueDeviceId = uniqueDeviceId;
        this.cookie = cookie;
    }

    @Override
    public final String getRequestName() {
        return "boss_authVipVideo";
    }

    @Override
    public final String getRequestId() {
        return getData().getTvId();
    }

    @Override
    public final void onRun(JobController jobController) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() vrsAlbumId=" + getData().getAlbumId()
                            + ", vrsVid=" + getData().getVid()
                            + "tvId=" + getData().getTvId()
                            + ", uniqueDeviceId=" + uniqueDeviceId
                            + ", cookie=" + (cookie != null ? "***" : null));
        }
        // The tv id and vid come from the IVideo, and "0" is passed as a fixed third argument.
        BOSSHelper.authVipVideo.callSync(
                new CheckVipVideoCallback(jobController),
                getData().getTvId(),
                getData().getVid(),
                "0",
                uniqueDeviceId,
                cookie
        );
    }

    private final class CheckVipVideoCallback extends JobControllerHolder implements IVrsCallback {

        public CheckVipVideoCallback(JobController jobController) {
            super(jobController);
        }

        @Override
        public void onSuccess(ApiResult apiResult) {
            ApiResultAuthVipVideo result = (ApiResultAuthVipVideo) apiResult;

            LogUtils.d(TAG, "onSuccess(" + result + "), canPreview=" + result.canPreview() + ", watchType=" + result.getWatchType() + ", previewTime=" +result.previewTime);

            // Timing is taken from the result first, so it is captured even when the debug branch
            // below converts the reply into a failure.
            parseResultTime(result);

            // When the debug switch is on, a success is rerouted into onException with
            // USER_INFO_CHANGED, and the return skips every change to the video below.
            if (PlayerDebugUtils.getInstance().isApiVipInfoChange()) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for userinfo changed", ApiCode.USER_INFO_CHANGED, null, null));
                return;
            }

            boolean canPreview = result.canPreview();
            // Stays PREVIEW_TYPE_CANPLAY when preview is not allowed, or when the watch type is
            // neither of the two handled cases.
            PreviewType previewType = PreviewType.PREVIEW_TYPE_CANPLAY;
            IVideo video = getData();
            // The u value from the reply is stored on the video whether or not preview is allowed.
            video.setBOSS_U(result.data.u);
            if (canPreview) {
                // can watch vip video
                String[] trySeeEpisodes;
                WatchType watchType = result.getWatchType();
                // Only MINUTE_TYPE and WHOLE_TYPE change anything; any other watch type leaves
                // previewTime, play time and the CANPLAY type as they were.
                switch (watchType) {
                    case MINUTE_TYPE:   //分钟试看
                        // previewTime is in minutes and is turned into milliseconds, so "6" gives
                        // 360000; when it cannot be read, the -1 default gives -60000.
                        video.setPreviewTime(TimeUtils.toIntOrDefault(result.previewTime, -1) * 60 * 1000);
                        previewType = PreviewType.PREVIEW_TYPE_MINUITE;
                        // 如果是试看片尾，修改VideoPlayTime使希望能够从头播放
                        if (video.getPreviewTime() < video.getVideoPlayTime() + 10 * 1000) {
                            // With a 360000 ms preview and a saved position of 355000, 360000 <
                            // 365000 holds, so playback restarts from 0 because less than 10 s of
                            // preview would remain.
                            video.setVideoPlayTime(0);
                        }
                        break;

                    case WHOLE_TYPE:    //集数试看
                        // Episode previews have no time limit, so previewTime is 0, and the
                        // end-of-content check below uses the full play length instead.
                        video.setPreviewTime(0);
                        trySeeEpisodes = result.getPreviewEpisodes();
                        if (LogUtils.mIsDebug) {
                            // getPreviewEpisodes() is only iterated, and so only needs to be
                            // non-null, when debug logging is on.
                            for (String episode : trySeeEpisodes) {
                                LogUtils.d(TAG, "onSuccess() trySeeEpisodes: " + episode);
                            }
                        }
                        previewType = PreviewType.PREVIEW_TYPE_EPISODE;
                        // 如果是试看片尾，修改VideoPlayTime使希望能够从头播放
                        if (video.getPlayLength() < video.getVideoPlayTime() + 10 * 1000) {
                            video.setVideoPlayTime(0);
                        }
                        break;
                }

                // Any allowed preview clears the header and tailer times, so skip points are not
                // applied during a preview.
                video.setTailerTime(0);
                video.setHeaderTime(0);
            }
            // Written on every successful path, so a reply with canPreview false also clears a
            // preview flag left over from an earlier request.
            video.setIsPreview(canPreview);
            video.getPreviewStatus().setPreviewType(previewType);

            notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException apiException) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + apiException + ")" + "errorcode=" + apiException.getCode());
            }

            // Timing is recorded before the video state is changed and before the job is failed.
            parseExceptionTime(apiException);

            // 只要失败PreviewType统一设置为不可播放
            getData().getPreviewStatus().setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);
            String aid = getData().getAlbumId();
            String vid = getData().getVid();
            String udid = uniqueDeviceId;
            // The cookie is masked here in the same way as in onRun's log line before it goes into
            // the detail text.
            String cookie1 = cookie != null ? "***" : null;
            String expMsg = apiException.getMessage();
            String sb = "api:authVipVideo" + ", " + "aid:" + aid + ", " + "vid:" + vid + ", "
                        + "udid:" + udid + ", " + "cookie:" + cookie1 + ", " + "expMsg:" + expMsg;

            // The JobError carries the API code and message, the detail text and the call site
            // name BOSSHelper.authVipVideo.
            notifyJobFail(
                    getController(),
                    new JobError(apiException.getCode(), apiException.getMessage(), sb, "BOSSHelper.authVipVideo", apiException)
            );
        }
    }
}
