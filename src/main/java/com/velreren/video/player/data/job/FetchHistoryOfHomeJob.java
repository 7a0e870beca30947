/*
 * Chooses which playlist entry the home page's loop playback should resume and copies that entry
 * into the current video. The choice uses the index, offset and album id stored for one loop
 * position, and it all runs synchronously in onRun. A stored entry is resumed only when its album
 * id still matches the playlist item at the stored index; otherwise the first item is used. The
 * playlist must not be empty, since the fallback reads index 0.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.system.preference.LoopPlayPreference;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * 首页循环播放
 */
public class FetchHistoryOfHomeJob extends VideoJob {

	private static final String TAG = "FetchHistoryOfHomeJob";

	/**
	 * Selects which stored loop-playback slot is read from the preferences.
	 */
	private int mLoopPosition;
	
	public FetchHistoryOfHomeJob(IVideo video, VideoJobListener listener, int pos) {
		super(video, listener);
		mLoopPosition = pos;
	}

	@Override
	public void onRun(JobController jobController) {
		int playedTime = LoopPlayPreference.getLoopPlayOffset(jobController.getContext(), mLoopPosition);
		int playIndex = LoopPlayPreference.getLoopPlayIndex(jobController.getContext(), mLoopPosition);
		String vrsAlbumId = LoopPlayPreference.getLoopPlayAlbumId(jobController.getContext(), mLoopPosition);

		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun() playedTime=" + playedTime + ", playIndex="+playIndex
					+ ", vrsAlbumId=" + vrsAlbumId + ", mLoopPosition=" + mLoopPosition);
		}

		List<IVideo> playlist = getData().getProvider().getPlaylist();

		boolean isSameAlbum = false;
		IVideo video = null;
		int size = playlist.size();
		if(playIndex >= 0 && playIndex < size) {
			video = playlist.get(playIndex);

			isSameAlbum = vrsAlbumId != null && vrsAlbumId.equals(video.getAlbumId());
			// With a matching album, a stored offset of -2 moves to the next playlist item with
			// offset -1, wrapping from the last item to the first. With size 3 and index 2, for
			// example, the result is index 0.
			if(isSameAlbum && playedTime == -2) {
				if(playIndex < size - 1) {
					playIndex ++;
					playedTime = -1;
					video = playlist.get(playIndex);
				}else if (playIndex == size - 1) {
					playIndex = 0;
					playedTime = -1;
					video = playlist.get(playIndex);
				}
			}
		}

		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun() isSameAlbum=" + isSameAlbum + ", " + video);
		}
		
		// This branch also covers an out-of-range stored index, where isSameAlbum stays false.
		if( ! isSameAlbum) {
			video = playlist.get(0);
			playedTime = -1;
		}

		getData().setVrsAlbumId(video.getAlbumId());
		getData().copyFrom(video.getAlbum());
		getData().updateVrsPlayHistory(video.getAlbum());
		// The offset is -1 after the fallback or an advance; otherwise it is the stored value.
		getData().setVideoPlayTime(playedTime);
		notifyJobSuccess(jobController);
	}
}
