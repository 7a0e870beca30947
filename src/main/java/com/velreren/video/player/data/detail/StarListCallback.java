/*
 * Handles the result of one star lookup for DetailStarListJob, bound to a single requested star
 * id. It records the result time, then skips null or empty results. Otherwise it hands the first
 * Star to the owner's addToStarList. Failures are only timed and logged, so a failed star is
 * simply missing from the list.
 */
package com.velreren.video.player.data.detail;

import com.velreren.tvapi.tv2.model.Star;
import com.velreren.tvapi.tv2.result.ApiResultStars;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.LogUtils;

class StarListCallback
  implements IApiCallback<ApiResultStars>
{
  final DetailStarListJob owner;
  private String starId;

  StarListCallback(DetailStarListJob owner, String starId)
  {
    this.owner = owner;
    this.starId = starId;
  }

  @Override
  public void onSuccess(ApiResultStars stars) {
    if (LogUtils.mIsDebug)
      LogUtils.d("FetchDetailStarListJob", ">> stars.onSuccess, mID=" + this.starId);

    // Timing is recorded before the null check, so a null result is timed as well.
    owner.parseResultTime(stars);

    if (stars == null) {
      if (LogUtils.mIsDebug)
        LogUtils.d("FetchDetailStarListJob", "stars.onSuccess, result is null.");
      return;
    }

    if (CollectionUtils2.isEmpty(stars.data)) {
      if (LogUtils.mIsDebug)
        LogUtils.d("FetchDetailStarListJob", "stars.onSuccess, result.data is empty.");
      return;
    }

    if (LogUtils.mIsDebug) {
      LogUtils.d("FetchDetailStarListJob", "stars.onSuccess, result data size=" + stars.data.size());
    }

    // Only the first entry is used; any further entries in data are ignored.
    Star star = stars.data.get(0);

    if (LogUtils.mIsDebug) {
      LogUtils.d("FetchDetailStarListJob", "stars.onSuccess, result star=" + star);
    }

    owner.addToStarList(this.starId, star);
  }

  @Override
  public void onException(ApiException error)
  {
    if (LogUtils.mIsDebug) {
      LogUtils.d("FetchDetailStarListJob", ">> stars.onException, mID=" + this.starId);
    }

    // No failure is passed to the owner, so one failed lookup never stops the other ids or fails
    // the job.
    owner.parseExceptionTime(error);
  }
}
