package com.velreren.video.ui.imail.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts of the mailbox rows: the message, its date and a video's length. */
public class IMailTextFormat {

	public static String format(String msg) {
		return msg == null ? "" : msg.trim();
	}

	/** The day and time of a message (time in ms, or in s when below 10^12). */
	public static String format(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time < 1000000000000L ? time * 1000 : time));
	}

	public static String formatTime(long time) {
		return format(time);
	}

	/** A length in seconds as m:ss (h:mm:ss from an hour on); other text as it is. */
	public static String formatTime(String seconds) {
		try {
			long s = Long.parseLong(seconds);
			return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
					: String.format(Locale.US, "%d:%02d", s / 60, s % 60);
		} catch (NumberFormatException e) {
			return seconds == null ? "" : seconds;
		}
	}
}
