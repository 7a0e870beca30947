/*
 * Shows or hides a text tip on an overlay.
 */
package com.velreren.tv.client.plugin.player;

public interface ITipOverlay {

	void showTip(final CharSequence tip);

	void hideTip();
}
