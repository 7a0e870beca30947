/*
 * Shows today's weather in the status bar from the last result cached in WeatherLocalData. onStart
 * fetches a result only when none is cached and a place is saved. update() draws whatever is
 * cached, both right away and again after a fetch succeeds. success becomes true the first time a
 * weather line is shown.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.OSHelper;
import com.velreren.tvapi.vrs.model.WeatherResult;
import com.velreren.tvapi.vrs.result.ApiResultWeather;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.system.preference.SettingsStore;
import com.velreren.video.ui.home.model.WeatherLocalData;

/**
 * The weather in the home status bar: today's weather of the area chosen in the weather setting,
 * once it is known.
 */
public class WeatherController {
    private final TextView weatherText;
    private final Context context;
    private boolean success;

    public WeatherController(Context context, View container) {
        // The application context outlives the home activity that the callback below may outlast.
        this.context = context.getApplicationContext();
        weatherText = (TextView) container.findViewById(R.id.page_home_weather_text);
    }

    /** Fetches the weather of the saved area (or city) when none is known yet. */
    public void onStart() {
        WeatherLocalData local = SettingsStore.getWeatherLocalData(context);
        // The saved area wins; the city is used only when no area is saved.
        String area = local.getArea() != null ? local.getArea() : local.getCity();
        // Fetches at most while no result is cached; once one is stored, later starts reuse it.
        if (WeatherLocalData.getLastWeather() == null && area != null && weatherText != null) {
            OSHelper.weather.call(new IVrsCallback<ApiResultWeather>() {
                @Override
                public void onSuccess(ApiResultWeather result) {
                    WeatherLocalData.setLastWeather(result.results);
                    // Posted to the text view, so update runs on that view's UI thread.
                    weatherText.post(new Runnable() {
                        @Override
                        public void run() {
                            update();
                        }
                    });
                }

                @Override
                public void onException(ApiException e) {
                }
            }, area);
        }
        // Shows any cached weather now, without waiting for the fetch.
        update();
    }

    public void onResume() {
        update();
    }

    public void update() {
        WeatherResult result = WeatherLocalData.getLastWeather();
        if (weatherText != null && result != null && !result.weather_data.isEmpty()) {
            // The first entry of the list is taken as today.
            WeatherResult.WeatherData today = result.weather_data.get(0);
            weatherText.setText(today.weather + " " + today.temperature);
            success = true;
        }
    }

    public boolean isSuccess() {
        return success;
    }
}
