/*
 * Sets up multi-screen support: it turns debug mode off and sets the player version string, then
 * runs full init only when home data is already initialized and defers init otherwise.
 */
package com.velreren.video.startup.tasks;

import com.velreren.video.AppContext;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.utils.LogUtils;

public class MultiScreenInitTask implements Runnable
{
  public void run()
  {
    LogUtils.d("init/MultiScreenInitTask", "MultiScreen init");
   MultiScreenManager.getInstance().setDebugMode(false);
   MultiScreenManager.getInstance().setVersion(PlayerConfigProvider.getInstance().getSettings().getVersionString());
    if (HomeDataProvider.getInstance().isHomeDataInitialized())
    {
      MultiScreenManager.getInstance().init(AppContext.getInstance().getContext());
    }
    else
      MultiScreenManager.getInstance().deferInit();
  }
}
