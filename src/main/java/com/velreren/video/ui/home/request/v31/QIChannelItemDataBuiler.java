/*
 * Reorders channel-item models: items marked top keep their original model and input order and
 * come first. The rest are sorted by a long weight read from a private preferences file keyed by
 * item id, highest first, and wrapped in new HomeDataModel objects. Both arrays are sized to the
 * full input, and count tracks how many non-top items fill them.
 */
package com.velreren.video.ui.home.request.v31;

import android.content.Context;
import android.content.SharedPreferences;

import com.velreren.tvapi.vrs.model.IChannelItem;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.ui.home.model.HomeDataModel;
import com.velreren.video.utils.SerializableList;

import java.util.List;

public class QIChannelItemDataBuiler {

    public static <T> SerializableList<HomeDataModel<T>> saveChannelInfoes(List<HomeDataModel<T>> channelDataList) {
        SerializableList<HomeDataModel<T>> ichannelsList = new SerializableList<HomeDataModel<T>>();

        // An item id missing from the file reads as weight 0, so never-played items sink below
        // played ones.
        SharedPreferences preferences = QiyiVideoClient.get().getApplicationContext()
                .getSharedPreferences("ichannel_play_file", Context.MODE_PRIVATE);
        IChannelItem items[] = new IChannelItem[channelDataList.size()];

        long weigths[] = new long[channelDataList.size()];

        int count = 0;

        for (HomeDataModel<T> c : channelDataList) {
            IChannelItem item = (IChannelItem) c.getDetailModel();
            // Top items are added right away, so they always precede the sorted items in the
            // result.
            if (item.isTop()) {
                ichannelsList.add(c);
            } else {
                weigths[count] = preferences.getLong(item.id, 0);
                items[count++] = item;
            }
        }

        // Only the first count entries are sorted; the rest of both arrays stay empty.
        orderItemsByCount(items, weigths, count);

        for (int i = 0; i < count; i++) {
            IChannelItem item = items[i];
            // The new model copies only the image, title, id and detail item, not any other field
            // of the original model.
            HomeDataModel<T> dataModel = new HomeDataModel<T>();
            dataModel.setImageUrl(item.image);

            dataModel.setTextContent(item.title);
            dataModel.setId(item.id);
            
            dataModel.setDetailModel((T)item);
            ichannelsList.add(dataModel);

        }

        return ichannelsList;
    }

    /**
     * Exchange sort that swaps weights and items together to keep each pair aligned. For weights
     * [1,3,2], pass 0 swaps to [3,1,2], and pass 1 swaps to [3,2,1].
     */
    private static void orderItemsByCount(IChannelItem[] items, long[] weigths, int length) {

        // Sort items by descending play count
        for (int i = 0; i < length - 1; i++) {

            for (int j = i + 1; j < length; j++) {

                if (weigths[i] < weigths[j]) {
                    long tmpWeigth = weigths[i];
                    weigths[i] = weigths[j];
                    weigths[j] = tmpWeigth;

                    IChannelItem tmpItem = items[i];
                    items[i] = items[j];
                    items[j] = tmpItem;
                }

            }

        }

    }
        
        /**
         * Linear scan that returns the first model whose item id equals id, or null when none
         * matches.
         */
        public static <T> HomeDataModel<T> getIChannelByID( SerializableList<HomeDataModel<T>> iChannelList, String id) {
            HomeDataModel<T> c = null;
            
            for (int i = 0; i < iChannelList.size(); i++) {
                IChannelItem item = (IChannelItem) iChannelList.get(i).getDetailModel();
                if(item.id.equals(id)) {
                    c = iChannelList.get(i);
                    break;
                }
            }
            
            return c;
        }

    
}
