package com.iqiyi.sdk.android.pushservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push library's service: it keeps running when started but holds no connection
 * to a push server, so no message arrives through it.
 */
public class PushService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Debug.messageLog(PushConstants.SERVICE_NAME, "started " + intent);
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
