package com.velreren.video.ui.detail.util;

/**
 * Times as the detail page shows them.
 */
public class TimeFormatUtils {

    /** Seconds as [h:]mm:ss, e.g. 3725 gives "1:02:05" and 125 gives "02:05". */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600;
        String ms = String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
        return h > 0 ? h + ":" + ms : ms;
    }

    /** A date "yyyyMMdd" (or "yyyy-MM-dd") as the period "yyyy-MM-dd"; other text as it is. */
    public static String formatPeriod(String date) {
        if (date == null) {
            return "";
        }
        String digits = date.replace("-", "");
        if (digits.length() == 8 && digits.matches("\\d+")) {
            return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6);
        }
        return date;
    }
}
