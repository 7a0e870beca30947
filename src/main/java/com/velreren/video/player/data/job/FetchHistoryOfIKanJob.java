/*
 * Prepares playback for a channel playlist. It stamps every playlist video with the channel id,
 * name and picture orientation from the play parameters, then picks the entry to play and copies
 * it into the current video. For the BODAN subtype the requested index is used directly, with no
 * saved offset. For other subtypes the playlist is saved locally for the channel. The saved tv id,
 * index and offset then decide the entry, matched by tv id rather than album id.
 */
package com.velreren.video.player.data.job;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.system.preference.IKanPlayPreference;
import com.velreren.video.ui.albumlist3.microwindow.MicroWindowPlayer;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;

import java.util.ArrayList;
import java.util.List;

public class FetchHistoryOfIKanJob extends VideoJob {

	private static final String TAG = "FetchHistoryOfIKanJob";

	private final PlayParams mParams;

	public FetchHistoryOfIKanJob(IVideo video, VideoJobListener listener, PlayParams params) {
		super(video, listener);
		mParams = params;
	}

	@Override
	public void onRun(JobController jobController) {
		ArrayList<Album> playList = new ArrayList<Album>();
		// Each video gets the channel fields before selection, so whichever entry is chosen
		// already carries them.
		for (IVideo video : getData().getProvider().getPlaylist()) {
			playList.add(video.getAlbum());
			video.setIChannelId(mParams.mChannelId);
			video.setChannelName(mParams.mChannelName);
			video.setPictureVertical(mParams.mIsPicVertical);
		}
		IVideo video = null;
		int playIndex = mParams.mPlayIndex;
		List<IVideo> playlist = getData().getProvider().getPlaylist();
		if (getData().getProvider().getSubType()== IVideoProvider.SubType.BODAN) {
			// There is no range check in this branch, so the requested index must be valid for
			// BODAN playlists, and the video's play time is not set here.
			video = playlist.get(playIndex);
		}else{
			// The album list is saved on every non-BODAN run, before the saved preferences are
			// read.
			MicroWindowPlayer.PlayListDataHelper.saveDataToLocal(mParams.mChannelId, playList);
			
			Context context = jobController.getContext();
			int playedTime = IKanPlayPreference.getOffsetOfChannel(context, mParams.mChannelId);

			String vrsTvId = IKanPlayPreference.getVrsTvIdOfChannel(context, mParams.mChannelId);
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onRun() vrsTvId=" + vrsTvId + ", playIndex="+playIndex
						+ ", playedTime=" + playedTime + ", mParams.mChannelId=" +
						mParams.mChannelId + ",size=" + playlist.size());
			}

			boolean isSameAlbum = false;
			int size = playlist.size();
			LogUtils.d(TAG, "playIndex="+playIndex);
			// A requested index outside the playlist falls back to the index stored for the
			// channel. For example, a requested -1 with a stored 4 uses 4 if the playlist has more
			// than four items.
			if(playIndex < 0 || playIndex >= size) {
				playIndex = IKanPlayPreference.getIndexOfChannel(context, mParams.mChannelId);//取上次播放的播放位置
				if(LogUtils.mIsDebug) {
					LogUtils.d(TAG, "onRun() fetch playIndex from local(" + playIndex + ")");
				}
			}
			if(playIndex >= 0 && playIndex < size) {
				video = playlist.get(playIndex);
				LogUtils.d(TAG, "listVideo" + DataUtils.albumInfoToString(video.getAlbum()));
				LogUtils.d(TAG, "vrsTvId = " + vrsTvId);
				isSameAlbum = vrsTvId != null && vrsTvId.equals(video.getTvId());
				// With a matching tv id, a saved offset of -2 advances to the next item with
				// offset -1, wrapping from the last item to index 0.
				if(isSameAlbum && playedTime == -2) {
					if(playIndex < size - 1) {
						playIndex ++;
						playedTime = -1;
						video = playlist.get(playIndex);
					}else if (playIndex == size - 1) {
						playIndex = 0;
						playedTime = -1;
						video = playlist.get(0);
					}
				}
			}
			
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onRun() isSameAlbum=" + isSameAlbum + ", " + video);
			}
			
			// A mismatch or a still-invalid index falls back to the first item with offset -1, so
			// the playlist must not be empty.
			if( ! isSameAlbum) {
				video = playlist.get(0);
				playedTime = -1;
			}
			
			getData().setVideoPlayTime(playedTime);
		}
	

		getData().setVrsAlbumId(video.getAlbumId());
		getData().copyFrom(video.getAlbum());
		getData().updateVrsPlayHistory(video.getAlbum());
		// This runs after copyFrom, so the video ends with the orientation from the parameters.
		getData().setPictureVertical(mParams.mIsPicVertical);
		notifyJobSuccess(jobController);
	}
}
