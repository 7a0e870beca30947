package com.velreren.video.ui.setting;

/** Brings the restored city into view once the city column has its new items. */
class CityScrollTask implements Runnable {
	private final WeatherSettingActivity activity;
	private final int position;

	CityScrollTask(WeatherSettingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.postCityScroll(position);
	}
}
