/*
 * Loads display records for a video's stars and attaches them to the video. onRun removes
 * duplicate star ids, keeps at most ten, and calls the stars API once per id with a
 * StarListCallback. Each callback that gets data calls back into addToStarList, which builds an
 * IStarData and appends it to starList. After the loop, a non-empty starList is set on the video.
 * The job then always reports success, however many lookups failed.
 */
package com.velreren.video.player.data.detail;

import com.velreren.sdk.player.data.IStarData;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoItemFactory;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.player.feature.PlayerFeatures;
import com.velreren.video.player.utils.VideoStarUtils;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailStarListJob extends PerfVideoJob
{
	IVideoItemFactory itemFactory = PlayerFeatures.getInstance().getPlayerSdk().getVideoItemFactory();
	/**
	 * Filled by addToStarList from StarListCallback while onRun loops, then given to the video
	 * once the loop ends.
	 */
	List<IStarData> starList = new ArrayList<>();

	public DetailStarListJob(IVideo paramIVideo, VideoJobListener paramVideoJobListener)
	{
		super("FetchDetailStarListJob", paramIVideo, paramVideoJobListener);
	}

	@Override
	public String getRequestId()
	{
		return getData().getTvId();
	}

	@Override
	public String getRequestName()
	{
		return "detail_stars";
	}

	@Override
	public void onRun(JobController jobController)
	{
		// Duplicates are removed before the cap, so all ten slots hold distinct ids.
		List<String> strStars = dedupeStarIds(VideoStarUtils.getStarIds(getData()));

		// Only the first 10 stars are fetched
		if (strStars.size() > 10)
			strStars = strStars.subList(0, 10);

		if (LogUtils.mIsDebug) {
			LogUtils.d("FetchDetailStarListJob", ">> onRun, strStars=" + strStars);
		}

		// Each synchronous call adds its result through addToStarList
		for (String strStar : strStars) {
			TVApi.stars.callSync(new StarListCallback(this, strStar), strStar);
		}

		// If no star was resolved, the video keeps whatever star list it already had rather than
		// getting an empty one.
		if (!CollectionUtils2.isEmpty(this.starList)) {
			((IVideo)getData()).setStarList(this.starList);
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d("FetchDetailStarListJob", "<< onRun, mStarList=" + this.starList);
		}

		// Success is reported even when every lookup failed, because StarListCallback only records
		// timing on failure.
		notifyJobSuccess(jobController);
	}

	// Removes duplicate ids, keeping the first occurrence order
	private List<String> dedupeStarIds(List<String> strStars) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("FetchDetailStarListJob", ">> correctStarIDList, list=" + strStars);
		}

		List strProcessStars = new ArrayList();
		// Keeps the first occurrence of each id in its original order, so [a, b, a, c] becomes [a,
		// b, c].
		for (String id : strStars) {
			if (!strProcessStars.contains(id)) {
				strProcessStars.add(id);
			}
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d("FetchDetailStarListJob", "<< correctStarIDList, list=" + strProcessStars);
		}
		return strProcessStars;
	}

	/**
	 * Stores the requested id together with the name and cover of the returned Star, so the id in
	 * the record is the one that was asked for, not one read from the Star.
	 */
	final void addToStarList(String id, Star star) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("FetchDetailStarListJob", ">> addToStarList, id=" + id + ", star=" + star);
		}

		String name = star.name;
		String imageUrl = star.cover;
		IStarData starData = this.itemFactory.createStarData(id, name, imageUrl);

		this.starList.add(starData);

		if (LogUtils.mIsDebug)
			LogUtils.d("FetchDetailStarListJob", "<< addToStarList, starData=" + starData);
	}
}
