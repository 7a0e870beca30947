/*
 * Notified with the hint view's parent when a full-screen hint appears or goes away.
 */
package com.velreren.tv.client.plugin.player;

import android.view.View;

public interface OnFullScreenHintChangedListener {
	
	void onHintShown(final View hintViewParent);

	void onHintDismissed(final View hintViewParent);
}
