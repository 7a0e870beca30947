package com.velreren.tv.client.plugin.player;

import android.view.View;

/**
 * The user skip head-tail change listener
 *
 */
public interface OnUserSkipHeadTailChangeListener {

	/**
	 * checked carries the new state of the skip head-tail option.
	 */
	void onSkipChange(final View overlay, final boolean checked);
}
