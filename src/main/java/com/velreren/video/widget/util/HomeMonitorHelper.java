/*
 * Registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS as soon as it is constructed and calls the
 * listener only for the home-key reason.
 */
package com.velreren.video.widget.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches for the home key (the system closing its dialogs for reason "homekey") while home shows.
 */
public class HomeMonitorHelper {

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private Context context;
    private BroadcastReceiver receiver;

    public HomeMonitorHelper(final OnHomePressedListener listener, Context context) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Any other reason is ignored; a missing extra yields null, which never equals the
                // string.
                if ("homekey".equals(intent.getStringExtra("reason"))) {
                    listener.onHomePressed();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Call this when done; clearing the field makes a second call do nothing instead of
     * unregistering the same receiver twice, which Android rejects with an exception.
     */
    public void onDestory() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
