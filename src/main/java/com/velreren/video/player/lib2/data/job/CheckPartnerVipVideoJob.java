/*
 * Asks the partner VIP authorization service whether the current video may be played, then writes
 * the preview rules from the answer onto the shared IVideo. onRun sends the request with the
 * video's tvId and vid plus the device ids and cookie held in the fields. The inner callback takes
 * the result, sets the preview time, resume position, header and tail times and the preview type,
 * then reports success or failure to the JobController it was built with. Because the callback
 * finishes the job, onRun never notifies the controller itself.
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

public final class CheckPartnerVipVideoJob extends PerfVideoJob {

    /**
     * Cookie, partner device id and unique device id are fixed at construction and passed
     * unchanged to the auth call; only a masked form of the cookie is ever logged.
     */
    private final String cookie;
    private final String partnerDevId;
    private final String uniqueDeviceId;

    public CheckPartnerVipVideoJob(IVideo video, VideoJobListener listener,
            String uniqueDeviceId, String cookie, String partnerDevId) {
        super("Player/Lib/Data/CheckPartnerVipVideoJob", video, listener);

        this.uniqueDeviceId = uniqueDeviceId;
        this.cookie = cookie;
        this.partnerDevId = partnerDevId;
    }

    @Override
    public String getRequestName() {
        return "boss_authVipPartner";
    }

    /**
     * Requests of this job are keyed by the video's tvId.
     */
    @Override
    public String getRequestId() {
        return getData().getTvId();
    }

    @Override
    public void onRun(JobController jobController) {
        if (LogUtils.mIsDebug) {
            // the session cookie itself is kept out of the log
            LogUtils.d("Player/Lib/Data/CheckPartnerVipVideoJob", "onRun() vrsAlbumId=" + getData().getAlbumId() + ", vrsVid=" + getData().getVid()
                    + ", uniqueDeviceId=" + this.uniqueDeviceId + ", cookie=" + (this.cookie != null ? "***" : null)
                    + ", partnerDevId=" + this.partnerDevId);
        }
        // The literal "0" is passed as a fixed argument between the vid and the unique device id.
        BOSSHelper.authVipPartner.call(new AuthVipPartnerCallback(jobController), getData().getTvId(), getData().getVid(),
                "0", this.uniqueDeviceId, this.cookie, this.partnerDevId);
    }

    /**
     * Keeps the JobController so that either callback path can finish the job.
     */
    private final class AuthVipPartnerCallback extends JobControllerHolder implements IVrsCallback {
        public AuthVipPartnerCallback(JobController jobController) {
            super(jobController);
        }

        @Override
        public void onSuccess(ApiResult obj) {
            ApiResultAuthVipVideo result = (ApiResultAuthVipVideo) obj;
            LogUtils.d("Player/Lib/Data/CheckPartnerVipVideoJob",
                        "onSuccess("
                            + result
                            + "), canPreview=" + result.canPreview()
                            + ", watchType=" + result.getWatchType()
                            + ", previewTime=" + result.previewTime);

            parseResultTime(result);

            // When the debug switch reports changed VIP info, the real result is dropped and the
            // failure path runs instead, so the video ends up CANNOTPLAY and the job fails.
            if (PlayerDebugUtils.getInstance().isApiVipInfoChange()) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for userinfo changed", ApiCode.USER_INFO_CHANGED, null, null));
                return;
            }

            int previewTimeDefault = -1;
            int allowedVideoPreviewTime;
            // The type starts as CANPLAY, so a result that does not allow preview leaves the video
            // marked fully playable.
            PreviewType type = PreviewType.PREVIEW_TYPE_CANPLAY;


            boolean isAllowPreview = result.canPreview();
            IVideo Video = getData();

            // The BOSS u value is stored whether or not preview applies.
            Video.setBOSS_U(result.data.u);

            if(isAllowPreview){

                WatchType watchType = result.getWatchType();
                // Watch types other than the two handled leave the preview time untouched, but
                // header and tail times are still cleared below.
                switch (watchType) {
                    case MINUTE_TYPE:
                        // preview time is given in minutes
                        allowedVideoPreviewTime = TimeUtils.parseInt(result.previewTime, previewTimeDefault) * 60 * 1000;
                        type = PreviewType.PREVIEW_TYPE_MINUITE;
                        Video.setPreviewTime(allowedVideoPreviewTime);
                        // Resets the resume point when it lies past the preview limit or within
                        // ten seconds of it. With 360000 ms allowed and a play time of 355000 ms,
                        // 365000 exceeds the limit, so play restarts at 0.
                        if (Video.getPreviewTime() < Video.getVideoPlayTime() + 10 * 1000) {
                            Video.setVideoPlayTime(0);
                        }
                        break;
                    case WHOLE_TYPE:
                        // Episode previews carry no time limit, so the preview time is set to 0.
                        allowedVideoPreviewTime = 0;

                        Video.setPreviewTime(allowedVideoPreviewTime);
                        // The episode list is only read here to write debug logs.
                        String[] mAllowedPreviewEpisodes = result.getPreviewEpisodes();
                        if(LogUtils.mIsDebug){
                            int count = mAllowedPreviewEpisodes.length;
                            for(int i=0; i<count; i++){
                                LogUtils.d("Player/Lib/Data/CheckPartnerVipVideoJob", "onSuccess() trySeeEpisodes: " + mAllowedPreviewEpisodes[i]);
                            }
                        }
                        type = PreviewType.PREVIEW_TYPE_EPISODE;
                        // The same ten-second check, made against the full play length. A 1200000
                        // ms video resumed at 1195000 ms gives 1205000, which exceeds the length,
                        // so play restarts at 0.
                        if (Video.getPlayLength() < Video.getVideoPlayTime() + 10 * 1000) {
                            Video.setVideoPlayTime(0);
                        }
                        break;
                }
                // While previewing, header and tail times are zeroed.
                Video.setTailerTime(0);
                Video.setHeaderTime(0);
            }

            // isPreview and the preview type are written on every success path, replacing any
            // earlier values.
            Video.setIsPreview(isAllowPreview);

            Video.getPreviewStatus().setPreviewType(type);

            notifyJobSuccess(getController());
        }

        @Override
        public void  onException(ApiException ex){
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CheckPartnerVipVideoJob", "onException(" + ex + ")errorcode=" + ex.getCode());
            }
            parseExceptionTime(ex);

            // Any failure marks the video CANNOTPLAY before the job fails.
            getData().getPreviewStatus().setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);
            String a_id = getData().getAlbumId();
            String v_id = getData().getVid();
            String udid = uniqueDeviceId;
            String cookie = CheckPartnerVipVideoJob.this.cookie != null ? "***" : null;
            String expMsg = ex.getMessage();
            // The error detail carries the album id, vid and device id with the cookie masked, so
            // the failed call can be traced.
            notifyJobFail(getController(), new JobError(ex.getCode(), ex.getMessage(),
                    "api:authVipPartner, aid:" + a_id + ", vid:" + v_id +", udid:" + udid +", "
                            + "cookie:" + cookie +", expMsg:" + expMsg, "BOSSHelper.authVipPartner", ex));
        }
    }
}
