/*
 * Runnable that, when run, takes the recommendation at its fixed position from the panel's current
 * video and passes it to onVideoSelected of every registered panel listener. The list is read at
 * run time, not at construction.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.sdk.player.data.IVideo;

class RecommendationNotifyTask implements Runnable {
	final BottomPanel panel;
	
	private int position = 0;
	
	public RecommendationNotifyTask (BottomPanel panel, int pos) {
		this.panel = panel;
		position = pos;
	}
	
	public void run() {
		IVideo video = panel.currentVideo.getRecommendations().get(position);
		for (RecommendationListener callback: panel.panelListeners) {
			callback.onVideoSelected(video);
		}
	}
}
