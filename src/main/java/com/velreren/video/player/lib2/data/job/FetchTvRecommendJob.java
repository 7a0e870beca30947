/*
 * Gets a recommendation list for the video inside a Runnable given to ThreadUtils.execute. If the
 * list is not empty, it seeds the provider's playlist, unless the playlist is already ready, and
 * stores the list as the video's recommendations. onRun only schedules this work; completion is
 * reported from onRecommendFetched, called by that Runnable.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.lib2.data.provider.FetchRecommendListTask;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.List;

public final class FetchTvRecommendJob extends VideoJob {
	private static final String TAG = "Player/Lib/Data/FetchPlaylistFromTvRecommend";
	private IPlayerLibProfile profile;

	public FetchTvRecommendJob(IVideo data, VideoJobListener listener, IPlayerLibProfile profile) {
		super(TAG, data, listener);
		this.profile = profile;
	}

	@Override
	public final void onRun(final JobController controller) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun");
		}
		//异步获取推荐列表
		ThreadUtils.execute(new Runnable() {
			@Override
			public final void run() {
				String albumId = getData().getAlbumId();
				String tvId = getData().getTvId();
				int deviceType = getData().getChannelId();
				String vipConstraint = profile.isShowVIP() ? "0" : "1";
				// The fetch task is obtained by album id; the list is requested for this tvId, the
				// channel id passed as deviceType, and a VIP constraint of "0" or "1".
				List<Album> recommendList = FetchRecommendListTask.getInstance(albumId).getRecommendList(tvId, deviceType, vipConstraint);
				onRecommendFetched(controller, recommendList);
			}
		});
	}
	
	
	public final void onRecommendFetched(JobController controller, List<Album> list) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "notifyTaskSuccess()");
		}
		
		// A null or empty list only logs an error: the job still succeeds, and neither the
		// playlist nor the recommendations change.
		if (ListUtils2.isListEmpty(list)) {
			LogUtils.e(TAG, "recommend list is null");
		} else {
			// A ready playlist is left untouched, but the recommendations are still stored on the
			// video.
			if (getData().getProvider().isPlaylistReady()) {
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "isPlaylistReady()");
				}
			} else {
				getData().getProvider().addToPlaylist(list, 1);
			}
			getData().setRecommendations(list);
		}
		
		notifyJobSuccess(controller);
	}
}
