/*
 * Selects entries from a list of AppStoreItem by the Channel behind each one: the real channels,
 * the virtual channels, a capped slice of a list, or one item by id. Every list method builds and
 * returns a new ArrayList without changing its input. A null or empty input gives an empty list,
 * or null from findChannelById.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.type.ChannelType;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks channels out of the saved channel list: the real channels the channel tab shows, and the
 * virtual (topic) channels other tabs show.
 */
class ChannelListHelper {
    /**
     * Caps the watch-point slice; with 7, a list of ten items yields the items at indexes 1 to 7.
     */
    private static final int WATCH_POINT_MAX = 7;

    /**
     * Gives null both for a null item and for one whose data is not a Channel, so callers drop
     * both cases with one null check.
     */
    private static Channel channelOf(AppStoreItem item) {
        return item != null && item.getImpData() instanceof Channel ? (Channel) item.getImpData() : null;
    }

    static List<AppStoreItem> filterChannels(List<AppStoreItem> items) {
        List<AppStoreItem> list = new ArrayList<AppStoreItem>();
        if (!ListUtils.isEmpty(items)) {
            for (AppStoreItem item : items) {
                Channel channel = channelOf(item);
                if (channel != null && channel.getChannelType() == ChannelType.REAL_CHANNEL) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    static List<AppStoreItem> getTabChannels(List<AppStoreItem> items) {
        List<AppStoreItem> list = new ArrayList<AppStoreItem>();
        if (!ListUtils.isEmpty(items)) {
            for (AppStoreItem item : items) {
                Channel channel = channelOf(item);
                if (channel != null && channel.getChannelType() == ChannelType.VIRTUAL_CHANNEL) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * The topic channels after the first (which the recommend subject shows), at most
     * WATCH_POINT_MAX of them.
     */
    static List<AppStoreItem> getWatchPointChannels(List<AppStoreItem> items) {
        List<AppStoreItem> list = new ArrayList<AppStoreItem>();
        if (!ListUtils.isEmpty(items) && items.size() > 1) {
            // Example: ten items give subList(1, 8), which is seven items, and three items give
            // subList(1, 3), which is two items. A single item fails the size test and gives an
            // empty list.
            list.addAll(items.subList(1, Math.min(items.size(), WATCH_POINT_MAX + 1)));
        }
        return list;
    }

    static AppStoreItem findChannelById(int channelId, List<AppStoreItem> items) {
        if (!ListUtils.isEmpty(items)) {
            for (AppStoreItem item : items) {
                // Compares the id's decimal text with the item's string id, so 12 matches "12" but
                // not "012". The first match wins.
                if (String.valueOf(channelId).equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }
}
