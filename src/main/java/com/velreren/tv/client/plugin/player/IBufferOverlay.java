package com.velreren.tv.client.plugin.player;

/**
 * AbsMovieOverlay only logs these calls. A subclass must draw the buffering view itself.
 */
public interface IBufferOverlay {

	/**
	 * show buffering view
	 *
	 */
	void showBuffering();

	/**
	 * hide buffering view
	 *
	 */
	void hideBuffering();

	/**
	 * set current buffer percent
	 *
	 * @param percent
	 */
	void setBufferPercent(final int percent);

	/**
	 * set current net speed
	 *
	 * @param netSpeed current net speed
	 */
	void setNetSpeed(final long netSpeed);
}
