package com.velreren.video.ui.album4.common;

public interface NetworkStateListener {
	/** isChanged is true when the network came or went since the last call. */
	void onNetworkChanged(boolean isChanged);
}
