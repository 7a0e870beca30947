/*
 * Builds per-channel carousel details from the nextProgramCarousel VRS call, either for one
 * channel or for every channel in VideoProvider.carouselChannels. Each detail holds the channel
 * plus its current and next program. getChannelDetail serves an entry from ChannelDetailCache
 * while it is under 60 seconds old, and otherwise fetches and caches it. getAllChannelDetails
 * keeps its own 60-second snapshot list and fills it through AllChannelDetailCallback, which
 * writes to the same cache. Both paths hold the static sLock, and the instance fields
 * channelDetail, channels and trackerToken pass values between a request method and its callback.
 */
package com.velreren.video.player.lib2.data.provider;

import android.os.SystemClock;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.data.CarouselChannelDetail;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.model.ProgramCarousel;
import com.velreren.tvapi.vrs.result.ApiResultProgramListCarousel;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CarouselChannelDetailTask {
	private static final String TAG = "Player/Lib/Data/FetchAllCarouselChannelDetailTask";
	
	/**
	 * Holds the result of the latest getChannelDetail; it is reset to null before each fetch, so a
	 * request with no response yields null rather than a previous channel's detail.
	 */
	private CarouselChannelDetail channelDetail;
	/**
	 * Copy of VideoProvider.carouselChannels taken at each all-details refresh; the callback
	 * iterates this copy, so the ids it looks up match the ids that were sent.
	 */
	private List<ChannelCarousel> channels= new ArrayList<ChannelCarousel>();
	private List<CarouselChannelDetail> allChannelDetails = new ArrayList<CarouselChannelDetail>(1000); 
	/**
	 * Token from recordRoutineStart, kept so the callback closes the same tracked routine.
	 */
	private long trackerToken;
	/**
	 * Together with allDetailsFetched, marks the last all-details refresh for the 60-second reuse
	 * window.
	 */
	private long allDetailsFetchTime = SystemClock.elapsedRealtime();
	private AtomicBoolean allDetailsFetched = new AtomicBoolean(false);
	private static Object sLock = new Object();
	
	/**
	 * Fills allChannelDetails from a multi-channel response: for each channel in the copy, the
	 * first returned program becomes current and the second, if any, becomes next. A channel with
	 * no programs still gets a detail with neither set. Each detail also goes into
	 * ChannelDetailCache under the channel id as text, so getChannelDetail can reuse it.
	 */
	final class AllChannelDetailCallback implements IVrsCallback {
		@Override
		public final void onSuccess(ApiResult result) {
			ApiResultProgramListCarousel response = (ApiResultProgramListCarousel) result;
			
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "VrsHelper.nextProgramCarousel.onSuccess(" + response + ")");
			}
			
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "getAllChannelDetails Lock is " + "onSuccess" + sLock);
			}
			
			if (response != null) {
				GlobalPerformanceTracker.instance().recordRoutineEnd(
						"FetchAllCarouselChannelDetailTask",
						trackerToken,
						"vrs_nextProgramCarousel",
						"allChannelDetail",
						2,
						null,
						ApiTimesUtils.convertRequestTimes(response.getRequestTimes()),
						response.getParseTime(),
						false);
				if (!ListUtils2.isListEmpty(channels)) {
					
					for (ChannelCarousel c : channels) {
						List<ProgramCarousel> programs = response.getProgramsByChannelId(c.id);
						CarouselChannelDetail detail = new CarouselChannelDetail(c);
						if (!ListUtils2.isListEmpty(programs)) {
							detail.setCurrentProgram(programs.get(0));
							if (programs.size() > 1) {
								detail.setNextProgram(programs.get(1));
							}
						}
						allChannelDetails.add(detail);
						
						// cache
						ChannelDetailCache.getInstance().put(String.valueOf(c.id), detail);
					}
					
					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "nextProgramCarousel.onSuccess, allDetails.size=" + allChannelDetails.size());
					}
				}
			}
		}

		@Override
		public final void onException(ApiException e) {
			LogUtils.e(TAG, "VrsHelper.nextProgramCarousel.onException(" + e + ")");
			if (e != null) {
				GlobalPerformanceTracker.instance().recordRoutineEnd(
						"FetchAllCarouselChannelDetailTask",
						trackerToken,
						"vrs_nextProgramCarousel",
						"allChannelDetail",
						3,
						null,
						ApiTimesUtils.convertRequestTimes(e.getRequestTimes()),
						e.getParseTime(),
						false);
			}
		}
	}
	
	private static CarouselChannelDetailTask sInstance = null;
	
	private CarouselChannelDetailTask() {
	}
	
	/*
	 * We wanna at most one job of this type.
	 */
	public static synchronized CarouselChannelDetailTask getInstance() {
		// Only one instance is created even when first calls race, because the method locks the
		// class.
		if (sInstance == null) {
			sInstance = new CarouselChannelDetailTask();
		}
		return sInstance;
	}
	
	/**
	 * Returns one channel's detail, from the cache when fresh or from a single-channel request
	 * otherwise; channel must be non-null since its id is read at once.
	 */
	public final CarouselChannelDetail getChannelDetail(final ChannelCarousel channel) {
		CarouselChannelDetail detailResult;
	
		synchronized (sLock) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "getChannelDetail Lock is " + sLock);
			}
			
			ChannelDetailCache cache = ChannelDetailCache.getInstance();
			final String channelId = String.valueOf(channel.id);
			// An entry is stale once elapsedRealtime reaches its timestamp plus 60000 ms: an entry
			// stamped at 100000 is served through 159999 and refetched at 160000.
			if (cache.get(channelId) == null
					|| (SystemClock.elapsedRealtime() >= cache.get(channelId).getTimestamp() + 60 * 1000L)) {
				// cache is invalid, we need to fetch data
				trackerToken = GlobalPerformanceTracker.instance().recordRoutineStart(
						"FetchAllCarouselChannelDetailTask");
				
			
				channelDetail = null;
				VrsHelper.nextProgramCarousel.callSync(new IVrsCallback() {
					@Override
					public final void onSuccess(ApiResult result) {
						ApiResultProgramListCarousel response = (ApiResultProgramListCarousel) result;
						if (response != null) {
							GlobalPerformanceTracker.instance().recordRoutineEnd(
									"FetchAllCarouselChannelDetailTask",
									trackerToken,
									"vrs_nextProgramCarousel",
									channelId,
									2,
									null,
									ApiTimesUtils.convertRequestTimes(response.getRequestTimes()),
									response.getParseTime(),
									false);
							// The lookup takes an int id, so the text id is parsed back, giving -1
							// if it cannot be parsed.
							List<ProgramCarousel> programs = response.getProgramsByChannelId(
									TimeUtils.parseInt(channelId, -1));
							
							CarouselChannelDetail detail = new CarouselChannelDetail(channel);
							if (!ListUtils2.isListEmpty(programs)) {
								detail.setCurrentProgram(programs.get(0));
								if (programs.size() > 1) {
									detail.setNextProgram(programs.get(1));
								}
							}
							ChannelDetailCache.getInstance().put(String.valueOf(channel.id), detail);
							channelDetail = detail;
							if (LogUtils.mIsDebug) {
								LogUtils.d(TAG, "getChannelDetail from web.");
							}
						}
					}
					@Override
					public final void onException(ApiException e) {
						if (e != null) {
							GlobalPerformanceTracker.instance().recordRoutineEnd(
									"FetchAllCarouselChannelDetailTask",
									trackerToken,
									"vrs_nextProgramCarousel",
									channelId,
									3,
									new JobError(e.getCode(), e),
									ApiTimesUtils.convertRequestTimes(e.getRequestTimes()),
									e.getParseTime(),
									false);
						}
					}
				}, channelId);
			} else {
				channelDetail = cache.get(channelId).getDetail();
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getChannelDetail from cache.");
				}
			}
			// Read after callSync returns, so it is whatever the callback assigned during that
			// call, or null when onException ran or the response was null.
			detailResult = channelDetail;
		}
	
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "getChannelDetail: channel=" + channel + ", channelDetail=" + detailResult);
		}
		return detailResult;
	}
	
	/**
	 * Returns details for all current channels, refreshing through one comma-separated request
	 * when the snapshot is stale or its size no longer matches.
	 */
	public final List<CarouselChannelDetail> getAllChannelDetails() {
		synchronized (sLock) {
			try {
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getAllChannelDetails Lock is " + sLock);
				}
				// The snapshot is reused only if it was filled within 60 seconds and has one
				// detail per current channel; a refresh that produced nothing leaves the list
				// empty, so with 12 channels the check 0 == 12 fails and the next call fetches
				// again.
				if (allDetailsFetched.get() &&
						(SystemClock.elapsedRealtime() < allDetailsFetchTime + 60 * 1000L) && allChannelDetails.size() == VideoProvider.carouselChannels.size()) {
					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "getAllChannelDetails return mAllChannelDetails" + sLock);
					}
					return allChannelDetails;
				}
				
				// The list is cleared in place, so a list handed to an earlier caller is this same
				// object and changes with it.
				allChannelDetails.clear();
				channels.clear();
				
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getAllChannelDetails VideoProvider.sAllChannels is " + VideoProvider.carouselChannels);
				}
				channels.addAll(VideoProvider.carouselChannels);
				
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getAllChannelDetails mChannels1 is " + channels);
				}
				
				final String channelIdList;
				String id = "";
				if (!ListUtils2.isListEmpty(channels)) {
					// Joins ids with a trailing comma each: ids 5, 7, 9 give "5,7,9,", which the
					// trim below cuts to "5,7,9".
					StringBuffer idBuffer = new StringBuffer();
					for (ChannelCarousel c : channels) {
						idBuffer.append(c.id + ",");
					}
					id = idBuffer.toString();
				}
				// The trim runs only when isAllEmpty reports text, so an empty channel list never
				// reaches substring with an end of -1.
				if (!TextUtils2.isAllEmpty(id)) {
					id = id.substring(0, id.length() - 1);
				}
				channelIdList = id;
				
				trackerToken = GlobalPerformanceTracker.instance().recordRoutineStart(
						"FetchAllCarouselChannelDetailTask");
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getAllChannelDetails Lock is " + sLock + "channelIdList is " + channelIdList);
				}
			
				VrsHelper.nextProgramCarousel.callSync(new AllChannelDetailCallback(), channelIdList);
				// The flag and time are set once callSync returns, whatever the callback did; the
				// size check above then decides reuse.
				allDetailsFetched.set(true);
				allDetailsFetchTime = SystemClock.elapsedRealtime();
			
			} catch (ConcurrentModificationException e) {
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "catch block mChannels is " + channels);
				}
				e.printStackTrace();
			}
			return allChannelDetails;
		}
	}
}
