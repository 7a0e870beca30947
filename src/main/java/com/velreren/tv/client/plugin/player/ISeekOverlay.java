package com.velreren.tv.client.plugin.player;

/**
 * Progress calls report playback position. The notify calls report user dragging, which the seek
 * listener forwards.
 */
public interface ISeekOverlay {

	/**
	 * set movie max progress
	 *
	 * @param maxProgress max progress
	 */
	void setMaxProgress(final int maxProgress, final int maxSeekableProgress);

	/**
	 * set movie head and tail progress to progress bar
	 *
	 * @param headProgress head progress
	 * @param tailProgress tail progress
	 */
	void setHeadAndTailProgress(final int headProgress, final int tailProgress);

	/**
	 * set movie current progress
	 *
	 * @param progress the current progress of movie
	 */
	void setProgress(final int progress);

	/**
	 * set movie buffered progress
	 *
	 * @param progress the current buffer progress
	 */
	void setSecondaryProgress(final int progress);

	/**
	 * set movie is seekable
	 *
	 * @param seekable if the movie is seekable, true, otherwise false
	 */
	void setSeekEnabled(final boolean seekable);


	/**
	 * get the current progress of the movie
	 * @return the current progress
	 */
	int getProgress();

	/**
	 * notify user begin to drag seek bar
	 *
	 * @param position current drag position
	 */
	void notifyUserSeekBegin(final int position);

	/**
	 * notify user has stop dragging seek bar
	 *
	 * @param position current dragged position
	 */
	void notifyUserSeekEnd(final int position);

	/**
	 * set user seek listener to this overlay
	 *
	 * @param listener the {@link OnUserSeekListener} element
	 */
	void setOnUserSeekListener(final OnUserSeekListener listener);
}
