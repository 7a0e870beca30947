/*
 * Builds an insertion-ordered map from each keyword's pinyin, as Chinese.getStringPinYin gives it,
 * back to the keyword, and lists that map's pinyin keys.
 */
package com.velreren.video.multiscreen.utils;

import com.velreren.multiscreen.dmr.util.Chinese;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keywords in their pinyin spelling, mapped back to the keyword.
 */
public class Pinyin {

    public static Map<String, String> transferChinese(List<String> keys) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (keys != null) {
            for (String key : keys) {
                // Two keywords with the same pinyin keep one entry holding the later keyword; a
                // null list gives an empty map.
                map.put(Chinese.getStringPinYin(key), key);
            }
        }
        return map;
    }

    public static List<String> getMapPinyinList(Map<String, String> map) {
        return new ArrayList<String>(map.keySet());
    }
}
