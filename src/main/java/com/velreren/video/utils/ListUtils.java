/*
 * Answers emptiness and size with null counted as empty and as size zero; several methods are
 * aliases that give the same result.
 */
package com.velreren.video.utils;

import java.util.Collection;
import java.util.Map;

/** Null-safe size checks for lists and maps. */
public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Same check as isEmpty(Map).
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static int getCount(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * size and getSize both delegate to getCount.
     */
    public static int size(Collection<?> list) {
        return getCount(list);
    }

    public static int getSize(Collection<?> list) {
        return getCount(list);
    }
}
