/*
 * When run, calls activity.refreshAreaScrollView, so that refresh can be queued as a Runnable.
 */
package com.velreren.video.ui.setting;

class DelayedCityRefresh implements Runnable {
	private final WeatherSettingActivity activity;

	DelayedCityRefresh(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshAreaScrollView();
	}
}
