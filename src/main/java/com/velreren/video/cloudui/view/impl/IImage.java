/*
 * Declares an image element's properties as getters and setters: scale type, gravity, lazy
 * loading, the picture given as a name, drawable or movie, visibility, size and the four margins.
 * A bitmap and a resource id can only be set, not read back; what they become is left to the
 * implementing class.
 */
package com.velreren.video.cloudui.view.impl;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;

import com.velreren.video.cloudui.Gravity4CuteImage;
import com.velreren.video.cloudui.ScaleType4CuteImage;

/**
 * An image element drawn inside a CloudView: its picture, placement and size.
 */
public interface IImage {

	ScaleType4CuteImage getScaleType();

	void setScaleType(ScaleType4CuteImage scaleType);

	Gravity4CuteImage getGravity();

	void setGravity(Gravity4CuteImage gravity);

	boolean isLazyLoad();

	void setLazyLoad(boolean lazyLoad);

	String getDrawableName();

	void setDrawableName(String drawableName);

	Drawable getDrawable();

	void setDrawable(Drawable drawable);

	Movie getMovie();

	void setMovie(Movie movie);

	void setBitmap(Bitmap bitmap);

	void setResourceId(int resId);

	int getVisible();

	void setVisible(int visible);

	int getWidth();

	void setWidth(int width);

	int getHeight();

	void setHeight(int height);

	int getMarginLeft();

	void setMarginLeft(int marginLeft);

	int getMarginTop();

	void setMarginTop(int marginTop);

	int getMarginRight();

	void setMarginRight(int marginRight);

	int getMarginBottom();

	void setMarginBottom(int marginBottom);
}
