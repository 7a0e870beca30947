/*
 * Notified with the overlay view when the user asks to replay.
 */
package com.velreren.tv.client.plugin.player;

import android.view.View;

public interface OnUserReplayListener {
	void onReplay(final View overlay);
}
