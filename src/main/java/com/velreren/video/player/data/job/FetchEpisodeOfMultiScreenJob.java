/*
 * Fetches the multi-screen episode list for the current album in a single vrsEpisodeList call and
 * turns each entry into an Episode that carries only its id and order. While converting, it sets
 * the video's play order from the entry whose id matches the video's current tv id. An API
 * exception fails the job. A null or empty result still reports success but leaves the video's
 * episodes unchanged.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.model.VrsEpisode;
import com.velreren.tvapi.tv2.result.ApiResultVrsEpisodeList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FetchEpisodeOfMultiScreenJob extends VideoJob {

	private static final String TAG = "FetchEpisodeOfMultiScreenJob";

	public FetchEpisodeOfMultiScreenJob(IVideo video, VideoJobListener listener) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController jobController) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun() vrsAlbumId=" + getData().getAlbumId()
					+ ", series=" + getData().isTvSeries() + String.valueOf(getData()));
		}

		TVApi.vrsEpisodeList.call(new MyCallback(jobController),
				getData().getAlbumId());
	}
	
	private class MyCallback extends JobControllerHolder implements IApiCallback<ApiResultVrsEpisodeList> {
		public MyCallback(JobController jobController) {
			super(jobController);
		}

		@Override
		public void onException(ApiException e) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onException(" + e + ")");
			}

			String albumId = getData().getAlbumId();
			String extra = "api:vrsEpisodeList, albumId:" + albumId
					+ ", exception msg:" + e.getMessage();
			notifyJobFail(getController(), new JobError(e.getCode(), extra, e));
		}

		@Override
		public void onSuccess(ApiResultVrsEpisodeList result) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onSuccess(" + result + ")");
			}
			
			if(result != null && ! ListUtils.isEmpty(result.data)) {
				List<VrsEpisode> episodes = result.data;
				List<Episode> newEpisodes = new ArrayList<Episode>(episodes.size());
				String vrsTvId = getData().getTvId();
				for (VrsEpisode vrsEpisode : episodes) {
					Episode newEpisode = new Episode();
					newEpisode.tvQid = vrsEpisode.vrsTvId;
					// Utils.parse is given -1 as the fallback value, so an unparsable order still
					// produces an episode rather than dropping it.
					newEpisode.order = Utils.parse(vrsEpisode.videoOrder, -1);

					newEpisodes.add(newEpisode);

					// If several entries share the current tv id, the last one's order wins,
					// because each match overwrites the play order.
					if( Utils.equals(vrsTvId, newEpisode.tvQid)) {
						getData().setPlayOrder(newEpisode.order);
					}
				}

				IVideo video = getData();
				video.setEpisodes(newEpisodes);
			}

			// This is reached for both a filled and an empty result, so success alone does not
			// tell callers whether episodes were set.
			notifyJobSuccess(getController());
		}
	}
	
}
