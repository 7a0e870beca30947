/*
 * Initializes the app store manager with the app context, the configured app store package name
 * and the context's app store init parameters.
 */
package com.velreren.video.startup.tasks;

import com.ixrerix.tvappstore.AppStoreManager;
import com.velreren.video.AppContext;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.utils.LogUtils;

public class AppStoreInitTask implements Runnable
{
  public void run()
  {
    LogUtils.d("startup/AppStoreInitTask", "initAppStoreManager");
    try
    {
      AppContext localAppContext = AppContext.getInstance();

      AppStoreManager.getInstance().init(localAppContext.getContext(), PlayerConfigProvider.getConfig().getAppStorePkgName(), localAppContext.getAppStoreInitParam());
      return;
    }
    catch (Exception localException)
    {
      LogUtils.e("startup/AppStoreInitTask", "initAppStoreManager() ---> mAppStoreManager e:", localException);
    }
  }
}
