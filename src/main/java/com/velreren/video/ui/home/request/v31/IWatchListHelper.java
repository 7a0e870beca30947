/*
 * Finds an iWatch item by a linear search on its string id.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.video.ui.home.request.model.AppStoreItem;

import java.util.List;

class IWatchListHelper {

    /** The iWatch channel of the id, or null. */
    static AppStoreItem findIChannelById(List<AppStoreItem> items, String id) {
        if (items != null && id != null) {
            for (AppStoreItem item : items) {
                // A null list or null id skips the loop and gives null. When ids repeat, the first
                // match in list order is returned.
                if (id.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }
}
