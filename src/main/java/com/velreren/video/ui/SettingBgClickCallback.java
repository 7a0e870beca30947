/*
 * Click callback of the wallpaper list: it clears the stored app background, then paints the
 * page's setting layout with the chosen drawable if that layout exists.
 */
package com.velreren.video.ui;

import com.velreren.video.widget.SettingBGListPageImage;

/** Puts the chosen wallpaper behind the wallpaper page at once. */
class SettingBgClickCallback implements SettingBGListPageImage.OnClickCallback {
	private final SettingBGActivity activity;

	SettingBgClickCallback(SettingBGActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only drawableId decides the picture; index is not read.
	 */
	@Override
	public void onClick(int index, int drawableId) {
		BackgroundManager.getInstance().clearBackground();
		if (activity.settingLayout != null) {
			activity.settingLayout.setBackgroundResource(drawableId);
		}
	}
}
