package com.velreren.video.project.configs.haier.common.utils;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.project.configs.haier.common.activity.SearchResultActivity;

/**
 * Opens the cinema's search results: by the initials typed on the keyboard, or by a suggested name.
 */
public class HaierIntentUtils {
	/** The search entry type that SearchResultActivity loads through the search provider. */
	private static final int ENTER_TYPE_SEARCH = 6;
	private static final int CLICK_TYPE_CHARS = 1;
	private static final int CLICK_TYPE_NAME = 2;

	public static void searchAlbumByAlbumChar(Context context, String chars) {
		startSearch(context, chars, CLICK_TYPE_CHARS);
	}

	public static void searchAlbumByAlbumName(Context context, String name) {
		startSearch(context, name, CLICK_TYPE_NAME);
	}

	private static void startSearch(Context context, String keyword, int clickType) {
		Intent intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra("enterType", ENTER_TYPE_SEARCH);
		intent.putExtra("keyword", keyword);
		intent.putExtra("source", "3");
		intent.putExtra("clickSearchType", clickType);
		context.startActivity(intent);
	}
}
