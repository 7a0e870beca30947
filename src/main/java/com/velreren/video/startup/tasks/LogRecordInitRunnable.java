/*
 * Initializes the log record feature provider with the app context and then logs that it ran;
 * LogRecordInitTask runs it on a thread of its own.
 */
package com.velreren.video.startup.tasks;

import com.velreren.video.AppContext;
import com.velreren.video.project.logrecord.LogRecordFeatureProvider;
import com.velreren.video.utils.LogUtils;

class LogRecordInitRunnable
  implements Runnable
{
	 LogRecordInitRunnable(LogRecordInitTask parent)
	{
		
		this.owner=parent;
	}

	
	public void run()
	{
	  LogRecordFeatureProvider.getInstance().init(AppContext.getInstance().getContext());
	  LogUtils.d("LogRecordInitTask", "LogRecordFeatureProvider execute");
	}
	
	 final LogRecordInitTask owner;
}
