package com.velreren.video.touch.ui.search;

import java.util.List;

/**
 * Gets the words a search request brought back.
 */
public interface SearchCallback {
	void onWords(List<String> words);
}
