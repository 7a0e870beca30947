/*
 * Holds a temperature, a weather text and an icon resource taken at construction. When run, it
 * writes them into the activity's three weather views.
 */
package com.velreren.video.ui.setting;

/** Shows the weather: temperature, description and, for a known condition, its icon. */
class WeatherTextUpdater implements Runnable {
	private final WeatherSettingActivity activity;
	private final String temperature;
	private final String weather;
	private final int iconRes;

	WeatherTextUpdater(WeatherSettingActivity activity, String temperature, String weather, int iconRes) {
		this.activity = activity;
		this.temperature = temperature;
		this.weather = weather;
		this.iconRes = iconRes;
	}

	@Override
	public void run() {
		activity.temperatureText.setText(temperature);
		activity.weatherText.setText(weather);
		activity.weatherIcon.setImageResource(iconRes);
	}
}
