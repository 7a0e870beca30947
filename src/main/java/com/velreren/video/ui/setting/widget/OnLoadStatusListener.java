package com.velreren.video.ui.setting.widget;

/** Told when a WeatherScrollView has built the items of a new adapter. */
public interface OnLoadStatusListener {
	void onLoadFinished(int count);
}
