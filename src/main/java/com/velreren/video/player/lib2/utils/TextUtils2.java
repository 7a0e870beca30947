package com.velreren.video.player.lib2.utils;

import java.util.Formatter;
import java.util.Locale;

public final class TextUtils2 {
    private static final String[] EMPTY_ARRAY = new String[0];

    /**
     * True for a null array, for no arguments, or when every element is null or empty.
     */
    public static boolean isAllEmpty(String... args) {
        if (args != null) {
            for (final String s : args) {
                if (s != null && !s.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Try to parse integer from string.
     *
     * @param text Input text
     * @return 0 if it's not a valid integer representation, or the value parsed otherwise.
     */
    public static int parseIntSafe(String text) {
        // Surrounding whitespace is trimmed, so " 42 " gives 42. Null, non-numeric text, or a
        // value beyond int range such as "3000000000" gives 0.
        int value = 0;
        if (text != null) {
            try {
                value = Integer.parseInt(text.trim());
            } catch (Exception e) {
                // Not available. Use default value, which is zero.
            }
        }
        return value;
    }

    /**
     * Two nulls are equal. a.equals also compares type, so a String and a StringBuilder with the
     * same characters are not equal.
     */
    public static boolean equalsNullable(CharSequence a, CharSequence b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Null and "" both give 0.
     */
    public static int lengthOf(String s) {
        return isAllEmpty(s) ? 0 : s.length();
    }

    private static StringBuilder builder = new StringBuilder();
    private static Formatter formatter = new Formatter(TextUtils2.builder, Locale.getDefault());
}
