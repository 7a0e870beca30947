/*
 * Tracks the network state through one shared instance. initNetWorkManager stores the context,
 * takes a first reading and registers for connectivity broadcasts. Every reading goes through
 * getNetState, which also overwrites mState, so the receiver keeps the previous value before
 * reading and calls a snapshot of the listeners only when old and new differ. Both checkNetWork
 * variants read on a new thread and post the answer to the main looper.
 */
package com.velreren.video.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The network state from the system's connectivity service, and the listeners told of each change.
 */
public class NetWorkManager implements INetWorkManager {
	private static final NetWorkManager gInstance = new NetWorkManager();
	private Context mContext;
	/**
	 * The last state read, and the receiver's old value. It stays STATE_NONE until
	 * initNetWorkManager or another reading runs.
	 */
	private int mState = STATE_NONE;
	private final List<OnNetStateChangedListener> mListeners = new ArrayList<OnNetStateChangedListener>();
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	public interface OnCheckNetWorkListener {
		void onFinished(boolean available);
	}

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Taken before getNetState runs, because getNetState replaces mState with the new
			// reading.
			int oldState = mState;
			int newState = getNetState();
			if (oldState != newState) {
				List<OnNetStateChangedListener> listeners;
				synchronized (mListeners) {
					// The listeners are copied under the lock, so no lock is held while they run,
					// and a listener may register or unregister inside onStateChanged without
					// disturbing the loop.
					listeners = new ArrayList<OnNetStateChangedListener>(mListeners);
				}
				for (OnNetStateChangedListener listener : listeners) {
					listener.onStateChanged(oldState, newState);
				}
			}
		}
	};

	public static NetWorkManager getInstance() {
		return gInstance;
	}

	public void initNetWorkManager(Context context) {
		mContext = context;
		mState = getNetState();
		// This must run before readings mean anything, because without a context getNetState
		// answers STATE_NONE.
		context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public int getNetState() {
		int state = STATE_NONE;
		if (mContext != null) {
			ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
			if (info != null && info.isConnected()) {
				// Any connected type other than Wi-Fi, such as Ethernet or mobile, counts as
				// wired. Only the two NORMAL states ever come out of here.
				state = info.getType() == ConnectivityManager.TYPE_WIFI ? STATE_WIFI_NORMAL : STATE_WIRED_NORMAL;
			}
		}
		mState = state;
		return state;
	}

	/** Checks on a worker thread and answers on the main thread, where listeners touch their views. */
	public void checkNetWork(final StateCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final int state = getNetState();
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.getStateResult(state);
					}
				});
			}
		}).start();
	}

	public void checkNetWork(final OnCheckNetWorkListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final int state = getNetState();
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						// Available means either NORMAL state. STATE_NONE and both ERROR states
						// give false.
						listener.onFinished(state == STATE_WIFI_NORMAL || state == STATE_WIRED_NORMAL);
					}
				});
			}
		}).start();
	}

	public String getWifiSsid() {
		// The answer is null when init has not run, when the service is missing or when there is
		// no connection info.
		WifiManager wm = mContext != null ? (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE) : null;
		WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
		return info != null ? info.getSSID() : null;
	}

	public void registerStateChangedListener(OnNetStateChangedListener listener) {
		synchronized (mListeners) {
			// Registering the same listener twice keeps one entry, so it hears each change once.
			if (!mListeners.contains(listener)) {
				mListeners.add(listener);
			}
		}
	}

	public void unRegisterStateChangedListener(OnNetStateChangedListener listener) {
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}
}
