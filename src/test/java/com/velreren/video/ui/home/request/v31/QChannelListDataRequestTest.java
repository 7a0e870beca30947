package com.velreren.video.ui.home.request.v31;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.velreren.video.project.Project;
import com.velreren.video.ui.home.request.model.AppStoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The home channel data (channels, channel table, channel pools) comes from the content server's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QChannelListDataRequestTest {
    @Test
    public void channelsAndTheChannelTableComeFromTheCatalog() {
        // the request names the package's version, which the config reads through its context
        Project.setupWithContext(RuntimeEnvironment.getApplication());
        QChannelListDataRequest<?> request = QChannelListDataRequest.getInstance();
        request.requestDataInThread(new Bundle());

        List<String> ids = new ArrayList<String>();
        for (AppStoreItem item : request.getChannelData()) {
            ids.add(item.getId());
        }
        assertEquals("[1, 2, 3, 4, 6, 1000001, 10009, 10006, 10007, 100004]", ids.toString());
        assertEquals("TV series", request.getChannelNameByID(2));

        // the channels' first pools: their shortcuts, and the videos of their resource groups
        QChannelDetailDataRequest detail = QChannelDetailDataRequest.getInstance();
        detail.requestDataInThread(new Bundle());
        assertEquals("[Action, Weekend picks]", names(detail.getChannelPropById(1)));
        assertEquals("[Steel Harbour, Mountain Signal, River of Lanterns]", names(detail.getChannelResById(1)));
    }

    private static String names(List<AppStoreItem> items) {
        List<String> names = new ArrayList<String>();
        for (AppStoreItem item : items) {
            names.add(item.getTextContent());
        }
        return names.toString();
    }
}
