package com.velreren.video.ui.home.utils;

import java.util.Map;

public class WeatherIconUtils {
	private static final Map<String, Integer> ICONS = new WeatherIconUtils$1();

	/** The icon of a weather condition, 0 for a condition without one. */
	public static int getWeatherIconRes(String weather) {
		Integer icon = ICONS.get(weather);
		return icon != null ? icon : 0;
	}
}
