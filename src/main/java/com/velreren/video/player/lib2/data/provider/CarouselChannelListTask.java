/*
 * Loads the whole carousel channel list once by paging through the channelListCarousel VRS call,
 * and keeps it for every later call. getChannelList requests the first page. ChannelListCallback
 * appends each page to channelList, and while the response reports another page and the current
 * page is non-empty, it bumps pageIndex and requests the next page from within onSuccess.
 * trackerToken and pageIndex are shared between the method and the callbacks to label each page's
 * tracked routine.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.utils.ListUtils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.result.ApiResultChannelListCarousel;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CarouselChannelListTask {
	
	private static final String TAG = "Player/Lib/Data/FetchAllCarouselChannelListTask";
	
	private List<ChannelCarousel> channelList = new ArrayList<ChannelCarousel>();
	private long trackerToken;
	/**
	 * Next page to request; it starts at 1 and is never reset, so after a three-page load it stays
	 * at 3.
	 */
	private int pageIndex = 1;
	private AtomicBoolean fetched = new AtomicBoolean(false);

	private static CarouselChannelListTask sInstance = null;
	
	private CarouselChannelListTask() {
	}
	
	/*
	 * We wanna at most one job of this type.
	 */
	public static synchronized CarouselChannelListTask getInstance() {
		if (sInstance == null) {
			sInstance = new CarouselChannelListTask();
		}
		return sInstance;
	}

	final class ChannelListCallback implements IVrsCallback {
		@Override
		public final void onSuccess(ApiResult result) {
			ApiResultChannelListCarousel response = (ApiResultChannelListCarousel) result;
	
			if (response != null) {
				GlobalPerformanceTracker.instance().recordRoutineEnd(
						"FetchAllCarouselChannelListTask",
						trackerToken,
						"vrs_channelListCarousel",
						"channelList-" + pageIndex,
						2,
						null,
						ApiTimesUtils.convertRequestTimes(response.getRequestTimes()),
						response.getParseTime(),
						false);
				List<ChannelCarousel> channels = response.getCarouselChannelList();
				channelList.addAll(channels);
				
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "MyCallback.onSuccess() channelList=" + channels + ListUtils.getCount(channels));
				}
				
				// Stops on the last page or on an empty page, so a response that claims more pages
				// but carries none ends the paging.
				if (response.isHasNextPage() && !ListUtils.isEmpty(channels)) {
					pageIndex++;
					// Each page gets its own tracker routine, labelled channelList-N by pageIndex.
					trackerToken = GlobalPerformanceTracker.instance().recordRoutineStart(
							"FetchAllCarouselChannelListTask");
					VrsHelper.channelListCarousel.callSync(new ChannelListCallback(), String.valueOf(pageIndex), "0");
				}
			}
		}
	
		@Override
		public final void onException(ApiException e) {
			LogUtils.e(TAG, "VrsHelper.nextProgramCarousel() onException(" + e + ")");
			
			if (e != null) {
				GlobalPerformanceTracker.instance().recordRoutineEnd(
						"FetchAllCarouselChannelListTask",
						trackerToken,
						"vrs_channelListCarousel",
						"channelList-" + pageIndex,
						3,
						new JobError(e.getCode(), e),
						ApiTimesUtils.convertRequestTimes(e.getRequestTimes()),
						e.getParseTime(),
						false);
			}
		}
	}

	/**
	 * Synchronized on the instance, so concurrent callers do not start two loads; after the first
	 * call, fetched is set even if the request failed, and the same list is returned without
	 * refetching.
	 */
	public final synchronized List<ChannelCarousel> getChannelList() {
		if (fetched.get()) {
			return channelList;
		}
		trackerToken = GlobalPerformanceTracker.instance().recordRoutineStart(
				"FetchAllCarouselChannelListTask");
		VrsHelper.channelListCarousel.callSync(new ChannelListCallback(), String.valueOf(pageIndex), "0");
		fetched.set(true);
		return channelList;
	}
}
