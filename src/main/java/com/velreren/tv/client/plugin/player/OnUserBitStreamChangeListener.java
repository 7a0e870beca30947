package com.velreren.tv.client.plugin.player;

import android.view.View;

/**
 * The user bit-stream change listener
 *
 */
public interface OnUserBitStreamChangeListener {

	/**
	 * user bit-stream change event
	 * param: bitStream - the selected new bit-stream
	 *
	 * @param overlay
	 */
	void onBitStreamChange(final View overlay, final BitStream bitStream);
}
