/*
 * Callback with a single no-argument hook that is invoked for a panel action.
 */
package com.velreren.video.player.ui.overlay.panels;

public interface PanelActionListener {
	public void onPanelAction();
}
