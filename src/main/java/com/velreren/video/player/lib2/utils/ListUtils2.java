/*
 * Null-tolerant list helpers: a null list counts as empty and as size zero.
 */
package com.velreren.video.player.lib2.utils;

import java.util.List;

public final class ListUtils2 {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
