/*
 * Aligns a series video's play order and episode data with its matching entry in the episode list,
 * then corrects play history and reports success. The match is the first episode whose tvQid
 * equals the video's tvId. Non-series videos, an empty episode list or no match skip straight to
 * the history correction.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.lib2.data.HistoryUtils;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;

public final class HistoryCorrectorJob extends VideoJob {

	public HistoryCorrectorJob(IVideo data, VideoJobListener listener) {
		super("Player/Lib/Data/HistoryCorrectorJob", data, listener);
	}

	
	@Override
	public final void onRun(final JobController controller) {
		if (LogUtils.mIsDebug) {
			// The Throwable is passed only so the debug log shows the stack that started this job.
			LogUtils.d("Player/Lib/Data/HistoryCorrectorJob", "onRun() ", new Throwable().fillInStackTrace());
		}

		IVideo detailData = getData();
		if (detailData.isTvSeries() && !ListUtils2.isListEmpty(detailData.getEpisodeVideos())) {
			for (int i = 0, size = detailData.getEpisodeVideos().size(); i < size; i++) {
				final Episode episode = detailData.getEpisodeVideos().get(i).getEpisode();
				// The video's tvId is the receiver of equals, so an episode with a null tvQid just
				// fails to match.
				if (detailData.getTvId().equals(episode.tvQid)) {
					detailData.setPlayOrder(episode.order);
					// copy the matching episode's data into the video
					detailData.copyFrom(episode);
					break;
				}
			}
		}
		// History is corrected after any episode copy, so it sees the updated play order and
		// fields.
		HistoryUtils.correctHistory(getData());
		
		notifyJobSuccess(controller);
	}
}
