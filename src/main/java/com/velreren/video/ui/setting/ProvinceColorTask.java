/*
 * Shows the area column's state from the status value. 0 hides both the progress view and the
 * feedback panel, 1 shows only the progress view, and 2 shows only the panel with the no-data
 * text. Any other value acts like 0.
 */
package com.velreren.video.ui.setting;

import android.view.View;

/** The area column and weather's state: 0 shown, 1 loading, 2 no data. */
class ProvinceColorTask implements Runnable {
	private final WeatherSettingActivity activity;
	private final int status;

	ProvinceColorTask(WeatherSettingActivity activity, int status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public void run() {
		activity.areaProgress.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
		activity.areaFeedbackPanel.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
		if (status == 2) {
			activity.areaFeedbackPanel.setText(activity.getString(com.velreren.video.R.string.weather_no_data));
		}
	}
}
