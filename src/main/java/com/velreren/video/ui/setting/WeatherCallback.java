package com.velreren.video.ui.setting;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultWeather;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.home.model.WeatherLocalData;

/** The weather of the chosen area: the choice is kept and the weather shown (and handed to the home screen). */
class WeatherCallback implements IVrsCallback<ApiResultWeather> {
	private final WeatherSettingActivity activity;

	WeatherCallback(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApiResultWeather result) {
		WeatherLocalData.setLastWeather(result.results);
		activity.saveWeatherData(result.results);
		activity.handleWeatherResult(result);
	}

	@Override
	public void onException(ApiException e) {
		activity.setAreaStatus(2);
	}
}
