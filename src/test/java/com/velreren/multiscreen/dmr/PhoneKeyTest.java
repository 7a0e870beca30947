/*
 * Opens a list screen from a plain activity, feeds the multi-screen manager a control message as a
 * phone would send it, and checks that the list screen is finishing afterwards.
 */
package com.velreren.multiscreen.dmr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The back key of a phone's remote reaches the screen in front, which closes. */
@RunWith(RobolectricTestRunner.class)
public class PhoneKeyTest {

    @Test
    public void phoneBackKeyClosesFrontScreen() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startAlbumlistActivity(app, "TV series", "2");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The list activity is built from the intent the launcher call queued, so it starts with
        // the same extras a real start would carry.
        Activity list = Robolectric.buildActivity(HorizontalActivity.class, intent).setup().get();
        MultiScreenManager.getInstance().init(app);
        // The JSON goes straight to onMessage as if received; only the effect on the list screen
        // is asserted.
        MultiScreenManager.getInstance().onMessage("{\"type\":\"control\",\"control\":\"key\",\"value\":\"51\"}");
        assertTrue(list.isFinishing());
    }
}
