/*
 * Fetches album details for a video by its tv id through the TV API and copies them into the video
 * object. onRun issues the asynchronous albumInfo call with a callback holding the JobController,
 * and the callback ends the job with either success or a JobError.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.LogUtils;

public class FetchAlbumInfoJob extends VideoJob {
    private static final String TAG = "FetchAlbumInfoJob";

    public FetchAlbumInfoJob(IVideo data, VideoJobListener listener) {
        super(data, listener);
    }

    @Override
    public void onRun(JobController jc) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() video=" + getData());
        }

        TVApi.albumInfo.call(new MyCallback(jc), getData().getTvId());
    }

    private class MyCallback extends JobControllerHolder implements IApiCallback<ApiResultAlbum> {
        public MyCallback(JobController jc) {
            super(jc);
        }

        @Override
        public void onSuccess(ApiResultAlbum result) {
            LogUtils.d(TAG, "onSuccess(" + result + ")" + getData());

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess() fetch album="
                        + (result == null ? null : DataUtils.albumInfoToString(result.data)));
            }

            // A null result skips the copy but the job still succeeds, so the video keeps whatever
            // album data it already had.
            if (result != null) {
                getData().copyFrom(result.data);
            }
            
            notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + e + ")");
            }

            String tvId = getData().getTvId();
            String exMsg = e.getMessage();
            // The API error code becomes the job error code, and the message names the call and tv
            // id so the failure can be traced to a specific video.
            JobError error = new JobError(e.getCode(),
                    "api:albumInfo" + ", tvId:" + tvId + ", exception msg:" + exMsg,
                    e);
            
            notifyJobFail(getController(), error);
        }
    }
}
