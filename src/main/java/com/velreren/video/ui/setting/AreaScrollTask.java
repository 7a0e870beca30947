package com.velreren.video.ui.setting;

/** Scrolls the area column to the restored area and colours it as the selected one. */
class AreaScrollTask implements Runnable {
	private final WeatherSettingActivity activity;
	private final int position;

	AreaScrollTask(WeatherSettingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.areaScrollView.setSelection(position);
		activity.areaColorGradualChange(activity.areaScrollView, position);
	}
}
