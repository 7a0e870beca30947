/*
 * Runnable that, when run, asks the given home activity's controller to start loading through its
 * data loader; the AppContext is stored alongside it.
 */
package com.velreren.video;

import com.velreren.video.home.HomeActivity;

class HomeTask
  implements Runnable
{
  final AppContext appContext;
  final HomeActivity activity;

  HomeTask(AppContext paramAppContext, HomeActivity paramHomeActivity)
  {
    this.appContext = paramAppContext;
    this.activity = paramHomeActivity;
  }

  public void run()
  {
    activity.homeController.dataLoader.load();
  }
}
