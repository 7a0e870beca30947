package com.velreren.video.project.configs.haier.common.utils;

public class HaierAlbumUtils {
	/**
	 * The album's name without the part after its first separator (e.g. "Name：subtitle" or
	 * "Name (2014)" gives "Name"); a null name gives "".
	 */
	public static String getSubAlbumName(String name) {
		if (name == null) {
			return "";
		}
		String result = name;
		for (String separator : new String[] { "：", ":", "（", "(" }) {
			int index = result.indexOf(separator);
			if (index > 0) {
				result = result.substring(0, index);
			}
		}
		return result.trim();
	}
}
