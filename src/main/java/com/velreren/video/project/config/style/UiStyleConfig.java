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

	public UiStyleConfig(IAlbumListUIStyle style) {
		mStyle = style;
	}

	public int u() {
		return mStyle.getImageWidth();
	}

	public int v() {
		return mStyle.getImageHeight();
	}

	public int j() {
		return mStyle.getDescTextHeight();
	}

	public int s() {
		return mStyle.getPItemTextSize();
	}

	public int t() {
		return mStyle.getPItemOffset();
	}

	public int a_() {
		return mStyle.getPortraitViewFocusBg();
	}

	public int c() {
		return mStyle.getPortraitViewNormalBg();
	}

	public int z() {
		return AppContextProvider.getDimen(R.dimen.dimen_18sp);
	}

	public int A() {
		return AppContextProvider.getDimen(R.dimen.dimen_12dp);
	}

	public int k() {
		return mStyle.getPortraitViewFullBar();
	}

	public int l() {
		return mStyle.getPortraitViewHalfBar();
	}

	public int m() {
		return mStyle.getPortraitViewNoneBar();
	}

	public int h() {
		return mStyle.getPortraitViewDescTextFocusColor();
	}

	public int i() {
		return mStyle.getPortraitViewDescTextNormalColor();
	}

	public boolean w() {
		return mStyle.isRatingBarBottom();
	}

	public int n() {
		return mStyle.getFocusBar();
	}

	public int o() {
		return mStyle.getFocusHalfBar();
	}

	public int p() {
		return mStyle.getRatingBarOffset();
	}

	public boolean q() {
		return mStyle.getIsShowHarfBar();
	}
}
