/*
 * Wraps AdApi.requestAd for one stored profile. Any exception is logged and turned into a null
 * result.
 */
package com.velreren.video.player.lib2.utils.ad;

import com.velreren.sdk.player.AdRequestInfo;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.video.utils.LogUtils;

public final class AdController
{
  private AdCallback callback;
  private IPlayerLibProfile profile;

  public AdController(AdCallback callback, IPlayerLibProfile profile)
  {
    this.callback = callback;
    this.profile = profile;
  }

  /**
   * Returns the raw ad response, or null when the request throws, so callers must handle null.
   */
  public final String getAd2(AdRequestInfo info)
  {
    if (LogUtils.mIsDebug)
      LogUtils.i("AdController", "getAd(" + info + ")");
    String result = null;
    try
    {
      result = AdApi.requestAd(this.profile, info);
    }
    catch (Exception e)
    {
      LogUtils.e("AdController", "getAd Exception!");
    }
    return result;
  }

  /**
   * Has no methods; the constructor only stores it.
   */
  public static abstract interface AdCallback
  {
  }
}
