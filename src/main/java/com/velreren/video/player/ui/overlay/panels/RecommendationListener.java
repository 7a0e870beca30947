/*
 * Callback for actions on recommended content: a video can be selected, focused, previewed or
 * played, and a star record can be selected.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.sdk.player.data.IStarData;
import com.velreren.sdk.player.data.IVideo;

public interface RecommendationListener {

	public void onVideoSelected(IVideo video);
	
	public void onVideoFocused(IVideo video);
	
	public void onVideoPreview(IVideo video);

	public void onStarSelected(IStarData record);
	
	public void onVideoPlayed(IVideo video);

}
