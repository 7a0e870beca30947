/*
 * Runnable that launches another installed app by package name, getting its launch intent through
 * the helper's context and starting it as a new task.
 */
package com.velreren.video.voice;

import android.content.Intent;

import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.utils.LogUtils;

class LaunchAppRunnable
  implements Runnable
{
  final OpenAppHelper helper;
  private final String mPackageName;

  LaunchAppRunnable(OpenAppHelper helper, String packageName)
  {
    this.helper = helper;
    this.mPackageName = packageName;
  }

  public void run() {
    if (LogUtils.mIsDebug)
      LogUtils.d("OpenAppHelper", "AppRunnable.run() mPackageName=" + this.mPackageName);
    try
    {
      // For a package with no launch entry this yields null, the next line throws, and the catch
      // below only prints it, so nothing starts.
      Intent intent = helper.context.getPackageManager().getLaunchIntentForPackage(this.mPackageName);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ActivityNavigator.startActivity(helper.context, intent);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
