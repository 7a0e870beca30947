package com.velreren.video.utils;

import java.util.Locale;

/** Small string helpers: empty and equality checks, number parsing and time formatting. */
public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String... strings) {
        if (strings == null) {
            return true;
        }
        for (String s : strings) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The number a string holds, or 0 when it holds none. */
    public static int parseInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Formats milliseconds as [h:]mm:ss, or always with hours when showHours is set. */
    public static String stringForTime(long timeMs, boolean showHours) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (showHours || hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String[] split(String s, char separator) {
        if (s == null) {
            return null;
        }
        return s.split(java.util.regex.Pattern.quote(String.valueOf(separator)));
    }
}
