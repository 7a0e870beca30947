/*
 * Reacts to network changes for CommonInitTask: moving to type 1 or 2 calls onNetworkConnected and
 * then initWithNetwork with the app context, while type 0 and any other type do nothing.
 */
package com.velreren.video.startup.tasks;

import android.content.Context;

import com.velreren.video.AppContext;
import com.velreren.video.utils.INetWorkManager;
import com.velreren.video.utils.LogUtils;

 class NetStateListener implements INetWorkManager.OnNetStateChangedListener
{
	
	@Override
	public void onStateChanged(int oldType, int newType)
	{
	  LogUtils.d("startup/CommonInitTask", "registerNetworkStatusChanged from " + oldType + " to " + newType);
	  switch (newType) {
	  case 0:
	    break;
	  // No break follows, but this is the last group, so types 1 and 2 share one path.
	  case 2:
	  case 1:
	    commonTask.onNetworkConnected();
	    Context context = AppContext.getInstance().getContext();
	    commonTask.initWithNetwork(context);
	  }
	}

	NetStateListener(CommonInitTask parent){
	  	this.commonTask = parent;
	  }
	
	final CommonInitTask commonTask;
}
