package com.velreren.video.multiscreen.utils;

/**
 * Numbers from 0 to 10 as digits or as their pinyin words.
 */
public class NumTransfer {

    private static final String[] WORDS = { "ling", "yi", "er", "san", "si", "wu", "liu", "qi", "ba", "jiu", "shi" };

    /** The number the text stands for, or -1. */
    public static int transferNumBew0To10(String str) {
        if (str == null) {
            return -1;
        }
        str = str.trim();
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(str) || String.valueOf(i).equals(str)) {
                return i;
            }
        }
        return "liang".equals(str) ? 2 : -1;
    }
}
