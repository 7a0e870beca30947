/*
 * Builds the video's episode playlist for its album and source code. When PlayParams carries a
 * continue-play list, that list is used directly and no request is made. Otherwise episodeList is
 * requested once with LIST_MAX_COUNT, and each Episode becomes an Album tagged with the video's
 * album id and source code. Both paths put the list on the provider as variety list and playlist,
 * then report success.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FetchPlaylistBySourceJob extends VideoJob {

	private static final String TAG = "FetchPlaylistBySourceJob";
	/**
	 * Sent as a string in the one episodeList request; no further requests are made.
	 */
	private static final int LIST_MAX_COUNT = 120;
	private PlayParams mParams;

	public FetchPlaylistBySourceJob(IVideo video, VideoJobListener listener, PlayParams params) {
		super(video, listener);
		mParams = params;
	}

	@Override
	public void onRun(JobController controller) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun()  qpId=" + getData().getAlbumId() + ", sourceCode="
					+ getData().getSourceCode() + ", params=" + mParams);
		}

		// A continue-play list needs no network call; its channel name becomes the variety name.
		if (mParams != null && !ListUtils.isEmpty(mParams.mContinuePlayList)) {// 继续播放
			getData().setVarietyName(mParams.mChannelName);
			getData().getProvider().setVarietyList(mParams.mContinuePlayList);
			getData().getProvider().setPlaylist(mParams.mContinuePlayList, 2);
			notifyJobSuccess(controller);
		} else {
			TVApi.episodeList.call(new MyCallback(controller), getData().getAlbumId(), getData().getSourceCode(),
					"0", "1", String.valueOf(LIST_MAX_COUNT));
		}
	}

	private class MyCallback extends JobControllerHolder implements IApiCallback<ApiResultEpisodeList> {

		public MyCallback(JobController controller) {
			super(controller);
		}

		@Override
		public void onException(ApiException e) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onException:", e);
			}

			String albumId = getData().getAlbumId();
			String sourceCode = getData().getSourceCode();
			String em = e.getMessage();

			notifyJobFail(getController(),
					new JobError(e.getCode(), "api:episodeList" + ", albumId:" + albumId + ", sourceCode:"
							+ sourceCode + ", exception msg:" + em, e));
		}

		@Override
		public void onSuccess(ApiResultEpisodeList result) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onSuccess(" + result + ")");
			}

			// A CopyOnWriteArrayList is handed to the provider, so iterating over it is not
			// affected by later changes to it.
			List<Album> templist = new CopyOnWriteArrayList<Album>();
			if (result != null && result.data != null) {
				List<Episode> episodes = result.data;

				if (!ListUtils.isEmpty(episodes)) {
					// The first episode's albumName names the whole list.
					getData().setVarietyName(episodes.get(0).albumName);

					for (Episode episode : episodes) {
						Album temp = new Album(episode);

						temp.qpId = getData().getAlbumId();
						temp.sourceCode = getData().getSourceCode();
						templist.add(temp);
					}
				}
				
				// Set even when episodes is empty, so an empty list replaces the provider's old
				// one; a null result or data leaves the provider as it was.
				getData().getProvider().setVarietyList(templist);
				getData().getProvider().setPlaylist(templist, 2);
			}
			
			notifyJobSuccess(getController());
		}

	}
}
