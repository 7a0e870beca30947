/*
 * Asks PushVideoHelper.authVipPushVideo whether the video may be watched for this device and
 * cookie, then writes the answer into the video. onRun sends the platform type from the profile,
 * the tvId, the vid, a fixed "0", the device id and the cookie. The callback either fails the job
 * with preview status CANNOTPLAY, or sets isPreview and the preview type before reporting success.
 * For previews it also sets the preview time, play time, header time and tailer time. A debug
 * switch can turn a success into a simulated user-info-changed failure.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.PreviewStatus.PreviewType;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.type.WatchType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.PushVideoHelper;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

public final class AuthVipPushVideoJob extends PerfVideoJob {
    private static final String TAG = "Player/Lib/Data/AuthVipPushVideoJob";

    private final class AuthVipPushVideoCallback extends JobControllerHolder implements IVrsCallback<ApiResultAuthVipVideo> {

        public AuthVipPushVideoCallback(JobController controller) {
            super(controller);
        }

        @Override
        public final void onSuccess(ApiResultAuthVipVideo apiResultAuthVipVideo) {
            LogUtils.d(TAG, "onSuccess(" + apiResultAuthVipVideo + "), canPreview="
                    + apiResultAuthVipVideo.canPreview() + ", watchType=" + apiResultAuthVipVideo.getWatchType()
                    + ", previewTime=" + apiResultAuthVipVideo.previewTime);
            parseResultTime(apiResultAuthVipVideo);
            // debug switch: turn a successful check into a simulated "user info changed" failure
            if (PlayerDebugUtils.getInstance().isApiVipInfoChange()) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for userinfo changed", ApiCode.USER_INFO_CHANGED, "fake code", null));
            } else {
                IVideo video = getData();
                // CANPLAY is kept when the result allows no preview, and also for a preview whose
                // watch type matches neither case below.
                PreviewType previewType = PreviewType.PREVIEW_TYPE_CANPLAY;
                boolean canPreview = apiResultAuthVipVideo.canPreview();
                if (canPreview) {
                    WatchType type = apiResultAuthVipVideo.getWatchType();
                    switch (type) {
                        case MINUTE_TYPE:
                            // previewTime is a count of minutes, converted here to milliseconds;
                            // an unparseable value falls back to -1. Example: "6" gives 6 * 60 *
                            // 1000 = 360000 ms.
                            int previewMinutes = TimeUtils.parseOrDefault(apiResultAuthVipVideo.previewTime, -1);
                            video.setPreviewTime(previewMinutes * 60 * 1000);
                            previewType = PreviewType.PREVIEW_TYPE_MINUITE;
                            // A stored play time too near the end of the preview restarts playback
                            // from 0. Example: preview 360000 ms and play time 355000 ms; 355000 +
                            // 10000 = 365000 exceeds 360000, so the play time is reset.
                            if (video.getPreviewTime() < video.getVideoPlayTime() + 10000) {
                                video.setVideoPlayTime(0);
                            }
                            break;

                        case WHOLE_TYPE:
                            // A whole-episode preview has no time cap, so the preview time is
                            // zeroed; the episode list is only logged here.
                            video.setPreviewTime(0);
                            String[] episodes = apiResultAuthVipVideo.getPreviewEpisodes();
                            if (LogUtils.mIsDebug) {
                                int length = episodes.length;
                                for (int i = 0; i < length; i++) {
                                    LogUtils.d(TAG, "onSuccess() trySeeEpisodes: " + episodes[i]);
                                }
                            }
                            previewType = PreviewType.PREVIEW_TYPE_EPISODE;
                            // This uses the same 10-second margin as the minute case, measured
                            // against the full play length instead of a preview time.
                            if (video.getPlayLength() < video.getVideoPlayTime() + 10000) {
                                video.setVideoPlayTime(0);
                            }
                            break;

                        default:
                            break;
                    }
                    // Header and tailer times are cleared for every preview, whatever the watch
                    // type.
                    video.setTailerTime(0);
                    video.setHeaderTime(0);
                }
                // isPreview and the preview type are written before notifyJobSuccess, so the
                // listener reads the updated video.
                video.setIsPreview(canPreview);
                video.getPreviewStatus().setPreviewType(previewType);
                notifyJobSuccess(getController());
            }
        }

        @Override
        public final void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + e + ")errorcode=" + e.getCode());
            }
            parseExceptionTime(e);
            getData().getPreviewStatus().setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);

            String aid = getData().getAlbumId();
            String vid = getData().getVid();
            String udid = uniqueDeviceId;
            // Only whether a cookie exists goes into the error detail, never the cookie value; the
            // device id is included as-is.
            String userid = cookie == null ? "null" : "***";
            String info = e.getMessage();
            notifyJobFail(getController(),
                    new JobError(e.getCode(), e.getMessage(),
                            "api:authVipPushVideo, aid:" + aid + ", vid:" + vid + ", udid:" + udid + ", cookie:" + userid + ", expMsg:" + info,
                            "PushVideoHelper.authVipPushVideo", e));
        }
    }

    private final String uniqueDeviceId;

    private final String cookie;

    /**
     * Supplies the API platform type sent with the request and shown in the debug log. onRun
     * dereferences it, so the constructor must receive a non-null profile.
     */
    private IPlayerLibProfile platformProfile;

    public AuthVipPushVideoJob(IVideo video, VideoJobListener listener, String uniqueDeviceId, String cookie, IPlayerLibProfile profile) {
        super(TAG, video, listener);
        this.uniqueDeviceId = uniqueDeviceId;
        this.cookie = cookie;
        this.platformProfile = profile;
    }

    @Override
    public final void onRun(JobController controller) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() tvId=" + getData().getTvId() + ", vid=" + getData().getVid() + ", uniqueDeviceId=" + uniqueDeviceId
                    + ", cookie=" + (cookie == null ? "null" : "***") + ", apiPlatform=" + platformProfile.getApiPlatformType());
        }
        PushVideoHelper.authVipPushVideo.call(new AuthVipPushVideoCallback(controller), platformProfile.getApiPlatformType()
                , getData().getTvId(), getData().getVid(), "0", uniqueDeviceId, cookie);
    }

    /**
     * The request is labelled by this name and by the tvId, which onRun also sends.
     */
    @Override
    public final String getRequestName() {
        return "boss_authVipVideo_push";
    }

    @Override
    public final String getRequestId() {
        return getData().getTvId();
    }
}
