/*
 * Starts the album info request for the video's tv id and hands the outcome to
 * SourceDetailInfoCallback. The job finishes only when that callback calls notifyJobSuccess or
 * notifyJobFail.
 */
package com.velreren.video.player.data.detail;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.utils.LogUtils;

public class SourceDetailInfoJob extends PerfVideoJob {
	private static final String TAG = "AlbumDetail/Data/FetchSourceDetailInfoJob";

	public SourceDetailInfoJob(IVideo data, VideoJobListener listener) {
		super(TAG, data, listener);
	}

	@Override
	public String getRequestName() {
		return "tv_albumInfo";
	}

	@Override
	public String getRequestId() {
		return getData().getTvId();
	}

	@Override
	public void onRun(JobController jobController) {
		IVideo video = getData();
		if (LogUtils.mIsDebug)
			LogUtils.d("AlbumDetail/Data/FetchSourceDetailInfoJob", ">> onRun: tvId=" + video.getTvId());
		// onRun does not report completion itself; the same jobController is passed on so the
		// callback can finish this run.
		TVApi.albumInfo.call(new SourceDetailInfoCallback(this, jobController, video), new String[] { video.getTvId() });
	}
}
