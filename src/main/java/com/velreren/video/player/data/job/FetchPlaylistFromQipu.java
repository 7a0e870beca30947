/*
 * Fetches a channel's playlist from VrsHelper.playListQipu and sets it on the video's provider.
 * The isFree flag sent with the request is "0" when the project config shows VIP content and "1"
 * otherwise. A non-empty album list ends in success. An empty list or an API error fails the job
 * with the same fixed error code and a message naming the channel and flag.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class FetchPlaylistFromQipu extends VideoJob {

	private static final String TAG = "FetchPlaylistFromQipu";

	private final String mChannelId;

	public FetchPlaylistFromQipu(IVideo video, VideoJobListener listener, String channelId) {
		super(video, listener);
		mChannelId = channelId;
	}

	@Override
	public void onRun(JobController controller) {
		LogUtils.d(TAG, "onRun() mChannelId=" + mChannelId);

		String isFree = Project.get().getConfig().isShowVIP() ? "0" : "1";

		VrsHelper.playListQipu.call(new MyCallback(controller), mChannelId, isFree);
	}

	private class MyCallback extends JobControllerHolder implements IVrsCallback<ApiResultPlayListQipu> {

		public MyCallback(JobController controller) {
			super(controller);
		}

		@Override
		public void onException(ApiException e) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "MyCallback.onException(" + e + ")");
			}

			StringBuilder extra = new StringBuilder();
			extra.append("api:playListQipu");
			extra.append(", channelId:").append(mChannelId);
			// The flag is read again from config rather than kept from onRun, so it reflects the
			// config at the time of failure.
			extra.append(", isFree:").append(Project.get().getConfig().isShowVIP() ? "0" : "1");
			extra.append(", exception msg:").append(e.getMessage());

			// This fixed code is passed as a string in both failure paths, so API errors and empty
			// lists share one code; only here is the ApiException kept as the cause.
			notifyJobFail(getController(), new JobError(String.valueOf(-2147483646), extra.toString(),
					e));
		}

		@Override
		public void onSuccess(ApiResultPlayListQipu result) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "MyCallback.onSuccess(" + result + ")");
			}

			List<Album> albumList = result.getAlbumList();

			// An empty list is a failure here, unlike FetchPlaylistBySourceJob, which succeeds
			// with one.
			if (!ListUtils.isEmpty(albumList)) {
				getData().getProvider().setPlaylist(albumList, 2);
				notifyJobSuccess(getController());
			} else {
				StringBuilder extra = new StringBuilder();
				extra.append("api:playListQipu");
				extra.append(", channelId:").append(mChannelId);
				extra.append(", isFree:").append(Project.get().getConfig().isShowVIP() ? "0" : "1");
				extra.append(", " + "extra: onSuccess returns empty list");

				notifyJobFail(getController(), new JobError(String.valueOf(-2147483646), extra
						.toString()));
			}
		}
	}
}
