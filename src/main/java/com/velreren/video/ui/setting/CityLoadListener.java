/*
 * When the column it listens to has built its items, calls setScrollStatus(0), even when the count
 * is zero.
 */
package com.velreren.video.ui.setting;

import com.velreren.video.ui.setting.widget.OnLoadStatusListener;

class CityLoadListener implements OnLoadStatusListener {
	private final WeatherSettingActivity activity;

	CityLoadListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinished(int count) {
		activity.setScrollStatus(0);
	}
}
