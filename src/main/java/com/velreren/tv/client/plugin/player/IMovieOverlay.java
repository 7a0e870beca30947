package com.velreren.tv.client.plugin.player;

import android.view.View;

import com.velreren.tv.client.plugin.activity.IActivityHooker;
import com.velreren.tv.client.plugin.event.OnSpecialEventListener;

/**
 * Joins every overlay role into one type. Since it extends IActivityHooker, an overlay can be
 * added to an ActivityHookerGroup.
 */
public interface IMovieOverlay
extends IThreeDimensional, IStateOverlay, ISurfaceOverlay, ISeekOverlay, IBufferOverlay, ITipOverlay,
ISubtitleOverlay, IActivityHooker, OnSpecialEventListener {

	/**
	 * get current overlay content view
	 *
	 * @return the content view or NULL if can not get it
	 */
	View getContentView();

	/**
	 * set current movie
	 */
	void setMovie(final IMovie movie);

	/**
	 * set user bit-stream change listener to this overlay
	 *
	 * @param listener the {@link OnUserBitStreamChangeListener} element
	 */
	void setOnUserBitStreamChangeListener(final OnUserBitStreamChangeListener listener);

	/**
	 * set user video change listener to this overlay
	 *
	 * @param listener the {@link OnUserVideoChangeListener} element
	 */
	void setOnUserVideoChangeListener(final OnUserVideoChangeListener listener);

	/**
	 * Like the other listener setters, this hands the overlay a callback to invoke on user action.
	 */
	void setOnUserReplayListener(final OnUserReplayListener replayListener);

	/**
	 * set user play-pause listener to this overlay
	 *
	 * @param listener the {@link OnUserPlayPauseListener} element
	 */
	void setOnUserPlayPauseListener(final OnUserPlayPauseListener listener);

	/**
	 * set user skip head-tail change listener to this overlay
	 *
	 * @param listener the {@link OnUserSkipHeadTailChangeListener} element
	 */
	void setOnUserSkipHeadTailChangeListener(final OnUserSkipHeadTailChangeListener listener);

	void setOnFullScreenHintChangedListener(final OnFullScreenHintChangedListener listener);

	/**
	 * Supplies the related movie list to show, such as episodes, a playlist or recommendations.
	 */
	void setAssociatives(final AssociativeData data);
}
