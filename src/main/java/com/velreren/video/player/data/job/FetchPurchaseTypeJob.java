/*
 * Asks the server whether a platinum package can be bought for the current album and records the
 * answer in the video's preview status. onRun sends the album id together with the cookie given at
 * construction. MyCallback converts the asynchronous reply into job success or failure on the
 * controller from that run.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultPackageContent;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class FetchPurchaseTypeJob extends VideoJob
{
    private static final String TAG = "FetchPurchaseTypeJob";
    /**
     * Session cookie sent with the request; failure messages only show whether it was null, never
     * its value.
     */
    private final String mCookie;

    public FetchPurchaseTypeJob(IVideo video, VideoJobListener listener, String cookie)
    {
        super(video, listener);
        mCookie = cookie;
    }

    @Override
    public void onRun(JobController controller)
    {
        LogUtils.d(TAG, "onRun() vrsAlbumId=" + getData().getAlbumId());
        // The album id is read from the video data at run time, not at construction, so it
        // reflects the video as it stands when the job runs.
        VrsHelper.packageContentOfAlbum.call(new MyCallback(controller), getData().getAlbumId(),
                mCookie);
    }

    private class MyCallback extends JobControllerHolder implements
            IVrsCallback<ApiResultPackageContent>
    {

        public MyCallback(JobController controller)
        {
            super(controller);
        }

        @Override
        public void onException(ApiException e)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onException(" + e + ")");
            }
            // The API exception's own code is kept in the JobError. The message carries the album
            // id and the masked cookie for tracing.
            notifyJobFail(getController(), new JobError(e.getCode(),
                    "api:packageContentOfAlbum, albumId:" + getData().getAlbumId() + ", cookie:"
                            + (mCookie == null ? null : "***") + ", exception msg:" + e.getMessage(), e));
        }

        @Override
        public void onSuccess(ApiResultPackageContent result)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onSuccess(" + result + ") buyVip="
                        + result.isCanBuyPlatinumPackage());
            }
            // The flag is written before notifyJobSuccess, so anything reacting to success sees
            // the updated purchase flag.
            getData().getPreviewStatus().setBuyPlatinum(result.isCanBuyPlatinumPackage());
            notifyJobSuccess(getController());
        }

    }

}
