/*
 * Registers a connectivity broadcast receiver while a listener is set, and on each broadcast
 * compares the current availability with the last one seen. The listener is called on every
 * broadcast, with true only when availability flipped.
 */
package com.velreren.video.ui.album4.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.velreren.video.utils.NetUtils;

/** Tells its listener when the network comes or goes, while registered. */
public class NetworkPrompt {
	private final Context context;
	private NetworkStateListener listener;
	private boolean available;
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			boolean now = NetUtils.isNetworkAvailable(context);
			boolean changed = now != available;
			available = now;
			if (listener != null) {
				listener.onNetworkChanged(changed);
			}
		}
	};

	public NetworkPrompt(Context context) {
		this.context = context;
	}

	public void registerListener(NetworkStateListener listener) {
		// An earlier non-null listener is removed and its receiver unregistered before the new
		// registration.
		unregisterListener();
		this.listener = listener;
		// The baseline is taken at registration, so the first broadcast reports a change only if
		// the state differs from now.
		available = NetUtils.isNetworkAvailable(context);
		context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void unregisterListener() {
		if (listener != null) {
			listener = null;
			context.unregisterReceiver(receiver);
		}
	}
}
