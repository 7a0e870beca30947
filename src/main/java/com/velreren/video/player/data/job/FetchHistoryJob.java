/*
 * Loads the current video's playback history from the local history cache on a background thread
 * and applies it to the video. If no entry exists for the video's tv id, the job fails with a
 * CacheError. Otherwise the entry is converted to an album and set as the video's play history,
 * then checked by VideoChecker, and the job succeeds.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.cache.HistoryCacheManager;
import com.velreren.video.cache.HistoryInfo;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoChecker;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.DataUtils;

public class FetchHistoryJob extends VideoJob {

	private static final String TAG = "FetchHistoryJob";
	
	public FetchHistoryJob(IVideo video, VideoJobListener listener, boolean isLogin, String cookie, String defaultUserId) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController jobController) {
		new Thread(new FetchRunnable(jobController)).start();
	}

	private class FetchRunnable implements Runnable {
		private JobController mController;

		public FetchRunnable(JobController controller) {
			mController = controller;
		}

		@Override
		public void run() {
			HistoryInfo info = null;

			// The lookup is keyed by the video's tv id, not its album id.
			info = HistoryCacheManager.instance().getTvHistory(getData().getTvId());

			if (info == null) {
				notifyJobFail(mController, new JobError("CacheError!",null,null));
			} else {
				// Order matters here: the history is applied to the video first, and only then is
				// the video passed to the checker.
				getData().updateVrsPlayHistory(DataUtils.createAlbumFromHistoryInfo(info));
				VideoChecker.checkHistory(getData());

				notifyJobSuccess(mController);
			}
		}
	}
}
