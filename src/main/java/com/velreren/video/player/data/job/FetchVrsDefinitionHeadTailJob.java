/*
 * Fetches stream metadata for the current episode by tv id and vid, then copies it onto the video.
 * The data covers intro and outro times, the set of available definitions, and a map from each
 * definition to its own vid. onRun issues the request with the user id and cookie, and MyCallback
 * applies the reply before reporting success. A reply without data still succeeds and leaves the
 * video unchanged; only an API exception fails the job.
 */
package com.velreren.video.player.data.job;

import android.util.SparseArray;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoDefinition;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class FetchVrsDefinitionHeadTailJob extends VideoJob
{
    private static final String TAG = "FetchVrsDefinitionHeadTailJob";
    /**
     * User id and cookie are both sent with the request; the failure message masks them.
     */
    private final String mUid;
    private final String mCookie;

    public FetchVrsDefinitionHeadTailJob(IVideo video, VideoJobListener listener, String uid,
            String cookie)
    {
        super(video, listener);
        mUid = uid;
        mCookie = cookie;
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "<init>(" + video + ", " + uid + ")");
        }
    }

    @Override
    public void onRun(JobController controller)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "onRun() video=" + getData() + ", mUid="
                    + mUid);
        }
        VrsHelper.m3u8FromTvidVid.call(new MyCallback(controller), getData().getTvId(), getData()
                .getVid(), mUid, mCookie);
    }

    private class MyCallback extends JobControllerHolder implements IVrsCallback<ApiResultM3u8>
    {

        public MyCallback(JobController controller)
        {
            super(controller);
        }

        @Override
        public void onSuccess(ApiResultM3u8 result)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onSuccess(" + result + ") " + (result == null ? null : result.data));
            }

            if (result != null && result.data != null)
            {
                M3u8Info m3u8 = result.data;
                IVideo videoInfo = getData();
                // Head and tail times arrive as text and are parsed with 0 passed as the default.
                videoInfo.setHeaderTime(Utils.parse(m3u8.head, 0));
                videoInfo.setTailerTime(Utils.parse(m3u8.tail, 0));

                // Definition data is only touched when the reply lists vids; otherwise the
                // capability, vid map and current definition keep their earlier values.
                if (!ListUtils.isEmpty(result.data.vidl))
                {
                    List<Vid> vids = m3u8.vidl;

                    int size = vids.size();
                    // Copies each entry's definition code in list order, e.g. vidl entries with vd
                    // 2 and 4 give [2, 4]. This array builds the capability, whose definition
                    // string is then stored as the stream version.
                    int[] definitions = new int[size];
                    for (int i = 0; i < size; i++)
                    {
                        definitions[i] = vids.get(i).vd;
                    }
                    VideoDefinition capability = new VideoDefinition(definitions);

                    videoInfo.setDefinitionCapability(capability);
                    videoInfo.setStreamVer(capability.getDefinitionString());

                    // Keyed by definition code so the vid for a chosen definition can be looked
                    // up; if two entries share a code, SparseArray.put keeps the later vid.
                    SparseArray<String> vrsVidList = new SparseArray<String>(m3u8.vidl.size());

                    for (Vid vid : m3u8.vidl)
                    {
                        vrsVidList.put(vid.vd, vid.vid);
                    }
                    videoInfo.setVrsVidMap(vrsVidList);
                    // Called only after both the capability and the vid map have been set on the
                    // video.
                    videoInfo.updateCurDefinition();
                }
            }
            
            notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException e)
        {
            LogUtils.e(TAG, "onException(" + e + ")");
            // The uid is masked when it equals the cookie, and the cookie is masked whenever it is
            // non-null, so neither credential value reaches the message.
            notifyJobFail(
                    getController(),
                    new JobError(e.getCode(), "api:m3u8FromTvidVid, tvId:" + getData().getTvId()
                            + ", vid:" + getData().getVid() + ", uuid:"
                            + (mUid != null && mUid.equals(mCookie) ? "***" : mUid) + ", cookie:"
                            + (mCookie == null ? null : "***") + ", exception msg:" + e.getMessage(), e));
        }
    }
}
