/*
 * Declares the contract for the on-screen player controller. Beyond the inherited
 * three-dimensional, seek-overlay and volume-view roles, it takes video info and source type,
 * buffer percent, network speed, play, pause and buffering states, key events, tip and header
 * visibility, an ad countdown provider, subtitle text and a user play/pause listener.
 */
package com.velreren.video.player.project.ui;

import android.view.KeyEvent;

import com.velreren.tv.client.plugin.player.ISeekOverlay;
import com.velreren.tv.client.plugin.player.OnUserPlayPauseListener;
import com.velreren.video.utils.SourceType;

public interface IMediaController extends ThreeDimensional, ISeekOverlay, IVolumeView{

	void setVideoInfo(String videoName, int index, int batchSize, SourceType sourceType);

	void setIsFullScreenMode(boolean fullScrean3D);

	void setBufferPercent(int percent);

	void setNetSpeed(long speed);

	void showPlaying(boolean showIcon);

	void showPaused();

	void showBuffering();

	boolean dispatchKeyEvent(KeyEvent event);

	boolean isShown();

	void hide();

	void showTip(String tip);

	void hideTip();

	void showHeader();

	void hideHeader();

	void hideBuffering();

	void setOnUserPlayPauseListener(OnUserPlayPauseListener listener);
	
	void showAdPlaying(CountDownTimeProvider provider);
	
	void setSubtitle(String subtitle);
}
