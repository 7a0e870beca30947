/*
 * Seek callbacks from an overlay, each passing the overlay view and the current position.
 */
package com.velreren.tv.client.plugin.player;

import android.view.View;

public interface OnUserSeekListener {

	void onProgressChanged(final View overlay, final int position);

	void onSeekBegin(final View overlay, final int position);

	void onSeekEnd(final View overlay, final int position);

}
