package com.velreren.video.voice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.utils.IntentUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a device with voice (Haier a7100m), the app's start registers the voice commands: a channel's
 * keyword, or a home channel's name, opens its album list from the screen in front, each time it
 * is said. An own sandbox keeps the variant from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.voice.VoiceStartTest")
public class VoiceStartTest {

    @BeforeClass
    public static void voiceDevice() {
        System.setProperty(Project.PROPERTY_PROJECT, "haier.a7100m");
    }

    @AfterClass
    public static void plainDevice() {
        System.clearProperty(Project.PROPERTY_PROJECT);
    }

    @Test
    public void channelKeywordsOpenTheirAlbumLists() throws Exception {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        Intent opened = VoiceTests.say(front, front.getString(R.string.voice_channel_one));
        assertEquals(IntentUtils.getActionName(HorizontalActivity.class.getName()), opened.getAction());
        assertEquals("1", opened.getStringExtra("id"));

        QChannelListDataRequest.getInstance().startRequest();
        for (int i = 0; i < 100 && QChannelListDataRequest.getInstance().getChannelData().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (int said = 0; said < 4; said++) {
            assertEquals("2", VoiceTests.say(front, "TV series" + front.getString(R.string.voice_channel_suffix)).getStringExtra("id"));
        }
    }
}
