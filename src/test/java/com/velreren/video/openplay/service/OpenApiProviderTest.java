/*
 * Calls the app's open-API content provider as another app would and checks the weather-setting
 * command's answer. The call goes through the content resolver to the manifest's authority, with
 * method process and a bundle holding the command number and intent flags. The result bundle
 * carries a result code and an Intent. The test resolves that Intent against the package manager
 * and then uses it to start the screen.
 */
package com.velreren.video.openplay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.velreren.video.ui.setting.WeatherSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another app sends a numbered command through the manifest's provider on the plain device. */
@RunWith(RobolectricTestRunner.class)
public class OpenApiProviderTest {

    @Test
    public void weatherSettingCommandAnswersWithTheScreenToOpen() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putInt("command", 10010);
        params.putInt("intentFlags", Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle result = app.getContentResolver().call(Uri.parse("content://com.velreren.video.openapi"), "process",
                null, params);

        assertEquals(ResultBundles.RESULT_SUCCESS, CommandParams.getResultCode(result));
        Intent intent = (Intent) CommandParams.getResultData(result);
        // Resolving through the package manager checks that the intent leads to
        // WeatherSettingActivity as the system would route it.
        assertEquals(WeatherSettingActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(WeatherSettingActivity.class, intent).setup().get();
        // The screen must stay open when started with that intent.
        assertFalse(screen.isFinishing());
    }
}
