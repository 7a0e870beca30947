/*
 * Looks up the VRS album id for a video from its tv id and vid and stores it on the video. onRun
 * starts the asynchronous VrsHelper lookup with a callback that holds the JobController. Success
 * saves the album id and completes the job. Failure completes it with a JobError and also counts a
 * multiscreen push-failure event in the statistics service.
 */
package com.velreren.video.player.data.job;

import com.velreren.multiscreen.dmr.util.ContextProfile;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.VrsHelper.IAlbumidFromTvidVidCallback;
import com.velreren.video.api.ApiException;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent.EVENT_ID;
import com.velreren.video.baidu.QiyiCustomEvent.MULTISCREEN_LABEL;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class FetchAlbumIdJob extends VideoJob {
    private static final String TAG = "FetchAlbumIdJob";

    public FetchAlbumIdJob(IVideo data, VideoJobListener listener) {
        super(data, listener);
    }

    @Override
    public void onRun(JobController jc) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() AlbumId=" + getData().getTvId() + ", vid="
                    + getData().getVid() + getData());
        }

        VrsHelper.albumidFromTvidVid(getData().getTvId(), 
                getData().getVid(),
                new MyCallback(jc));
    }

    private class MyCallback extends JobControllerHolder implements IAlbumidFromTvidVidCallback {

        public MyCallback(JobController jc) {
            super(jc);
        }

        @Override
        public void onFailure(ApiException exception) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onFailure(" + exception + ")");
            }

            String tvId = getData().getTvId();
            String vid = getData().getVid();
            String exMsg = exception.getMessage();
            // The failure callback supplies no error code, so the JobError code is null and the tv
            // id and vid go into the message instead.
            JobError error = new JobError(null,
                    "api:albumidFromTvidVid, "
                            + "tvId:" + tvId
                            + ", vid:" + vid
                            + ", exception msg:" + exMsg,
                    exception);
            notifyJobFail(getController(), error);
            
            // The statistics event is sent after the job failure is reported. It uses the context
            // from ContextProfile because the callback has no Context of its own.
            BaiduStatEvent event = new BaiduStatEvent(
                    EVENT_ID.MULTISCREEN.getEventId(),
                    MULTISCREEN_LABEL.PUSH_FAIL.toString());
                            
            BaiduStat.get().onCountEvent(ContextProfile.getContext(), event);
        }

        @Override
        public void onSuccess(String vrsalbumId, String vrsTvId) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess(" + vrsalbumId
                        + ", " + vrsTvId + ")");
            }
                        
            // Only the album id is stored; the returned tv id is logged and not written to the
            // video.
            getData().setVrsAlbumId(vrsalbumId);
            notifyJobSuccess(getController());
        }
    }
}
