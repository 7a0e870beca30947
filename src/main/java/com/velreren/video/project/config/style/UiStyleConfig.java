/*
 * Wraps an album list style and passes almost every query straight to it, so most values follow
 * whichever style the caller supplied. Two do not: the description text size and the rating bar
 * width come from fixed dimension resources through AppContextProvider, whatever the style says.
 * The wrapper keeps no other state, and its style cannot change after construction.
 */
package com.velreren.video.project.config.style;

import com.velreren.video.R;
import com.velreren.video.project.ui.IAlbumListUIStyle;
import com.velreren.video.ui.album4.utils.AppContextProvider;

/**
 * The look of a portrait album item (sizes, colours, backgrounds, rating bars), as the album list
 * style of the running config gives it.
 */
public class UiStyleConfig {
	private final IAlbumListUIStyle mStyle;

	/**
	 * style must be non-null; each delegating getter calls it without a check.
	 */
	public UiStyleConfig(IAlbumListUIStyle style) {
		mStyle = style;
	}

	public int getImageWidth() {
		return mStyle.getImageWidth();
	}

	public int getImageHeight() {
		return mStyle.getImageHeight();
	}

	public int getDescTextHeight() {
		return mStyle.getDescTextHeight();
	}

	public int getPItemTextSize() {
		return mStyle.getPItemTextSize();
	}

	public int getPItemOffset() {
		return mStyle.getPItemOffset();
	}

	public int getPortraitViewFocusBg() {
		return mStyle.getPortraitViewFocusBg();
	}

	public int getPortraitViewNormalBg() {
		return mStyle.getPortraitViewNormalBg();
	}

	/**
	 * This value ignores mStyle and is resolved from dimen_18sp on every call.
	 */
	public int getDescTextSize() {
		return AppContextProvider.getDimen(R.dimen.dimen_18sp);
	}

	/**
	 * This value ignores mStyle and is read from dimen_12dp on every call.
	 */
	public int getBarWidth() {
		return AppContextProvider.getDimen(R.dimen.dimen_12dp);
	}

	public int getPortraitViewFullBar() {
		return mStyle.getPortraitViewFullBar();
	}

	public int getPortraitViewHalfBar() {
		return mStyle.getPortraitViewHalfBar();
	}

	public int getPortraitViewNoneBar() {
		return mStyle.getPortraitViewNoneBar();
	}

	public int getPortraitViewDescTextFocusColor() {
		return mStyle.getPortraitViewDescTextFocusColor();
	}

	public int getPortraitViewDescTextNormalColor() {
		return mStyle.getPortraitViewDescTextNormalColor();
	}

	public boolean isRatingBarBottom() {
		return mStyle.isRatingBarBottom();
	}

	public int getFocusBar() {
		return mStyle.getFocusBar();
	}

	public int getFocusHalfBar() {
		return mStyle.getFocusHalfBar();
	}

	public int getRatingBarOffset() {
		return mStyle.getRatingBarOffset();
	}

	/**
	 * Backed by the style's getIsShowHarfBar; the names differ, but the value is passed through
	 * unchanged.
	 */
	public boolean isShowHalfBar() {
		return mStyle.getIsShowHarfBar();
	}
}
