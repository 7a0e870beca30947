/*
 * Starts a settings screen by Intent action. The network, about and display screens take their
 * actions from the project's settings config; the general screen uses the platform's main settings
 * action.
 */
package com.velreren.video.ui.setting.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.velreren.video.project.Project;

/**
 * Opens the device's settings screens by the actions the project's settings config names.
 */
public class SettingLauncher {

    /**
     * Extras are optional; null adds none.
     */
    private static void start(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The flag lets a Context that is not an Activity start the screen. If no activity handles
        // the action, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startNetworkSetting(Context context, Bundle extras) {
        start(context, Project.get().getConfig().getSettingsConfig().getNetWorkAction(), extras);
    }

    public static void startAboutSetting(Context context, Bundle extras) {
        start(context, Project.get().getConfig().getSettingsConfig().getAboutAction(), extras);
    }

    public static void startPlayDisplaySetting(Context context, Bundle extras) {
        start(context, Project.get().getConfig().getSettingsConfig().getDisplayAction(), extras);
    }

    /** The device's main settings screen. */
    public static void startGeneralSetting(Context context, Bundle extras) {
        start(context, Settings.ACTION_SETTINGS, extras);
    }
}
