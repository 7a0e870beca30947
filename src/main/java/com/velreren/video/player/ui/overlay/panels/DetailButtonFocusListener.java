/*
 * Receives a DetailButtonKeyFront mode and a key code when detail buttons change.
 */
package com.velreren.video.player.ui.overlay.panels;

public interface DetailButtonFocusListener {
	
	void onDetailButtonChanged(CtrlButtonPanel.DetailButtonKeyFront mode, int keyCode);
}
