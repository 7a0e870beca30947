/*
 * Keeps the search history as one newline-joined string in a private preferences file, behind a
 * single shared instance. addWord and clear rewrite that string and then tell the registered
 * SearchView to refresh.
 */
package com.velreren.video.touch.ui.search;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The words searched on this device, newest first, each once, at most MAX.
 */
public class SearchHistory {
	private static final int MAX = 10;
	private static final String KEY = "words";
	private static SearchHistory instance;
	private final SharedPreferences prefs;
	private com.velreren.video.touch.ui.widget.SearchView searchView;

	private SearchHistory(Context context) {
		// The application context is taken so that the shared instance does not hold on to an
		// activity.
		prefs = context.getApplicationContext().getSharedPreferences("touch_search_history", Context.MODE_PRIVATE);
	}

	public static synchronized SearchHistory getInstance(Context context) {
		if (instance == null) {
			instance = new SearchHistory(context);
		}
		return instance;
	}

	public synchronized List<String> getWords() {
		String stored = prefs.getString(KEY, "");
		List<String> words = new ArrayList<String>();
		// Without this check, an empty string would split into a list holding one empty word.
		if (stored.length() > 0) {
			words.addAll(Arrays.asList(stored.split("\n")));
		}
		return words;
	}

	public synchronized void addWord(String word) {
		List<String> words = getWords();
		// Example: with [a, b, c], adding b removes it and puts it first, giving [b, a, c]. Once
		// there are more than 10 words, the oldest is dropped.
		words.remove(word);
		words.add(0, word);
		while (words.size() > MAX) {
			words.remove(words.size() - 1);
		}
		StringBuilder sb = new StringBuilder();
		for (String w : words) {
			// A newline goes between words, matching the split in getWords.
			sb.append(sb.length() > 0 ? "\n" : "").append(w);
		}
		prefs.edit().putString(KEY, sb.toString()).commit();
		refreshView();
	}

	/** The newest word, shown as the search bar's hint; empty when nothing was searched. */
	public synchronized String getHintText() {
		List<String> words = getWords();
		return words.isEmpty() ? "" : words.get(0);
	}

	public synchronized void setSearchView(com.velreren.video.touch.ui.widget.SearchView view) {
		// Only one view is kept; setting another replaces it.
		searchView = view;
	}

	private void refreshView() {
		if (searchView != null) {
			searchView.refresh();
		}
	}

	public synchronized void clear() {
		prefs.edit().remove(KEY).commit();
		refreshView();
	}
}
