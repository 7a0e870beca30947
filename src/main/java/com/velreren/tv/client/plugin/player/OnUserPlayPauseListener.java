package com.velreren.tv.client.plugin.player;

import android.view.View;

/**
 * Three styles of callback. An overlay with one toggle button uses onPlayPause. An overlay with
 * separate buttons uses onPlay and onPause.
 */
public interface OnUserPlayPauseListener {

	/**
	 * notify play pause button pressed event.
	 *
	 * the overlay layout should be play when on pause and perform this listener when user pressed play button
	 */
	void onPlay(final View overlay);

	/**
	 * notify play pause button pressed event.
	 *
	 * the overlay layout should be pause when on playing and perform this listener when user pressed pause button
	 */
	void onPause(final View overlay);

	/**
	 * notify play pause button pressed event.
	 *
	 * the overlay layout should be play and pause set by self and perform this listener if user pressed play or pause button
	 */
	void onPlayPause(final View overlay);
}
