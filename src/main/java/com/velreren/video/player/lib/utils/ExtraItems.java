package com.velreren.video.player.lib.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Test rows appended to the offline definition and storage lists when PlayerFeatures enables them,
 * to try the lists with more rows than a device offers.
 */
public class ExtraItems {
    private static final int COUNT = 3;

    public static List<String> getDefinitionItems() {
        return items("Definition");
    }

    public static List<String> getStorageItems() {
        return items("Storage");
    }

    private static List<String> items(String kind) {
        List<String> items = new ArrayList<String>(COUNT);
        for (int i = 1; i <= COUNT; i++) {
            items.add(kind + " (test) " + i);
        }
        return items;
    }
}
