/*
 * Broadcast receiver that, for each broadcast, starts a new thread running ReceiverTask, which
 * calls the helper's refresh.
 */
package com.velreren.video.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velreren.video.utils.LogUtils;

class OpenAppReceiver extends BroadcastReceiver {

	final OpenAppHelper helper;

	OpenAppReceiver(OpenAppHelper helper) {
		this.helper = helper;
	}

	public void onReceive(Context context, Intent intent) {
		if (LogUtils.mIsDebug)
			LogUtils.d("OpenAppHelper", "mReceiver.onReceive(" + intent + ")");
		// The refresh runs off the receiver's thread, so onReceive returns before it finishes.
		new Thread(new ReceiverTask(this)).start();
	}
}
