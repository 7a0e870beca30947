/*
 * Loads the full episode list for the current video's album by paging through the episodeList API,
 * 120 episodes per request. onRun sends the first request. Each successful callback appends its
 * page to a shared list. It then either requests the next page with a fresh callback holding the
 * same controller, or stores the accumulated list on the video and reports success. Every failure
 * goes through the callback's onException, which fails the job and counts a stat event; this
 * includes a null result or an empty page.
 */
package com.velreren.video.player.data.job;

import com.velreren.multiscreen.dmr.util.ContextProfile;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.PlayerDebugUtils;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FetchEpisodeJob extends VideoJob {

	private static final String TAG = "FetchEpisodeJob";

	// 每页请求的剧集数
	private static final int SIZE_PERPAGE = 120;

	/**
	 * Collects episodes across all pages of one run. onRun resets neither this list nor the page
	 * number, so both carry over if the same job object runs again.
	 */
	private final List<Episode> mEpisodes = new CopyOnWriteArrayList<Episode>();
	//当前请求的剧集列表页码
	private int mEpisodePage = 1;

	public FetchEpisodeJob(IVideo video, VideoJobListener listener) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController jobController) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun() video=" + getData());
		}

		// The arguments after the album id are passed as given: an empty string, "0", the current
		// page number and the page size.
		TVApi.episodeList.call(new MyCallbackEx(jobController),
				getData().getAlbumId(), "", "0",String.valueOf(mEpisodePage),String.valueOf(SIZE_PERPAGE));
	}

	private class MyCallbackEx extends JobControllerHolder implements IApiCallback<ApiResultEpisodeList> {
		public MyCallbackEx(JobController jobController) {
			super(jobController);
		}

		@Override
		public void onException(ApiException e) {
			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "MyCallbackEx.onException(" + e + ")");
			}

			String albumId = getData().getAlbumId();
			String extra = "api:episodeList, albumId:" + albumId
					+ ", exception msg:" + e.getMessage();
			// The failure is reported to the job before the stat event is recorded.
			notifyJobFail(getController(), new JobError(e.getCode(), extra, e));

			// record
			BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.MULTISCREEN.getEventId(),QiyiCustomEvent.MULTISCREEN_LABEL.PUSH_FAIL.toString());
			BaiduStat.get().onCountEvent(ContextProfile.getContext(), event);
		}

		@Override
		public void onSuccess(ApiResultEpisodeList result) {
			if(result == null) {
				LogUtils.e(TAG, "result is null");
				// A null result is treated as an API failure with code 2222, the same code used
				// for an empty page.
				onException(new ApiException("episoede list is empty", "2222"));
				return ;
			} else {
				if(LogUtils.mIsDebug) {
					LogUtils.d(TAG, "MyCallbackEx.onSuccess(" + result + ") " + result.data);
				}
				// These debug switches, when enabled, turn a real success into a simulated failure
				// so the error paths can be exercised. Each one returns right after reporting.
				if (PlayerDebugUtils.testApiAllForE000012()) {
					onException(new ApiException("test api message: simulated E000012", "E000012"));
					return ;
				}
				if (PlayerDebugUtils.testApiCommonForE000001()) {
					onException(new ApiException("test common api message: simulated E000001", "E000001"));
					return ;
				}

				int errCode = PlayerDebugUtils.testHttpCommonErrorCode();
				if (errCode != 0) {
					onException(new ApiException("test http error code", "", String.valueOf(errCode), "http://fake.url.com"));
					return ;
				}
				if (PlayerDebugUtils.testHttpJsonFail()) {
					onException(new ApiException("test http json fail", "-100", "200", "http://fake.url.com"));
					return ;
				}
			}

			IVideo thisVideo = getData();
			// An empty page on any request, including a later one, fails the whole job, and the
			// episodes gathered so far are never stored on the video.
			if(ListUtils.isEmpty(result.data)) {
				String albumId = getData().getAlbumId();
				String extra = "api:episodeList, albumId:" + albumId
						+ ", extra msg:episode list is null";
				ApiException ex = new ApiException("episoede list is empty", "2222");
				onException(ex);
				return ;
			}

			
			if (result != null && result.data != null && !ListUtils.isEmpty(result.data)) {
				mEpisodes.addAll(result.data);
				// The order of the last collected episode is compared with the album's episode
				// count to decide whether more pages remain. Take a count of 250 with consecutive
				// orders: page 1 ends at 120 and page 2 at 240, so a third page is fetched, and it
				// ends at 250, so the list is stored. A count of zero or less ends after the first
				// page.
				int tvcount = mEpisodes.get(mEpisodes.size()-1).order;
				LogUtils.d(TAG, "lastOrder = " + tvcount +"tvcount = " + thisVideo.getTvCount());
				if (tvcount < thisVideo.getTvCount()) {
					mEpisodePage++;
					LogUtils.d(TAG, "get episode page = " + mEpisodePage);
					// The follow-up request reuses the same controller, so the final success or
					// failure is reported against this job.
					TVApi.episodeList.call(new MyCallbackEx(getController()),
							getData().getAlbumId(), "", "0",String.valueOf(mEpisodePage),String.valueOf(SIZE_PERPAGE));
				}else {
					LogUtils.d(TAG, "notifyJobSuccess");
					thisVideo.setEpisodes(mEpisodes);
					notifyJobSuccess(getController());
				}

			}
		}
	}
}
