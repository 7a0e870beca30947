/*
 * Loads album-level playback history from the local history cache on a background thread, querying
 * with the video's tv id, and applies it to the video. A missing entry clears the video's play
 * history before the job fails with a CacheError, so history from an earlier load does not remain.
 * A found entry is converted to an album, applied and checked by VideoChecker, and the job
 * succeeds.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.cache.HistoryCacheManager;
import com.velreren.video.cache.HistoryInfo;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoChecker;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.DataUtils;

public class FetchHistoryOfAlbumJob extends VideoJob {

	private static final String TAG = "FetchHistoryOfAlbumJob";
	public FetchHistoryOfAlbumJob(IVideo video, VideoJobListener listener, boolean isLogin, String cookie, String defaultUserId) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController jobController) {
		// onRun returns at once; the result is reported from the new thread.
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

			info = HistoryCacheManager.instance().getAlbumHistory(getData().getTvId());

			if (info == null) {
				// The history is cleared before the failure is reported, so listeners see a video
				// with no history.
				getData().updateVrsPlayHistory(null);
				notifyJobFail(mController, new JobError("CacheError!",null,null));
			} else {
				getData().updateVrsPlayHistory(DataUtils.createAlbumFromHistoryInfo(info));
				VideoChecker.checkHistory(getData());

				notifyJobSuccess(mController);
			}
		}
	}
}
