/*
 * Fetches video info for a push-played video and stores it on the video through updatePushInfo.
 * onRun fails live videos at once with push_live_error. Otherwise it substitutes a fixed
 * placeholder when the vid is empty and calls VrsHelper.videoInfo with the tvId, the vid and "2".
 * The inner callback records API timing, then reports success or a JobError built from the
 * exception's code and message.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultVideoInfo;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class FetchPushInfoJob extends PerfVideoJob {
	private final String logTag;
	
	public FetchPushInfoJob(IVideo data, VideoJobListener listener) {
		super("Player/Lib/Data/FetchPushInfoJob", data, listener);
		// The identity hash in hex tells apart log lines from different instances, giving a tag
		// such as Player/Lib/Data/FetchPushInfoJob@1b6d3586.
		logTag = getName() + "@" + Integer.toHexString(hashCode());
	}
	
	@Override
	public final String getRequestName() {
		return "vrs_videoInfo";
	}
	
	@Override
	public final String getRequestId() {
		return getData().getTvId();
	}

	@Override
	public final void onRun(final JobController controller) {
		String vid = getData().getVid();
        // An empty vid is swapped for a fixed placeholder string, so the request always carries
        // some vid.
        if (TextUtils2.isAllEmpty(vid)) {
            vid = "12345678912345678912345678912345";
        }
        
        if (LogUtils.mIsDebug) {
        	LogUtils.d(logTag, "onRun() albumId=" + getData().getAlbumId() + ", tvId=" + getData().getTvId() + ", vid="
        			+ vid + ", isLive=" + getData().isLive());
        }
        
        // The live check comes after the vid fallback, so for a live video the placeholder is only
        // ever logged.
        if(getData().isLive()){
        	notifyJobFail(controller, new JobError("push_live_error"));
        	return;
        }
		
		VrsHelper.videoInfo.call(new VideoInfoCallback(controller), getData().getTvId(), vid, "2");
	}
	
	
	private final class VideoInfoCallback extends JobControllerHolder implements IVrsCallback {
		public VideoInfoCallback(JobController controller) {
			super(controller);
		}

		@Override
		public final void onSuccess(ApiResult result) {
			ApiResultVideoInfo apiResult = (ApiResultVideoInfo) result;
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "onSuccess(" + apiResult + ")");
			}
			
			parseResultTime(apiResult); // parse api time
			
			// The parsed result goes to the video as received, and success follows.
			getData().updatePushInfo(apiResult);
			
			notifyJobSuccess(getController());
		}

		@Override
		public final void onException(ApiException exception) {
			if (LogUtils.mIsDebug) {
	        	LogUtils.d(logTag, "onException(" + exception + ")");
	        }
			
			parseExceptionTime(exception); // parse api time
			
			// The failure info names the album id, tv id and exception message, but not the vid.
			final String albumId = getData().getAlbumId();
			final String tvId = getData().getTvId();
	        final String expMsg = exception.getMessage();
	        String info = "api:videoInfo, aid:" + albumId + ", tvId:" + tvId + ", expMsg:" + expMsg;	        
			notifyJobFail(getController(), new JobError(exception.getCode(), exception.getMessage(), info, "VrsHelper.videoInfo", exception));
		}

	}



}
