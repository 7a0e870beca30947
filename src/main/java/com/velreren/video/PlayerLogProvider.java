/*
 * Fetches the player log text from the feature manager and echoes it to the debug log, returning
 * null if the lookup throws.
 */
package com.velreren.video;

import com.velreren.video.player.feature.PlayerFeatureManager;
import com.velreren.video.utils.LogUtils;

public class PlayerLogProvider
{
  /**
   * Static synchronized, so concurrent callers fetch the log one at a time.
   */
  public static synchronized String getPumaLog()
  {
    String pumaLog;
    try {
    	pumaLog = PlayerFeatureManager.getInstance().getPumaLog();
    } catch (Exception e) {
    	e.printStackTrace();
    	pumaLog = null;
    }
    if (LogUtils.mIsDebug)
      LogUtils.d("QiyiPlayerLogProvider", "getPumaLog():\n" + pumaLog);
    return pumaLog;
  }
}
