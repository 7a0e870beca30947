package com.velreren.tv.client.plugin.player;

import android.graphics.Rect;
import android.view.SurfaceHolder;

/**
 * AbsMovieOverlay returns null holder and frame, so callers must allow for null.
 */
public interface ISurfaceOverlay {

	/**
	 * get the surface holder of this overlay
	 *
	 * @return the {@link SurfaceHolder} element
	 */
	SurfaceHolder getSurfaceHolder();

	/**
	 * get the view's rectangle of screen
	 *
	 * @return the {@link Rect} element
	 */
	Rect getViewScreenFrame();

	/**
	 * set the fixed size of player view
	 *
	 * @param width the set fixed width
	 * @param height the set fixed height
	 */
	void setFixedSize(final int width, final int height);

	/**
	 * reset the size of player view
	 *
	 */
	void setSizeFromLayout();

}
