package com.velreren.multiscreen.dmr.util;

/**
 * Spells the Chinese words that voice matching parses (ordinals, counters and numbers) in
 * pinyin, so "第3集" becomes "di3ji". Other characters are kept as they are, so a spoken phrase
 * still matches the same phrase on the screen.
 */
public class Chinese {

	private static final String CHARS = "第集个一二三四五六七八九十零";
	private static final String[] PINYIN = { "di", "ji", "ge", "yi", "er", "san", "si", "wu", "liu", "qi", "ba",
			"jiu", "shi", "ling" };

	public static String getStringPinYin(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			int index = CHARS.indexOf(c);
			if (index >= 0) {
				sb.append(PINYIN[index]);
			} else {
				sb.append(Character.toLowerCase(c));
			}
		}
		return sb.toString();
	}
}
