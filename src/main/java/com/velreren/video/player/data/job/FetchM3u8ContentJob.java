/*
 * Downloads the text at the video's URL and stores it on the video with setM3u8Content.
 * fetchM3u8Content reads the stream on a ThreadUtils worker and hands the whole text, or a
 * failure, to the callback built in onRun. The URL must already be set on the video; FetchM3u8Job
 * and FetchM3u8OfMultiScreenJob are jobs that set it.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.net.URL;

public class FetchM3u8ContentJob extends VideoJob {

	private static final String TAG = "FetchM3u8ContentJob";

	public FetchM3u8ContentJob(IVideo v, VideoJobListener listener) {
		super(v, listener);
	}

	@Override
	public VideoJobListener getListener() {
		return super.getListener();
	}

	@Override
	public void onRun(JobController controller) {
		MyCallback cb = new MyCallback(controller);
		fetchM3u8Content(cb);
	}

	/**
	 * Receives the outcome of fetchM3u8Content; both methods run on the worker thread, not on the
	 * thread that called onRun.
	 */
	public static interface M3u8ContentCallback {
		void onSuccess(String m3u8Content);

		void onFailed(ApiException e);
	}

	private class MyCallback extends JobControllerHolder implements M3u8ContentCallback {

		public MyCallback(JobController controller) {
			super(controller);
		}

		@Override
		public void onSuccess(String m3u8Content) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "FetchM3u8ContentJob onSuccess");
			}

			getData().setM3u8Content(m3u8Content);
			notifyJobSuccess(getController());
		}

		@Override
		public void onFailed(ApiException e) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "FetchM3u8ContentJob onFailed");
			}

			String url = getData().getUrl();
			String em = e.getMessage();

			// The ApiException built in fetchM3u8Content is kept as the cause, with a null error
			// code.
			notifyJobFail(getController(),
					new JobError(null, "api:fetchM3u8Content" + ", url:" + url + ", exception msg:" + em, e));
		}
	}

	private void fetchM3u8Content(final M3u8ContentCallback cb) {
		final String urlString = getData().getUrl();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "fetchM3u8Content: urlString=" + urlString);
		}

		ThreadUtils.execute(new Runnable() {

			@Override
			public void run() {
				BufferedInputStream in = null;
				StringBuilder content = new StringBuilder();
				try {
					URL url = new URL(urlString);
					in = new BufferedInputStream(url.openStream());
					int bytes = 0;
					byte[] buffer = new byte[1024];
					while ((bytes = in.read(buffer, 0, 1024)) != -1) {
						// Each chunk is decoded with the platform default charset and appended.
						// read returns -1 only at end of stream, so an empty body yields an empty
						// string that still counts as success.
						content.append(new String(buffer, 0, bytes));
					}

					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "fetchM3u8Content: m3u8content=" + content.toString());
					}

					if (cb != null) {
						cb.onSuccess(content.toString());
					}
				} catch (Exception e) {
					if (cb != null) {
						// Any failure, including a malformed URL or an I/O error, is reported with
						// one fixed message; the caught exception itself is not passed on.
						cb.onFailed(new ApiException("fetchM3u8 exception"));
					}
				} finally {
					// The stream is closed on both paths; a failure to close is only printed and
					// does not change the result already reported.
					if (in != null) {
						try {
							in.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

}
