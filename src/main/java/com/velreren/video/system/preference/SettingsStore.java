/*
 * Keeps the weather setting in the "weather_setting" file through AppPreference. The reader builds
 * a WeatherLocalData from the stored province, city and area, and the writers store each field
 * under its own key. Every call opens a new AppPreference on the same file.
 */
package com.velreren.video.system.preference;

import android.content.Context;

import com.velreren.video.ui.home.model.WeatherLocalData;

/** The weather setting: the chosen province, city and area, and the last weather fetched for them. */
public class SettingsStore {
	private static final String NAME = "weather_setting";
	private static final String PROVINCE = "province";
	private static final String CITY = "city";
	private static final String AREA = "area";
	private static final String WEATHER = "weather";
	private static final String TEMPERATURE = "temperature";

	/**
	 * Each field is read with a null default, so a place that was never saved comes back with null
	 * province, city and area. Weather and temperature are not read here.
	 */
	public static WeatherLocalData getWeatherLocalData(Context context) {
		AppPreference prefs = new AppPreference(context, NAME);
		WeatherLocalData data = new WeatherLocalData();
		data.setProvince(prefs.get(PROVINCE, null));
		data.setCity(prefs.get(CITY, null));
		data.setArea(prefs.get(AREA, null));
		return data;
	}

	/**
	 * Writes the three fields one after another as separate saves, so data must not be null.
	 */
	public static void saveWeatherLocalData(Context context, WeatherLocalData data) {
		saveProvince(context, data.getProvince());
		saveCity(context, data.getCity());
		saveArea(context, data.getArea());
	}

	private static void saveProvince(Context context, String province) {
		new AppPreference(context, NAME).save(PROVINCE, province);
	}

	public static void saveCity(Context context, String city) {
		new AppPreference(context, NAME).save(CITY, city);
	}

	public static void saveArea(Context context, String area) {
		new AppPreference(context, NAME).save(AREA, area);
	}

	/**
	 * Weather and temperature have their own keys beside the place and are saved one at a time.
	 */
	public static void saveWeather(Context context, String weather) {
		new AppPreference(context, NAME).save(WEATHER, weather);
	}

	public static void saveTemperature(Context context, String temperature) {
		new AppPreference(context, NAME).save(TEMPERATURE, temperature);
	}
}
