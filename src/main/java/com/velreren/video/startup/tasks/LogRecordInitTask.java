/*
 * Starts log record setup on a new thread, so run returns without waiting for it.
 */
package com.velreren.video.startup.tasks;

import com.velreren.video.utils.LogUtils;

public class LogRecordInitTask implements Runnable
{
  public void run()
  {
	  LogUtils.d("LogRecordInitTask", "LogRecordInitTask execute");
	  new Thread(new LogRecordInitRunnable(this)).start();
  }
}
