package com.velreren.video.ui.setting;

/** Scrolls the city column to the city and colours it as the selected one, leaving the focus where it is. */
class CityScrollPosTask implements Runnable {
	private final WeatherSettingActivity activity;
	private final int position;

	CityScrollPosTask(WeatherSettingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.cityScrollView.setSelection(position);
		activity.cityColorGradualChange(activity.cityScrollView, position);
	}
}
