/*
 * Passes video data changes on to the control-button panel. After masking, only data type 1 posts
 * a refresh task to the panel's handler, so refreshButtons runs on that handler's thread.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.sdk.player.data.IVideo;

class CtrlButtonDataListener implements IVideo.OnVideoDataChangedListener {
	final CtrlButtonPanel panel;
	CtrlButtonDataListener(CtrlButtonPanel panel) {
		this.panel = panel;
	}
    /**
     * Implementation of {@link IVideo.OnVideoDataChangedListener#onVideoDataChanged(int)}.
     */
	public void onVideoDataChanged(int dataType) {
		dataType &= 0xfff;
		if (1 == dataType) {
			panel.handler.post(new CtrlButtonRefreshTask(this));
		}
	}

	public void onException(int dataType) {
	}
}
