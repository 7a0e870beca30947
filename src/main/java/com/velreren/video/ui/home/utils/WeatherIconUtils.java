/*
 * Maps a weather condition's text to a drawable resource id through a static table filled once
 * when the class loads. Callers pass the condition text and get 0 back when the table has no entry
 * for it.
 */
package com.velreren.video.ui.home.utils;

import java.util.HashMap;
import java.util.Map;

public class WeatherIconUtils {
	/**
	 * Built once at class load and only read afterwards, so every lookup shares this one instance.
	 */
	private static final Map<String, Integer> ICONS = new IconMap();

	/** The icon of a weather condition, 0 for a condition without one. */
	public static int getWeatherIconRes(String weather) {
		// Matching is exact: a condition with extra spaces finds no entry, and neither does a null
		// weather, since no null key is ever put.
		Integer icon = ICONS.get(weather);
		// The null check keeps a missing entry from being unboxed, which would throw
		// NullPointerException.
		return icon != null ? icon : 0;
	}

	static final class IconMap extends HashMap<String, Integer>
	{
		/**
		 * All 26 puts run in the constructor, so the table is complete before ICONS is assigned.
		 */
		IconMap()
		{
			put("晴", Integer.valueOf(2130838544));
			put("多云", Integer.valueOf(2130838218));
			put("多云转晴", Integer.valueOf(2130837693));
			put("阴", Integer.valueOf(2130837692));
			put("雾", Integer.valueOf(2130837760));
			put("霾", Integer.valueOf(2130837761));
			put("阵雨", Integer.valueOf(2130838369));
			put("雷阵雨", Integer.valueOf(2130838547));
			put("雷阵雨伴有冰雹", Integer.valueOf(2130838608));
			put("雨夹雪", Integer.valueOf(2130838492));
			put("小雨", Integer.valueOf(2130838028));
			put("中雨", Integer.valueOf(2130838368));
			put("大雨", Integer.valueOf(2130837820));
			put("暴雨", Integer.valueOf(2130838370));
			put("大暴雨", Integer.valueOf(2130837727));
			put("特大暴雨", Integer.valueOf(2130838614));
			put("小雪", Integer.valueOf(2130838029));
			put("中雪", Integer.valueOf(2130837821));
			put("阵雪", Integer.valueOf(2130838501));
			put("大雪", Integer.valueOf(2130837645));
			put("暴雪", Integer.valueOf(2130837814));
			put("扬沙", Integer.valueOf(2130837646));
			put("冻雨", Integer.valueOf(2130837773));
			put("沙尘暴", Integer.valueOf(2130838395));
			put("强沙尘暴", Integer.valueOf(2130838541));
			put("浮尘", Integer.valueOf(2130837759));
		}
	}

	/**
	 * A smaller set than IconMap, holding only six of its keys; get returns null for every
	 * other condition.
	 */
	static final class ShortIconMap extends HashMap<String, Integer>
	{
		/**
		 * Each of its six ids differs from IconMap's id for the same key, so the two maps are not
		 * interchangeable.
		 */
		ShortIconMap()
		{
			put("晴", Integer.valueOf(2130838273));
			put("多云转晴", Integer.valueOf(2130838268));
			put("雾", Integer.valueOf(2130838269));
			put("霾", Integer.valueOf(2130838270));
			put("阵雨", Integer.valueOf(2130838271));
			put("阵雪", Integer.valueOf(2130838272));
		}
	}
}
