/*
 * Fetches a recommended playlist for a channel and stores it in the video's provider. onRun sends
 * the request with either the user id or the default user id, depending on the login flag.
 * MyCallback turns the asynchronous reply into job success or failure through the controller it
 * holds. An empty album list counts as a failure, so success is only reported after a playlist was
 * actually set.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class FetchPlaylistFromQipuRecommend extends VideoJob
{
    private static final String TAG = "FetchPlayListFromRecommend";
    /**
     * Request parameters fixed at construction; the callback reads them again to build failure
     * messages, so each message describes the call that failed.
     */
    private final String mChannelId;
    private final boolean mIsLogin;
    private final String mUid;
    private final String mDefaultUserId;
    private final int mMaxCount;

    public FetchPlaylistFromQipuRecommend(IVideo video, VideoJobListener listener, String channelId, boolean isLogin,
            String uid, String defaultUserId, int maxCount)
    {
        super(video, listener);
        mChannelId = channelId;
        mIsLogin = isLogin;
        mUid = uid;
        mDefaultUserId = defaultUserId;
        mMaxCount = maxCount;
    }

    @Override
    public void onRun(JobController controller)
    {
        LogUtils.d(TAG, "onRun() mChannelId=" + mChannelId + ", mUid=" + mUid
                + ", mDefaultUserId=" + mDefaultUserId);
        // isFree is "0" when the configuration shows VIP content and "1" otherwise, and it goes
        // out as the last request argument.
        String isFree = Project.get().getConfig().isShowVIP() ? "0" : "1";
        // Exactly one of the two user id arguments is filled. For example, isLogin=true with uid
        // "u1" sends ("u1", ""), while a logged-out call sends ("", mDefaultUserId); the count
        // goes out as text, e.g. 20 becomes "20".
        VrsHelper.recommendListQipu.call(new MyCallback(controller), mIsLogin ? mUid : "",
                mIsLogin ? "" : mDefaultUserId,String.valueOf(mMaxCount), mChannelId, isFree);
    }

    /**
     * Bridges the asynchronous API reply to the job controller captured when onRun started, so the
     * result is reported against that run.
     */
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
                LogUtils.d(TAG, "MyCallback.onException(" + e + ")");
            }
            notifyJobFail(getController(),
                    new JobError(String.valueOf(-2147483646),
                            "api:recommendListQipu, channelId:" + mChannelId + ", isLogin:" + mIsLogin
                                    + ", uid:" + mUid + ", default user id:" + mDefaultUserId
                                    + ", exception msg:" + e.getMessage(), e));
        }

        @Override
        public void onSuccess(ApiResultRecommendListQipu result)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "MyCallback.onSuccess(" + result + ")");
            }
            List<Album> albumList = result.getAlbumList();
        
            // An empty list is failed with the same error code as an exception, told apart only by
            // the "extra" text in the message.
            if (ListUtils.isEmpty(albumList))
            {
                notifyJobFail(getController(), new JobError(String
                        .valueOf(-2147483646),
                        "api:recommendListQipu, channelId:" + mChannelId + ", isLogin:" + mIsLogin
                                + ", uid:" + mUid + ", default user id:" + mDefaultUserId
                                + ", extra: onSuccess returns empty list"));
            } else
            {
                // The list is stored in the provider with tag 2 before success is signalled, so
                // listeners told of success can read the playlist.
                getData().getProvider().setPlaylist(albumList, 2);
                notifyJobSuccess(getController());
            }
        }

    }

}
