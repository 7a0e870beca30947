/*
 * Overlay callback that is also told when the panel's video changes and when the panel shows or
 * hides.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.player.ui.overlay.OverlayCallback;

public interface PanelViewCallback extends OverlayCallback {
	public void onVideoChange(IVideo v);
	
	public void onPanelShow();
	
	public void onPanelHide();

	
}
