/*
 * Resolves a playable address for a pushed video from the pushAlbumAction API by album id and
 * tvId. On success the callback picks the version that best fits the current definition, or the
 * project's default stream type when none is set. It stores that version's URL and definition,
 * plus head and tail times, on the video. Missing data still ends in success with the video
 * untouched; API errors fail the job with the ids.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.StreamKind;
import com.velreren.tvapi.tv2.model.Version;
import com.velreren.tvapi.tv2.result.ApiResultPushAlbum;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;

public class FetchM3u8OfMultiScreenJob extends VideoJob {

	private static final String TAG = "FetchM3u8OfMultiScreenJob";

	public FetchM3u8OfMultiScreenJob(IVideo video, VideoJobListener listener) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController controller) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun(): video=" + getData());
		}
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
		}

		@Override
		public void onSuccess(ApiResultPushAlbum result) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onSuccess(" + result + ")");
			}

			// A missing result, data or base skips all updates.
			if (result == null || result.data == null || result.data.base == null) {
				if (LogUtils.mIsDebug) {
					LogUtils.w(TAG, "onSuccess: no valid data returned");
				}

				// Even when no valid data is returned, the job still reports success.
				notifyJobSuccess(getController());
				return;
			}

			StreamKind stream = result.data.base;
			Definition def = getData().getCurDefinition();
			// This value is the key Utils.getMostSuitableVersion uses to choose among
			// stream.versions.
			int defValue = (def != null ? def.getValue() : Project.get().getConfig().getDefaultStreamType());
			Version best = Utils.getMostSuitableVersion(stream.versions, defValue);
			// If no version fits, the URL is set to null and the definition falls back to
			// defValue, so a video that had a URL loses it.
			String bestM3u8Url = (best != null ? best.m3u8Url : null);
			int bestValue = (best != null ? best.version : defValue);

			getData().setUrl(bestM3u8Url);
			getData().setCurDefinition(Definition.get(bestValue));
			// Head and tail times come from startTime and endTime, with 0 passed to Utils.parse as
			// the fallback.
			int headerTimeInt = Utils.parse(stream.startTime, 0);
			getData().setHeaderTime(headerTimeInt);

			int tailerTimeInt = Utils.parse(stream.endTime, 0);
			getData().setTailerTime(tailerTimeInt);

			notifyJobSuccess(getController());
		}
	}
}
