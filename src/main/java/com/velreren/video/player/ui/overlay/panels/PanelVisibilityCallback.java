/*
 * Callback told when a panel shows, hides or changes its enabled state.
 */
package com.velreren.video.player.ui.overlay.panels;

public interface PanelVisibilityCallback {
	void onShow();

	void onHide();

	void onEnabledChanged(boolean enabled);
}
