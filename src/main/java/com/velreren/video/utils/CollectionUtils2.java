/*
 * Treats a null collection or map as empty with size zero, so callers need no null check before
 * using the result.
 */
package com.velreren.video.utils;

import java.util.Collection;
import java.util.Map;

/** Null-safe sizes of collections and maps. */
public class CollectionUtils2 {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int size(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }
}
