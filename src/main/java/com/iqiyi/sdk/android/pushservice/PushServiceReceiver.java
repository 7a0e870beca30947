/*
 * Restarts the push service after boot: on BOOT_COMPLETED it starts PushService through a
 * package-scoped Intent, and ignores any other action or a null intent.
 */
package com.iqiyi.sdk.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushServiceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent mIntent) {
		if (null != mIntent) {
			String aciton = mIntent.getAction();
			// Debug.on() runs for every non-null intent, before the action is checked.
			Debug.on();
			if (null != aciton) {
				if (aciton.equals("android.intent.action.BOOT_COMPLETED")) {
					Debug.messageLog("iQiyiPushService", "Intent.ACTION_BOOT_COMPLETED call");
					// The action is the PushService class name; a service intent must name its package.
					Intent mIntentPushService = new Intent(PushService.class.getName());
					mIntentPushService.setPackage(context.getPackageName());
					context.startService(mIntentPushService);
				}
			}
		}
	}
}
