/*
 * Saves five common labels under their data type's key, then reads the common list back for both
 * layouts. Each read must return a prefix of the saved list in the same order: three items for
 * true and four for false.
 */
package com.velreren.video.ui.home.request.v31;

import static org.junit.Assert.assertEquals;

import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ChannelLabelModel;
import com.velreren.video.ui.home.request.model.ChannelLabelModel.DataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Haier recommend tabs' common tiles, cut from the recommend labels. */
@RunWith(RobolectricTestRunner.class)
public class QRecommendDataRequestTest {
    @Test
    public void aShortCommonListKeepsItsOrderOnBothHaierLayouts() {
        List<AppStoreItem> five = new ArrayList<AppStoreItem>();
        for (int i = 0; i < 5; i++) {
            five.add(new ChannelLabelModel(new ChannelLabel(), DataType.COMMON_480_270));
        }
        QRecommendDataRequest<?> request = QRecommendDataRequest.getInstance();
        // The list is stored under the decimal string of the type's value. The checks below pass
        // only if the getter reads under that same key.
        request.saveDataList(String.valueOf(DataType.COMMON_480_270.value), five);
        // assertEquals compares the lists element by element, so both count and order are checked.
        // With five saved, true keeps the first three and false keeps the first four.
        assertEquals(five.subList(0, 3), request.getHaierCommonDataList(true));
        assertEquals(five.subList(0, 4), request.getHaierCommonDataList(false));
    }
}
