/*
 * Shows the province and city columns' state from the status value. 0 hides the progress view and
 * the feedback panel, 1 shows only the progress view, and 2 shows only the panel with the no-data
 * text. Other values act like 0.
 */
package com.velreren.video.ui.setting;

import android.view.View;

/** The province and city columns' state: 0 shown, 1 loading, 2 no data. */
class ProvinceScrollTask implements Runnable {
	private final WeatherSettingActivity activity;
	private final int status;

	ProvinceScrollTask(WeatherSettingActivity activity, int status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public void run() {
		activity.provinceProgress.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
		activity.provinceFeedbackPanel.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
		if (status == 2) {
			activity.provinceFeedbackPanel.setText(activity.getString(com.velreren.video.R.string.weather_no_data));
		}
	}
}
