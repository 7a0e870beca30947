/*
 * Runs every message on the main looper, so the activity's views are changed on the UI thread
 * whichever thread sent the message. The what code picks the work.
 */
package com.velreren.video.ui.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.tvapi.vrs.OSHelper;

/** The weather setting's debounced messages: 0 a province, 1 a city, 2 the area whose weather is wanted. */
class ProvinceHandler extends Handler {
	private final WeatherSettingActivity activity;

	ProvinceHandler(WeatherSettingActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.handleWeatherMessage(msg);
			activity.provinceLayoutFirstFocus = false;
			break;
		case 1:
			// obj must be the city name String. The area data is rebuilt before mSaveCity is
			// stored and the area column refreshed, so the refresh sees the new city.
			String city = (String) msg.obj;
			activity.refreshAreaData(city);
			activity.mSaveCity = city;
			activity.refreshAreaScrollView();
			activity.cityLayoutFirstFocus = false;
			break;
		case 2:
			// obj is the area string passed to the weather call. Its result comes back through
			// activity.mWeatherCallback.
			OSHelper.weather.call(activity.mWeatherCallback, (String) msg.obj);
			break;
		default:
			break;
		}
	}
}
