package com.velreren.video.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.touch.ui.search.SearchActivity;
import com.velreren.video.ui.albumlist3.albumpage.FavouriteActivity;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.albumlist3.listpage.ChannelListActivity;
import com.velreren.video.utils.IntentUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a device with voice (Haier a7100m), the spoken names of the search, history, all-channel and
 * favourite screens open them from the screen in front. An own sandbox keeps the variant from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.voice.VoiceGlobalKeywordTest")
public class VoiceGlobalKeywordTest {

    @BeforeClass
    public static void voiceDevice() {
        System.setProperty(Project.PROPERTY_PROJECT, "haier.a7100m");
    }

    @AfterClass
    public static void plainDevice() {
        System.clearProperty(Project.PROPERTY_PROJECT);
    }

    @Test
    public void globalKeywordsOpenTheirScreens() throws Exception {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(SearchActivity.class.getName(),
                say(front, front.getString(R.string.voice_search_default)).getComponent().getClassName());
        assertEquals(IntentUtils.getActionName(PlayHistoryActivity.class.getName()),
                say(front, front.getString(R.string.voice_play_history_default)).getAction());
        assertEquals(IntentUtils.getActionName(ChannelListActivity.class.getName()),
                say(front, front.getString(R.string.voice_channel_all_default)).getAction());
        assertEquals(FavouriteActivity.class.getName(),
                say(front, front.getString(R.string.voice_favorite_default)).getComponent().getClassName());
    }

    /** The built-in commands register on their own thread, so the first words may come early. */
    private static Intent say(Activity front, String words) throws InterruptedException {
        boolean handled = false;
        for (int i = 0; i < 100 && !handled; i++) {
            handled = VoiceManager.instance().dispatchVoiceEvent(VoiceEventFactory.createKeywordsEvent(words));
            Thread.sleep(handled ? 0 : 50);
        }
        assertTrue(handled);
        return shadowOf(front).getNextStartedActivity();
    }
}
