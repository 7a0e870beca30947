/*
 * Callback with a single no-argument hook that is invoked when a panel updates.
 */
package com.velreren.video.player.ui.overlay.panels;

public interface PanelUpdateCallback {
	public void onPanelUpdate();
}
