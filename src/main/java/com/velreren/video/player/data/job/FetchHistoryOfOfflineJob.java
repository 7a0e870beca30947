/*
 * Fills a video from locally stored offline content on a background thread. The runnable looks up
 * the OfflineAlbum by tvId, copies it into the video, updates the video's play history from it and
 * reports success, or fails the job when no album is stored.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class FetchHistoryOfOfflineJob extends VideoJob {

	private static final String TAG = "FetchHistoryOfOfflineJob";

	public FetchHistoryOfOfflineJob(IVideo video, VideoJobListener listener) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController controller) {

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun()" + getData());
		}

		// onRun returns at once; the job finishes only when the runnable reports through the
		// controller it holds.
		new Thread(new MyRunnable(controller), TAG + "-thread").start();
	}

	private class MyRunnable extends JobControllerHolder implements Runnable {

		public MyRunnable(JobController controller) {
			super(controller);
		}

		@Override
		public void run() {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "MyRunnable.run()" + getData());
			}

			String tvid = getData().getTvId();

			OfflineAlbum album = OfflineManager.getOfflineAlbum(getData().getTvId());

			// A missing album fails the job with code "network_error" and the tvId in the message.
			if (album == null) {
				notifyJobFail(
						getController(),
						new JobError("network_error", "api:fetchHistoryOfOffline" + ", tvId:" + tvid
								+ ", extra: " + "no offline album"));
				return;
			}

			getData().copyFrom(album);
			
			//update the play history from the OfflineAlbum
			getData().updateVrsPlayHistory(album);

			notifyJobSuccess(getController());
		}

	}
}
