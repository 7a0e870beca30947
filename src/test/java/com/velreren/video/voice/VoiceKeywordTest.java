/*
 * Initializes `VoiceManager` with the application, builds a front activity and registers two
 * feature listeners. An unowned keyword must come back unhandled. The all-channels keyword must be
 * handled and start the channel-list action from the front screen. The started intent is read with
 * no looper idle, so the start must happen during dispatch. The own sandbox makes the static
 * manager start fresh.
 */
package com.velreren.video.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.IVoiceListener;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.ui.albumlist3.listpage.ChannelListActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.voice.feature.global.OpenAllChannelListener;
import com.velreren.video.voice.feature.setting.OpenAboutListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A spoken keyword opens the screen of the voice feature that owns it, from the screen in front. An
 * own sandbox lets the voice manager follow this test's screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.voice.VoiceKeywordTest")
public class VoiceKeywordTest {

    @Test
    public void keywordOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // `initialize` must run before any `instance()` call. The front activity is built after
        // it, and the started intent is read from that activity's shadow.
        VoiceManager.initialize(app);
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        IVoiceListener[] features = { new OpenAboutListener(app), new OpenAllChannelListener(app) };
        for (IVoiceListener feature : features) {
            VoiceManager.instance().addListener(feature);
        }

        // "天气" (weather) is owned by neither registered listener, so dispatch must return false.
        assertFalse(VoiceManager.instance().dispatchVoiceEvent(VoiceEventFactory.createKeywordsEvent("天气")));
        // "全部频道" (all channels) must be claimed by a registered listener, and the resulting start
        // is checked below.
        assertTrue(VoiceManager.instance().dispatchVoiceEvent(VoiceEventFactory.createKeywordsEvent("全部频道")));
        // Returns null if nothing was started, in which case the next line fails with a
        // `NullPointerException` instead of an assertion.
        Intent opened = shadowOf(front).getNextStartedActivity();
        assertEquals(IntentUtils.getActionName(ChannelListActivity.class.getName()), opened.getAction());
    }
}
