/*
 * Initializes project utilities first, then the web layer through a new WebInitializer.
 */
package com.velreren.video.startup.tasks;

import com.velreren.video.project.util.ProjectUtils;
import com.velreren.video.ui.web.webutil.WebInitializer;

public class WebInitTask implements Runnable
{
  public void run()
  {
    ProjectUtils.init();
    new WebInitializer().init();
  }
}
