/*
 * Fetches the full program list for one carousel channel by paging through the programListCarousel
 * VRS call, then stores it in CarouselCache under the channel id. fetchPrograms resets the
 * per-fetch state (list, page number, request id, tracker token) and issues page 1.
 * ProgramListCallback appends that channel's programs and requests the next page while the
 * response reports one. getCachedPrograms only reads CarouselCache. Both public methods are
 * synchronized and set the shared channelId field that the callbacks read.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ProgramCarousel;
import com.velreren.tvapi.vrs.result.ApiResultProgramListCarousel;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.SysUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class CarouselProgramListTask {

	private static final String TAG = "Player/Lib/Data/FetchCarouselProgramListTask";
	
	private List<ProgramCarousel> programs = new ArrayList<ProgramCarousel>();
	private long trackerToken;
	private String channelId;
	private int pageNumber = 1;
	/**
	 * One id per fetch, sent unchanged with every page of that fetch.
	 */
	private String requestId;
	
	final class ProgramListCallback implements IVrsCallback {
	
		@Override
		public final void onSuccess(ApiResult result) {
			ApiResultProgramListCarousel response = (ApiResultProgramListCarousel) result;
			
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "MyFullCallback.onSuccess(" + response + ")");
			}
			
			if (response != null) {
				GlobalPerformanceTracker.instance().recordRoutineEnd(
						"FetchCarouselProgramListTask",
						trackerToken,
						"vrs_programListCarousel",
						channelId,
						2,
						null,
						ApiTimesUtils.convertRequestTimes(response.getRequestTimes()),
						response.getParseTime(),
						false);
				// The text channel id is parsed to int for the lookup, giving -1 if it cannot be
				// parsed.
				List<ProgramCarousel> all = response.getProgramsByChannelId(TimeUtils.parseInt(channelId, -1));
				
				programs.addAll(all);
				
				// The next page is requested from inside this callback, after pageNumber is bumped
				// and a new tracker routine is opened, so each page is tracked separately.
				if (response.isHasNextPage()) {
					pageNumber++;
					trackerToken = GlobalPerformanceTracker.instance().recordRoutineStart(
							"FetchCarouselProgramListTask");
					VrsHelper.programListCarousel.callSync(new ProgramListCallback(), requestId,
							String.valueOf(1), channelId, String.valueOf(pageNumber));
				}
			}
		}
		
		@Override
		public final void onException(ApiException e) {
			LogUtils.e(TAG, "VrsHelper.programListCarousel.onException(" + e + ")");
			
			if (e != null) {
				GlobalPerformanceTracker.instance().recordRoutineEnd(
						"FetchCarouselProgramListTask",
						trackerToken,
						"vrs_programListCarousel",
						channelId,
						3,
						new JobError(e.getCode(), e),
						ApiTimesUtils.convertRequestTimes(e.getRequestTimes()),
						e.getParseTime(),
						false);
			}
		}
	}

	private static CarouselProgramListTask sInstance = null;
	
	private CarouselProgramListTask() {
	}
	
	/*
	 * We wanna at most one job of this type.
	 */
	public static synchronized CarouselProgramListTask getInstance() {
		if (sInstance == null) {
			sInstance = new CarouselProgramListTask();
		}
		return sInstance;
	}
	
	/**
	 * Returns the list stored by the last fetchPrograms for this channel, or null when
	 * CarouselCache has no entry; it also overwrites the shared channelId.
	 */
	public final synchronized List<ProgramCarousel> getCachedPrograms(String channelId) {
		this.channelId = channelId;
		CarouselCacheEntry entry = CarouselCache.getInstance().get(channelId);
		if (entry != null) {
			return entry.getCarousels();
		}
		
		return null;
	}
	
	public final synchronized List<ProgramCarousel> fetchPrograms(String channelId) {
		this.channelId = channelId;
		// A new list, rather than clearing the old one, leaves lists returned by earlier fetches
		// unchanged.
		programs = new ArrayList<ProgramCarousel>();
		pageNumber = 1;
		requestId = SysUtils2.getDateString();
		trackerToken = GlobalPerformanceTracker.instance().recordRoutineStart(
				"FetchCarouselProgramListTask");
		VrsHelper.programListCarousel.callSync(new ProgramListCallback(), requestId, String.valueOf(1),
				this.channelId, String.valueOf(pageNumber));
		// Cached and returned once callSync returns, holding whatever pages the callbacks
		// appended; it is empty if the first request failed.
		CarouselCache.getInstance().put(channelId, programs);
		return programs;
	}
}
