/*
 * Copies multi-screen info for a video from the pushAlbumAction API, called with the video's album
 * id and tvId. On success result.data.base goes to updateMultiInfo when data exists, and the job
 * succeeds either way. On an API error the job fails with the ids and the error code, and a
 * push-fail count event is then sent to the statistics service.
 */
package com.velreren.video.player.data.job;

import com.velreren.multiscreen.dmr.util.ContextProfile;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultPushAlbum;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class FetchMultiScreenInfoJob extends VideoJob {

	private static final String TAG = "FetchMultiScreenInfoJob";

	public FetchMultiScreenInfoJob(IVideo video, VideoJobListener listener) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController controller) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG,
					"onRun() vrsAlbumId=" + getData().getAlbumId() + ", vrsTvId=" + getData().getTvId()
							+ getData());
		}

		// This is the same API call as in FetchM3u8OfMultiScreenJob, but the result updates
		// different fields of the video.
		TVApi.pushAlbumAction.call(new MyCallback(controller), getData().getAlbumId(), getData().getTvId());
	}

	private class MyCallback extends JobControllerHolder implements IApiCallback<ApiResultPushAlbum> {

		public MyCallback(JobController controller) {
			super(controller);
		}

		@Override
		public void onException(ApiException e) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onException(" + e + ")");
			}

			String albumId = getData().getAlbumId();
			String tvId = getData().getTvId();
			String em = e.getMessage();

			notifyJobFail(getController(),
					new JobError(e.getCode(), "api:pushAlbumAction" + ", albumId:" + albumId + ", tvId:" + tvId
							+ ", exception msg:" + em, e));
			
			// The event is counted after the job is failed, using the context from ContextProfile.
			BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.MULTISCREEN.getEventId(), 
					QiyiCustomEvent.MULTISCREEN_LABEL.PUSH_FAIL.toString());
			BaiduStat.get().onCountEvent(ContextProfile.getContext(), event);
		}

		@Override
		public void onSuccess(ApiResultPushAlbum result) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onSuccess(" + result + ")");
			}

			if (result != null && result.data != null) {
				// Only result and data are checked here; base goes to updateMultiInfo as it is.
				getData().updateMultiInfo(result.data.base);
			} 
			
			// Always call notifyJobSuccess() no matter data is empty or not.
			notifyJobSuccess(getController());
		}
	}
}
