package com.velreren.video.helper;

/**
 * Network states: STATE_NONE, the wifi and wired ones connected (NORMAL) or connected without
 * reaching the internet (ERROR).
 */
public interface INetWorkManager {
	int STATE_NONE = 0;
	int STATE_WIFI_NORMAL = 1;
	int STATE_WIRED_NORMAL = 2;
	int STATE_WIFI_ERROR = 3;
	int STATE_WIRED_ERROR = 4;

	interface StateCallback {
		void getStateResult(int state);
	}

	interface OnNetStateChangedListener {
		void onStateChanged(int oldState, int newState);
	}
}
