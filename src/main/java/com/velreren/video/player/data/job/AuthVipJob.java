/*
 * Asks the VIP authorisation service whether the current user may watch the video and records the
 * answer on the video itself. The constructor stores the uuid and cookie used in the request.
 * onRun sends album id, vid, a fixed "0", uuid and cookie with a callback holding the
 * JobController. On success the callback writes the preview flag, the preview type and, for minute
 * previews, the preview length to the video before reporting success. On failure it marks the
 * video unplayable and reports a JobError.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.type.WatchType;
import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.PreviewStatus;
import com.velreren.video.player.data.PreviewStatus.PreviewType;
import com.velreren.video.player.utils.PlayerDebugUtils;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class AuthVipJob extends VideoJob {
    private static final String TAG = "AuthVipJob";

    private final String mUuid;
    private final String mCookie;

    public AuthVipJob(IVideo data, VideoJobListener listener, String uuid, String cookie) {
        super(data, listener);
        mUuid = uuid;
        mCookie = cookie;

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "AuthVipJob(" + data + ", " + uuid + ")");
        }
    }

    @Override
    public void onRun(JobController jc) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() vrsAlbumId=" + getData().getAlbumId()
                    + ", vrsVid=" + getData().getVid() 
                    + ", uuid=" + mUuid
                    + getData());
        }

        BOSSHelper.authVipVideo.call(new MyCallback(jc), 
                getData().getAlbumId(),
                getData().getVid(),
                "0",
                mUuid,
                mCookie);
    }

    private class MyCallback extends JobControllerHolder implements IVrsCallback<ApiResultAuthVipVideo> {
        public MyCallback(JobController jc) {
            super(jc);
        }

        @Override
        public void onSuccess(ApiResultAuthVipVideo result) {
            LogUtils.d(TAG, "onSuccess(" + result + ")"
                        + ", canPreview=" + result.canPreview() 
                        + ", watchType=" + result.getWatchType()
                        +", previewTime=" + result.previewTime);

            // A debug switch can replace any success with a simulated USER_INFO_CHANGED error,
            // which then takes the same path as a real exception.
            if (PlayerDebugUtils.testApiAuthVipForUserInfoChanged()) {
                onException(new ApiException(
                        "test api message: simulated ApiCode.USER_INFO_CHANGED",
                        ApiCode.USER_INFO_CHANGED));
            } else {
                IVideo v = getData();

                // Without preview rights the type stays CANPLAY. With them it becomes MINUITE or
                // EPISODE depending on the watch type, and any other watch type also leaves
                // CANPLAY.
                PreviewType previewType = PreviewType.PREVIEW_TYPE_CANPLAY;
                boolean isPreview = result.canPreview();

                if (isPreview) {
                    WatchType watchType = result.getWatchType();
                    switch (watchType) {
                        case MINUTE_TYPE:
                            // preview time is given in minutes, stored in seconds
                            int previewtime = Utils.parse(result.previewTime, -1);
                            // Example: a previewTime of "6" becomes 360 seconds.
                            v.setPreviewTime(previewtime * 60);
                            previewType = PreviewType.PREVIEW_TYPE_MINUITE;
                            break;
                        case WHOLE_TYPE:
                            // For whole-episode previews the episode list is only logged; the
                            // preview type alone marks this case.
                            String[] trySeeEpisodes = result.getPreviewEpisodes();
                            if (LogUtils.mIsDebug) {
                                for (String episode : trySeeEpisodes) {
                                    LogUtils.d(TAG, "onSuccess() trySeeEpisodes: " + episode);
                                }
                            }
                            previewType = PreviewType.PREVIEW_TYPE_EPISODE;
                            break;
                    }

                    // Any preview resets the play position, tailer time and header time to 0, so
                    // values carried by earlier video data are dropped for the preview.
                    v.setVideoPlayTime(0);
                    v.setTailerTime(0);
                    v.setHeaderTime(0);
                }

                // These two writes run on every real success, so a previously stored preview state
                // is always overwritten.
                v.setIsPreview(isPreview);
                v.getPreviewStatus().setPreviewType(previewType);

                notifyJobSuccess(getController());
            }
        }

        @Override
        public void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + e + ")" + "errorcode=" + e.getCode());
            }

            PreviewStatus status = getData().getPreviewStatus();
            // The video is marked as unable to play before the failure is reported. The error
            // message carries album id, vid and uuid for diagnosis.
            status.setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);

            String albumId = getData().getAlbumId();
            String vid = getData().getVid();
            String uuid = mUuid;
            String exMsg = e.getMessage();

            JobError error = new JobError(e.getCode(), "api:authVipVideo" 
                    + ", albumId:" + albumId
                    + ", vid:" + vid 
                    + ", uuid:" + uuid 
                    + ", exception msg:" + exMsg, e);
            notifyJobFail(getController(), error);
        }
    }
}
