package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velreren.tvapi.vrs.model.WeatherResult;
import com.velreren.video.R;
import com.velreren.video.ui.home.model.WeatherLocalData;

/**
 * The weather in the home status bar: today's weather of the area chosen in the weather setting,
 * once it is known.
 */
public class WeatherController {
    private final TextView weatherText;
    private boolean success;

    public WeatherController(Context context, View container) {
        weatherText = (TextView) container.findViewById(R.id.page_home_weather_text);
    }

    public void onStart() {
        update();
    }

    public void onResume() {
        update();
    }

    public void update() {
        WeatherResult result = WeatherLocalData.getLastWeather();
        if (weatherText != null && result != null && !result.weather_data.isEmpty()) {
            WeatherResult.WeatherData today = result.weather_data.get(0);
            weatherText.setText(today.weather + " " + today.temperature);
            success = true;
        }
    }

    public boolean isSuccess() {
        return success;
    }
}
