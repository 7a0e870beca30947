/*
 * A single Robolectric test of the "new" icon on a running-man title tile. For each case it builds
 * a ChannelLabel with the given type and an issue date a number of days back, and passes it to
 * QRunningManTitleController through a RunningManModel. It then calls updateIconNew and reads the
 * icon's visibility.
 */
package com.velreren.video.ui.home.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.ui.home.request.model.ChannelLabelModel.DataType;
import com.velreren.video.ui.home.request.model.RunningManModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A running-man title tile marks a video issued in the last seven days, and not yet watched, as new. */
@RunWith(RobolectricTestRunner.class)
public class RunningManTitleTest {

    private static int newIconAfterIssue(String type, int daysAgo) {
        ChannelLabel label = new ChannelLabel();
        label.itemName = "Episode";
        label.itemType = type;
        label.video = new Album();
        // Each case gets its own id, so no two cases share a video.
        label.video.tvQid = "unwatched-" + type + daysAgo;
        // The date is formatted as yyyyMMdd. The 24L makes the product long; for 6 days it is
        // 518400000 ms before now.
        label.video.initIssueTime = new SimpleDateFormat("yyyyMMdd")
                .format(new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000));
        QRunningManTitleController title = new QRunningManTitleController(RuntimeEnvironment.getApplication(), 0);
        title.setData(new RunningManModel(label, DataType.DEFAULT));
        title.updateIconNew();
        return title.newIconImage.getVisible();
    }

    @Test
    public void onlyARecentVideoIsNew() {
        // Six days ago is new, eight days ago is not, and an album is not new even when issued
        // today.
        assertEquals(View.VISIBLE, newIconAfterIssue("VIDEO", 6));
        assertEquals(View.INVISIBLE, newIconAfterIssue("VIDEO", 8));
        assertEquals(View.INVISIBLE, newIconAfterIssue("ALBUM", 0));
    }
}
