package com.velreren.video.system.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.velreren.video.project.ProjectManager;

/**
 * What the device offers the home screen: its screen size class and whether the app store is
 * installed.
 */
public class DeviceStateUtil {
    /** Screen size classes for the home background. */
    public static final int STATE_720P = 0;
    public static final int STATE_1080P = 1;

    private static final String APP_STORE_PACKAGE = "com.ixrerix.tvappstore";

    private static volatile Boolean sAppStoreInstalled;

    public static void init() {
        sAppStoreInstalled = null;
    }

    public static void check() {
        sAppStoreInstalled = null;
    }

    public static int getCurrentState(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels) >= 1920 ? STATE_1080P : STATE_720P;
    }

    public static boolean isAppStoreSupported(Context context) {
        if (sAppStoreInstalled == null) {
            boolean installed;
            try {
                context.getPackageManager().getPackageInfo(APP_STORE_PACKAGE, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            sAppStoreInstalled = installed;
        }
        return sAppStoreInstalled;
    }

    /** True when this app is the device's launcher. */
    public static boolean isCustomLauncher(Context context) {
        return ProjectManager.getInstance().getConfig().isHomeVersion();
    }

    /** The apps tab goes when the app store tab shows the apps instead. */
    public static boolean shouldHideWithAppStore(Context context) {
        return isAppStoreSupported(context);
    }

    public static boolean shouldHideAppTab(Context context) {
        return !isCustomLauncher(context);
    }
}
