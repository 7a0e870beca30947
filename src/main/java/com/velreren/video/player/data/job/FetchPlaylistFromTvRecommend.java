/*
 * Fetches guess-like albums for the current video and, when any come back, installs them as the
 * playlist of the video's provider. onRun reads the album id, tv id, channel id and the channel's
 * area from the video data, and MyCallback reports the reply to the controller. An empty reply
 * still ends in success and leaves the playlist untouched. An API failure fails the job and also
 * counts a multiscreen push-fail statistics event.
 */
package com.velreren.video.player.data.job;

import com.velreren.multiscreen.dmr.util.ContextProfile;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.video.api.ApiException;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VrsChannelId;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class FetchPlaylistFromTvRecommend extends VideoJob {
	private static final String TAG = "FetchPlaylistFromTvRecommend";

	public FetchPlaylistFromTvRecommend(IVideo video,
			VideoJobListener listener) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController controller) {
		String qpId = getData().getAlbumId();
		String tvQid = getData().getTvId();
		String area = VrsChannelId.getArea(getData().getChannelId());
		String isFree = Project.get().getConfig().isShowVIP() ? "0" : "1";

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun() qpId=" + qpId + ", tvId=" + tvQid
					+ ", area=" + area + ", isFree=" + isFree);
		}
		// Asks for up to PLAYLIST_SIZE (150) albums; the channel id is sent as text, and isFree is
		// "0" when VIP content is shown and "1" otherwise.
		VrsHelper.guessLikeAlbums.call(new MyCallback(controller), "1",
				String.valueOf(PLAYLIST_SIZE), tvQid, qpId, area,
				String.valueOf(getData().getChannelId()), isFree);
	}

	private class MyCallback extends JobControllerHolder implements
			IVrsCallback<ApiResultRecommendListQipu> {

		public MyCallback(JobController controller) {
			super(controller);
		}

		@Override
		public void onException(ApiException e) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "MyCallback.onException()", e);
			}
			// The error keeps the API exception's own code; the area is recomputed from the
			// channel id for the message.
			notifyJobFail(
					getController(),
					new JobError(e.getCode(), "api:guessLikeAlbums, albumId:"
							+ getData().getAlbumId() + ", area:"
							+ VrsChannelId.getArea(getData().getChannelId())
							+ ", exception msg:" + e.getMessage(), e));

			// In this path each API failure is also counted as a multiscreen push failure, using
			// the context from ContextProfile.
			BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.MULTISCREEN.getEventId(),QiyiCustomEvent.MULTISCREEN_LABEL.PUSH_FAIL.toString());
			BaiduStat.get().onCountEvent(ContextProfile.getContext(), event);
		}

		@Override
		public void onSuccess(ApiResultRecommendListQipu result) {
			List<Album> data = result.getAlbumList();
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "FetchPlaylistFromTvRecommend.onSuccess: data="
						+ data + ", isEmpty=" + ListUtils.isEmpty(data));
			}		
			if (!ListUtils.isEmpty(data)) {
				LogUtils.d(TAG, "size=" + data.size());				
				// Tag 1 marks this playlist; with an empty reply this step is skipped and the
				// provider keeps whatever playlist it already had.
				getData().getProvider().setPlaylist(data, 1);
			}
			notifyJobSuccess(getController());
		}
	}
}
