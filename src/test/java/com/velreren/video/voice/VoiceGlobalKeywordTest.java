package com.velreren.video.voice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.velreren.video.R;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.ui.SearchActivity;
import com.velreren.video.ui.albumlist3.albumpage.FavouriteActivity;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.albumlist3.listpage.ChannelListActivity;
import com.velreren.video.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * On a device with voice (Haier a7100m), the spoken names of the search, history, all-channel and
 * favourite screens open them from the screen in front. An own sandbox keeps the variant from the other tests.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("haier.a7100m")
public class VoiceGlobalKeywordTest {

    @Test
    public void globalKeywordsOpenTheirScreens() throws Exception {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(SearchActivity.class.getName(),
                VoiceTests.say(front, front.getString(R.string.voice_search_default)).getComponent().getClassName());
        assertEquals(IntentUtils.getActionName(PlayHistoryActivity.class.getName()),
                VoiceTests.say(front, front.getString(R.string.voice_play_history_default)).getAction());
        assertEquals(IntentUtils.getActionName(ChannelListActivity.class.getName()),
                VoiceTests.say(front, front.getString(R.string.voice_channel_all_default)).getAction());
        assertEquals(FavouriteActivity.class.getName(),
                VoiceTests.say(front, front.getString(R.string.voice_favorite_default)).getComponent().getClassName());
    }
}
