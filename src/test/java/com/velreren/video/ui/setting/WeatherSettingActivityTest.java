/*
 * Opens the weather setting with the intent taken from OpenWeatherSettingCommand's result. It
 * changes province and then city by moving focus on the scroll views, and waits for the weather
 * text to follow each change. The first activity is then paused, stopped and destroyed. A second
 * launch with the same intent must show the saved city's weather and temperature, and
 * SettingsStore must hold that city.
 */
package com.velreren.video.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.feature.open.OpenWeatherSettingCommand;
import com.velreren.video.system.preference.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** The weather city chosen in the setting is kept and shown again on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSettingActivityTest {

    /**
     * Up to 200 rounds, each with a 20 ms sleep and 100 ms of looper time, about 20 s simulated in
     * all. The final assert makes a timeout fail here.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(done.call());
    }

    /**
     * String.valueOf turns a null text into "null" instead of throwing, so the poll keeps going.
     */
    private static Callable<Boolean> weatherShown(final WeatherSettingActivity activity, final String weather) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return weather.equals(String.valueOf(activity.weatherText.getText()));
            }
        };
    }

    @Test
    public void chosenCityIsKept() throws Exception {
        Bundle result = new OpenWeatherSettingCommand(RuntimeEnvironment.getApplication()).process(new Bundle());
        // The result bundle carries the intent that opens the setting screen, so the test launches
        // what the command returns.
        Intent intent = (Intent) CommandParams.getResultData(result);
        ActivityController<WeatherSettingActivity> first = Robolectric.buildActivity(WeatherSettingActivity.class, intent).setup();
        WeatherSettingActivity activity = first.get();
        waitFor(weatherShown(activity, "Sunny"));
        assertEquals("Beijing", ((TextView) activity.cityScrollView.getItemView(0)).getText().toString());

        // Focusing an item is what selects it, so requestFocus plays the role of the remote moving
        // over a province.
        activity.provinceScrollView.getItemView(2).requestFocus();
        waitFor(weatherShown(activity, "Cloudy"));
        activity.cityScrollView.getItemView(1).requestFocus();
        waitFor(weatherShown(activity, "Sunny"));
        assertEquals("24 ~ 17", activity.temperatureText.getText().toString());
        // Ending the first activity before the relaunch means the second can show only what was
        // persisted.
        first.pause().stop().destroy();

        WeatherSettingActivity again = Robolectric.buildActivity(WeatherSettingActivity.class, intent).setup().get();
        waitFor(weatherShown(again, "Sunny"));
        assertEquals("24 ~ 17", again.temperatureText.getText().toString());
        assertEquals("Shenzhen", SettingsStore.getWeatherLocalData(again).getCity());
        assertEquals("Nanshan", ((TextView) again.areaScrollView.getItemView(1)).getText().toString());
    }
}
