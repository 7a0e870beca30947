/*
 * Sets the project system property to the voice variant before the sandbox's application starts,
 * and clears it after the class. The test registers an app with a launcher activity in the shadow
 * package manager and broadcasts PACKAGE_ADDED for it. It idles the looper so the receiver can
 * re-read the apps, then says the app's label through `VoiceTests.say`. The started intent must
 * name that package. `instrumentedPackages` gives this class its own sandbox, because the voice
 * state is static.
 */
package com.velreren.video.voice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.velreren.video.project.Project;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a device with voice (Haier a7100m), an app installed after the start is read again when the
 * system says it was added, and its name then opens it. An own sandbox, as the voice state is static.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.voice.OpenAppReceiverTest")
public class OpenAppReceiverTest {

    /**
     * Runs before Robolectric creates the application for the test, so the startup code reads the
     * voice variant.
     */
    @BeforeClass
    public static void voiceDevice() {
        System.setProperty(Project.PROPERTY_PROJECT, "haier.a7100m");
    }

    @AfterClass
    public static void plainDevice() {
        System.clearProperty(Project.PROPERTY_PROJECT);
    }

    @Test
    public void anAppInstalledLaterOpensByItsName() throws Exception {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.example.weather";
        weather.applicationInfo = new ApplicationInfo();
        weather.applicationInfo.packageName = weather.packageName;
        weather.applicationInfo.nonLocalizedLabel = "Weather Now";
        ActivityInfo main = new ActivityInfo();
        main.name = "com.example.weather.Main";
        main.packageName = weather.packageName;
        main.applicationInfo = weather.applicationInfo;
        shadowOf(front.getPackageManager()).installPackage(weather);
        shadowOf(front.getPackageManager()).addOrUpdateActivity(main);
        // A MAIN plus LAUNCHER filter makes the activity show up as the package's launcher entry,
        // which is the entry a name lookup can start.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(front.getPackageManager()).addIntentFilterForActivity(new ComponentName(weather.packageName, main.name), launcher);
        // The "package:<name>" data URI is the form the platform uses to report an added package.
        // Installing alone does not notify the receiver.
        front.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + weather.packageName)));
        shadowOf(Looper.getMainLooper()).idle();

        // `say` retries until the words are handled, then returns the intent the front activity
        // started.
        assertEquals(weather.packageName, VoiceTests.say(front, "Weather Now").getComponent().getPackageName());
    }
}
