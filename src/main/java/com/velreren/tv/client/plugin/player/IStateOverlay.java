package com.velreren.tv.client.plugin.player;

/**
 * Each show call puts the overlay into one playback state. showError also carries the error and
 * its tip text.
 */
public interface IStateOverlay {

	/**
	 * show loading view
	 *
	 * @param text loading text tip
	 */
	void showLoading(final String text);

	/**
	 * show playing view
	 *
	 * @param visible is controller shown or hidden
	 */
	void showPlaying(final boolean visible);

	/**
	 * show paused view
	 *
	 */
	void showPaused();
	
	/**
	 * show ad playing view
	 */
	void showAdPlaying(int countDownValue);

	/**
	 * show stopped view
	 *
	 */
	void showStopped();

	/**
	 * show completed view
	 *
	 */
	void showCompleted();

	/**
	 * show error view
	 *
	 * @param error the {@link ISdkError} element
	 * @param text error text tip
	 */
	void showError(final ISdkError error, final String text);

}
