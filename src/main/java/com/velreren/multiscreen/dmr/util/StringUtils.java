package com.velreren.multiscreen.dmr.util;

import java.util.List;

/**
 * Text matching for voice keywords.
 */
public class StringUtils {

	/** The entry of the list equal to the message, or null. */
	public static String matchEntirelyValue(String message, List<String> list) {
		if (message == null || list == null) {
			return null;
		}
		for (String value : list) {
			if (message.equals(value)) {
				return value;
			}
		}
		return null;
	}

	/** The longest entry of the list that contains the message or is contained in it, or null. */
	public static String matchFuzzyValue(String message, List<String> list) {
		if (message == null || message.length() == 0 || list == null) {
			return null;
		}
		String result = null;
		for (String value : list) {
			if (value != null && value.length() > 0 && (value.contains(message) || message.contains(value))) {
				if (result == null || value.length() > result.length()) {
					result = value;
				}
			}
		}
		return result;
	}

	/** The text between the first a and the following b, or "" when there is none. */
	public static String getBetweenAandB(String message, String a, String b) {
		if (message == null) {
			return "";
		}
		int start = message.indexOf(a);
		if (start < 0) {
			return "";
		}
		start += a.length();
		int end = message.indexOf(b, start);
		return end < 0 ? "" : message.substring(start, end);
	}

	/** The text before the first of the comma-separated markers found, or "". */
	public static String getBeforeAString(String message, String markers) {
		if (message == null) {
			return "";
		}
		for (String marker : markers.split(",")) {
			int index = message.indexOf(marker);
			if (index > 0) {
				return message.substring(0, index);
			}
		}
		return "";
	}

	/** The number the text is written as, or -1. */
	public static int parseInt(String str) {
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			return -1;
		}
	}
}
