/*
 * Feeds the adapter five labels and shows the one at index 4. It then swaps in a list of two and
 * refreshes. Index 4 is past the end of a two-item list, so the current model must fall back to
 * the first new label, as the same object.
 */
package com.velreren.video.ui.home.widget.extrude;

import static org.junit.Assert.assertSame;

import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ChannelLabelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The recommend tabs' big picture, as their pages feed it: new labels on a refresh, the current one shown again on start. */
@RunWith(RobolectricTestRunner.class)
public class QExtrudeViewAdapterTest {
    @Test
    public void fewerLabelsWhileTheLastIsShownShowTheFirstOnStart() {
        QExtrudeViewAdapter adapter = new QExtrudeViewAdapter(RuntimeEnvironment.getApplication());
        // An anonymous listener with no overrides; a listener is set, but the test adds no
        // behaviour to it.
        adapter.setListener(new AdapterListener() { });
        adapter.setDataSource(labels(5));
        adapter.showImageAt(4);
        List<AppStoreItem> two = labels(2);
        adapter.setDataSource(two);
        adapter.refreshCurImage();
        // assertSame checks identity, because the labels are all built alike and equality alone
        // could not be relied on to tell them apart.
        assertSame(two.get(0), adapter.getCurrentModel());
    }

    private static List<AppStoreItem> labels(int count) {
        List<AppStoreItem> labels = new ArrayList<AppStoreItem>();
        for (int i = 0; i < count; i++) {
            labels.add(new ChannelLabelModel(new ChannelLabel(), ChannelLabelModel.DataType.DEFAULT));
        }
        return labels;
    }
}
