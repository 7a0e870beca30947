/*
 * Fills the provider's playlist from the video's own episode list. It collects each episode
 * video's Album in list order and hands the list to the provider with the argument 3, then reports
 * success. All of this happens inside onRun, with no network call or background thread.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class FetchEpisodePlaylistJob extends VideoJob {
	private static final String TAG = "Player/Lib/Data/FetchPlaylistFromTvRecommend";
	
	
	public FetchEpisodePlaylistJob(IVideo data, VideoJobListener listener) {
		super(TAG, data, listener);
	}
	
	
	@Override
	public final void onRun(JobController controller) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun");
		}
		
		List<Album> episodes = new ArrayList<Album>();
		// An empty episode list still reaches addToPlaylist, as an empty list.
		for (IVideo episode : getData().getEpisodeVideos()) {
			final Album album = episode.getAlbum();
			episodes.add(album);
		}
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun - end");
		}

		getData().getProvider().addToPlaylist(episodes, 3);
		
		// This job has no failure path of its own; success follows the playlist hand-off.
		notifyJobSuccess(controller);
	}
}
