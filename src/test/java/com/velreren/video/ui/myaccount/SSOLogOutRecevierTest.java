/*
 * Sets a cookie so the preference reports a login, sends a broadcast with the account SDK's logout
 * action, and checks that the login is gone.
 */
package com.velreren.video.ui.myaccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.system.user.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account SDK's logout broadcast signs the app's user out. */
@RunWith(RobolectricTestRunner.class)
public class SSOLogOutRecevierTest {

    @Test
    public void logoutBroadcastSignsTheUserOut() {
        Application app = RuntimeEnvironment.getApplication();
        UserUtils.setCookie(app, "c-1");
        assertTrue(PassportPreference.isLogin(app));
        app.sendBroadcast(new Intent("com.telledex.account.sdk.account.status.logout"));
        // Broadcast delivery is queued on the main looper, so without this idle the receiver would
        // not have run before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PassportPreference.isLogin(app));
    }
}
