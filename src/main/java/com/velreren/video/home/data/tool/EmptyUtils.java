/*
 * Static null and emptiness checks for string arrays, int arrays, lists and strings, each treating
 * null the same as a zero-length value.
 */
package com.velreren.video.home.data.tool;

import java.util.List;

public class EmptyUtils
{
    public EmptyUtils()
    {
    }

    public static boolean isEmptyArray(String as[])
    {
        return isNull(as) || as.length == 0;
    }

    public static boolean isEmptyIntArray(int ai[])
    {
        return isNull(ai) || ai.length == 0;
    }

    public static boolean isEmptyList(List<?> list)
    {
        return isNull(list) || list.isEmpty();
    }

    public static boolean isNull(Object obj)
    {
        return obj == null;
    }

    /**
     * A string of only spaces has a length above zero, so it is not empty here.
     */
    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.isEmpty();
    }
}
