/*
 * Loads album details for the video's tv id through TVApi.albumInfo and copies them into the
 * IVideo. On success the callback records timing and then checks a series of debug switches, each
 * of which can turn the reply into a simulated failure. Only when none of them is on does it copy
 * the album data and play length and finish the job. Any exception, real or simulated, records
 * timing and fails the job with a JobError naming TVApi.albumInfo.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

public final class FetchAlbumInfoJob extends PerfVideoJob {

    private final static String TAG = "Player/Lib/Data/FetchAlbumInfoJob";

    public FetchAlbumInfoJob(IVideo data, VideoJobListener listener) {
        super("Player/Lib/Data/FetchAlbumInfoJob", data, listener);
    }

    @Override
    public final String getRequestName() {
        return "tv_albumInfo";
    }

    @Override
    public final String getRequestId() {
        return getData().getTvId();
    }

    @Override
    public final void onRun(JobController jobController) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() video.tvId=" + getData().getTvId()+getData().getAlbumName()+"tvname = "+getData().getTvName());
        }

        // The callback keeps jobController, and both of its paths report back through it.
        TVApi.albumInfo.call(new FetchAlbumInfoCallback(jobController), getData().getTvId());
    }

    private final class FetchAlbumInfoCallback extends JobControllerHolder implements IApiCallback {

        public FetchAlbumInfoCallback(JobController jobController) {
            super(jobController);
        }

        @Override
        public void onSuccess(Object result) {
            ApiResultAlbum apiResultAlbum = (ApiResultAlbum) result;

            LogUtils.d(TAG, "onSuccess(" + apiResultAlbum + ")" + getData());
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess() fetch album=" + (apiResultAlbum == null ? null : TimeUtils.toDebugString(apiResultAlbum.data)));
            }

            // Timing is taken before the debug checks, so simulated failures still carry the real
            // request's timing.
            parseResultTime(apiResultAlbum);

            // 测试代码，显示错误信息
            if (PlayerDebugUtils.getInstance().isApiAllE000012()) {
                // The debug checks run in a fixed order and the first enabled one wins; each goes
                // through onException and returns so the video is not updated.
                onException(PlayerDebugUtils.getInstance().createApiException("message for E000012", "E000012", "200", null));
                return;
            }

            // 测试代码，不可播放视频
            if (PlayerDebugUtils.getInstance().isApiAllE000054()) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for E000054", "E000054", "200", null));
                return;
            }

            // 测试代码，mock异常
            if (PlayerDebugUtils.getInstance().isApiAllE000001()) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for E000001", "E000001", "200", null));
                return;
            }

            // 测试代码，http错误码
            int httpErrorCode = PlayerDebugUtils.getInstance().getHttpErrorCode();

            // A nonzero debug HTTP code builds an exception with an empty API code and that code
            // as the HTTP code, for example "404".
            if (httpErrorCode != 0) {
                onException(PlayerDebugUtils.getInstance().createApiException("message for" + httpErrorCode, "", String.valueOf(httpErrorCode), "http://fake.url.com"));
                return;
            }

            if (PlayerDebugUtils.getInstance().isHttpJsonFail()) {
                // Simulates a JSON failure as API code "-100" with HTTP "200".
                onException(PlayerDebugUtils.getInstance().createApiException("message for -100", "-100", "200", "http://fake.url.com"));
                return;
            }

            // A null result copies nothing, yet the job still finishes successfully.
            if (apiResultAlbum != null) {
                getData().copyFrom(apiResultAlbum.data);
                if(apiResultAlbum.data != null){
                    // The album's len becomes the play length, with -1 when it cannot be read;
                    // CheckVipVideoJob compares saved play time against this value for episode
                    // previews.
                    getData().setPlayLength(TimeUtils.toIntOrDefault(apiResultAlbum.data.len, -1));
                }
            }

            notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException apiException) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + apiException + ")");
            }

            parseExceptionTime(apiException);
            String tvId = getData().getTvId();
            String expMsg = apiException.getMessage();
            // Although named aid, this string is the failure detail text with the tv id and
            // exception message.
            String aid = "api:albumInfo" + ", " + "tvId:" + tvId + ", " + "expMsg:" + expMsg;

            notifyJobFail(
                getController(),
                new JobError(apiException.getCode(), apiException.getMessage(), aid, "TVApi.albumInfo", apiException)
            );
        }
    }
}
