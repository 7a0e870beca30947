/*
 * Supplies the detail screen's grid pager layout: adapter class, columns, rows, item size,
 * spacing, background and zoom ratio, which GuessLikeViewController reads in initAlbumPager to set
 * up its pager.
 */
package com.velreren.video.ui.detail;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.widget.view.GridViewPager;

public interface IPagerConfig4Detail {

	/**
	 * Class of the grid adapter used by the pager.
	 */
	Class<?> getAdapterClass();

	int getNormalBgResId();

	int getFocusBgResId();

	int getItemBgResId();

	float getItemZoomRatio();

	int getNumOfCol();

	int getNumOfRow();

	int getItemContentWidth();

	int getItemContentHeight();

	int getItemContentSpacing();

	boolean isInnerBackground();

	void ensureInitialized();

	void log(GridViewPager<?> pager);

	int getDataPageLimit(IVideo current);

	int getOffScreenPageLimit();
}
