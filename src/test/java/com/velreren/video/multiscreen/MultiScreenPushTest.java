package com.velreren.video.multiscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.app.PlayerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A phone pushes a video over multiscreen to the plain device, which starts multiscreen with the
 * app; the player starts on it. An own sandbox lets the app's start be this test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.multiscreen.MultiScreenPushTest")
public class MultiScreenPushTest {

    @Test
    public void pushedVideoStartsPlaying() {
        Application app = RuntimeEnvironment.getApplication();
        MultiScreenManager.getInstance().onMessage("{\"type\":\"control\",\"control\":\"pushvideo\","
                + "\"value\":\"{\\\"aid\\\":\\\"t200\\\",\\\"tvid\\\":\\\"t20002\\\",\\\"history\\\":\\\"90000\\\"}\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        Album album = (Album) started.getSerializableExtra(PlayerController.KEY_ALBUM);
        assertEquals("t200 t20002 90", album.qpId + " " + album.tvQid + " " + album.playTime);
    }
}
