/*
 * Receives a DetailButtonKeyFront mode together with a key code for detail-button keys.
 */
package com.velreren.video.player.ui.overlay.panels;

public interface DetailButtonKeyListener {
	
	void onDetailButtonKey(CtrlButtonPanel.DetailButtonKeyFront mode, int keyCode);
}
