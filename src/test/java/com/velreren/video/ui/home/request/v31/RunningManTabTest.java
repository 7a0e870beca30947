/*
 * Loads the channel list in the test thread, then requests the running-man data. It builds the tab
 * page through the page factory from the running_man.json asset and polls until the first tile
 * carries a RunningManModel. It then checks that tile's text, checks that tile 4 has no tag, and
 * clicks the first tile. The click must start an activity whose albumInfo extra is an Album with
 * the expected qpId.
 */
package com.velreren.video.ui.home.request.v31;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.home.adapter.v31.QTabRunningManPage;
import com.velreren.video.ui.home.request.model.RunningManModel;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;
import com.velreren.video.widget.metro.utils.TabPageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The running-man tab: its tiles show the videos of the running-man channel (1000001) and open them. */
@RunWith(RobolectricTestRunner.class)
public class RunningManTabTest {

    @Test
    public void theTabShowsTheChannelsVideosAndATileOpensItsAlbum() throws Exception {
        // The channel list is loaded in this thread before the running-man request is made,
        // keeping that order for the data the tab reads.
        QChannelListDataRequest.getInstance().requestDataInThread(new Bundle());
        QRunningManDataRequest.getInstance().requestData(new Bundle());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QTabInfo tabInfo = JSON.parseObject(QAssetsUtils.getDataFromAssets(activity, "home/v31/running_man.json"), QTabInfo.class);
        // The page is created by class name through the factory with the parsed tab info. It gets
        // the activity before any click, and the click's started intent is then read from that
        // activity's shadow.
        MetroTabPage page = (MetroTabPage) TabPageFactory.createTabPage(activity, QTabRunningManPage.class.getName(), tabInfo);
        page.setActivity(activity);
        View extrude = page.getTileView().getChildByIndex(0);
        // The loop continues while the tag is null or any other type. It gives up after 300 rounds
        // of 100 ms looper time plus 10 ms sleeps, and the cast below then fails.
        for (int i = 0; i < 300 && !(extrude.getTag() instanceof RunningManModel); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Without live shown, the channel's live item is left out: its album is the only tile.
        assertEquals("Evening Table", ((RunningManModel) extrude.getTag()).getTextContent());
        // A null tag at index 4 shows the tab's filled tiles end before that position.
        assertEquals(null, page.getTileView().getChildByIndex(4).getTag());

        extrude.performClick();
        // The album is read back as the Serializable albumInfo extra, and only its qpId is
        // compared.
        Album opened = (Album) shadowOf(activity).getNextStartedActivity().getSerializableExtra("albumInfo");
        assertEquals("v600", opened.qpId);
    }
}
