/*
 * Runs the panel's data work on the given looper's thread. Each message code selects a BottomPanel
 * handler. Data that arrives while the panel is hidden is only recorded as a bit in
 * postponeDataType, for handlePostponeData to process later through message 10.
 */
package com.velreren.video.player.ui.overlay.panels;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.data.IVideo;

class PanelMessageHandler extends Handler {
	final BottomPanel panel;
	PanelMessageHandler(BottomPanel panel, Looper looper) {
		super(looper);
		this.panel = panel;
	}

	// Data arriving while the panel is hidden is remembered as a bit in postponeDataType.
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			panel.handlePostponeData(msg.arg1);
			break;

		case 1:
			// Episode data is handled at once if the panel is shown or the current video is a TV
			// series, even while the panel is hidden.
			if (panel.panelShown || panel.currentVideo.isTvSeries()) {
				panel.handleEpisodeDataReady((IVideo) msg.obj);
			} else {
				// The postpone bits differ from the message codes: code 1 sets 0x1, code 2 sets
				// 0x2, code 3 sets 0x4, code 6 sets 0x8 and code 7 sets 0x10.
				panel.postponeDataType |= 1;
			}
			break;

		case 4:
			panel.handleEpisodeContentCreated();
			break;

		case 2:
			if (panel.panelShown) {
				panel.handleRecommendDataReady((IVideo) msg.obj);
			} else {
				panel.postponeDataType |= 2;
			}
			
			break;

		case 8:
			panel.handleRecommendContentCreated();
			break;
		
		case 3:
			if (panel.panelShown) {
				panel.handleSuperAlbumDataReady((IVideo) msg.obj);
			} else {
				panel.postponeDataType |= 4;
			}
			
			break;
		
		case 6:
			if (panel.panelShown) {
				panel.handleStarListDataReady((IVideo) msg.obj);
			} else {
				panel.postponeDataType |= 8;
			}
			
			break;
		case 7:
			if (panel.panelShown) {
				panel.handleArticleListDataReady((IVideo) msg.obj);
			} else {
				panel.postponeDataType |= 0x10;
			}
			
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}

}
