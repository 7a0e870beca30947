/*
 * Opens the USB device list from a broadcast, reusing the received intent and its extras; visits
 * not marked inside also clear the target task.
 */
package com.velreren.video.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AccessUsbDeviceListReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // NEW_TASK is required when starting an activity from a receiver's context.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        // Visits from outside start the list in a fresh task
        if (intent == null || !"visit_type_inside".equals(intent.getStringExtra("visit_type"))) {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
        intent.setClass(context, UsbDeviceListActivity.class);
        intent.setFlags(flags);
        context.startActivity(intent);
    }
}
