/*
 * Loads guess-like album recommendations for the current video and stores them on the video data.
 * It sends the same request as the TV playlist job, asking for up to PLAYLIST_SIZE albums keyed by
 * tv id, album id, channel id and area. The difference is that the result is saved as
 * recommendations rather than as a playlist. Any reply, even an empty list, ends in success; only
 * an API exception fails the job.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VrsChannelId;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;

public class FetchRecommendationJob extends VideoJob
{
    private static final String TAG = "FetchRecommendationJob";

    public FetchRecommendationJob(IVideo video, VideoJobListener listener)
    {
        super(video, listener);
    }

    @Override
    public void onRun(JobController controller)
    {
        String qpId = getData().getAlbumId();
        String tvid = getData().getTvId();
        String area = VrsChannelId.getArea(getData().getChannelId());
        // isFree is "0" when the configuration shows VIP content and "1" otherwise.
        String isFree = Project.get().getConfig().isShowVIP() ? "0" : "1";
        
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "onRun() qpId=" + qpId + ", tvId=" + tvid + ", area=" + area
                    + ", isFree=" + isFree);
        }
        VrsHelper.guessLikeAlbums.call(new MyCallback(controller), "1", String.valueOf(PLAYLIST_SIZE),
                tvid, qpId, area, String.valueOf(getData().getChannelId()), isFree);
    }
    private class MyCallback extends JobControllerHolder implements IVrsCallback<ApiResultRecommendListQipu>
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
                LogUtils.w(TAG, "MyCallback.onException()", e);
            }
            // Failure keeps the exception's own code and records the album id and area for
            // tracing.
            notifyJobFail(
                    getController(),
                    new JobError(e.getCode(), "api:guessLikeAlbums, albumId:"
                            + getData().getAlbumId() + ", area:"
                            + VrsChannelId.getArea(getData().getChannelId())
                            + ", exception msg:" + e.getMessage(), e));
        }

        @Override
        public void onSuccess(ApiResultRecommendListQipu result)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(TAG, "MyCallback.onSuccess(" + result + ")");
            }
            // A null result skips the store but still succeeds, so the earlier recommendations
            // remain. A non-null result replaces them with whatever album list it holds, including
            // an empty one.
            if (result != null)
            {
                getData().setRecommendations(result.getAlbumList());
            }
            notifyJobSuccess(getController());
        }

    }

}
