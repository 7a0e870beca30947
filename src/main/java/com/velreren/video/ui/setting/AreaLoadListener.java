/*
 * When the column it listens to has built its items, sets the area status to 0, even when the
 * count is zero.
 */
package com.velreren.video.ui.setting;

import com.velreren.video.ui.setting.widget.OnLoadStatusListener;

class AreaLoadListener implements OnLoadStatusListener {
	private final WeatherSettingActivity activity;

	AreaLoadListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinished(int count) {
		activity.setAreaStatus(0);
	}
}
