/*
 * Puts hot words into the activity's grid adapter, switching to the UI thread first because the
 * request may answer on another thread.
 */
package com.velreren.video.touch.ui.search;

import java.util.List;

/**
 * Shows the hot words in their grid.
 */
class HotWordsCallback implements SearchCallback {
	private final SearchActivity activity;

	HotWordsCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWords(final List<String> words) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hotAdapter.setItems(words);
			}
		});
	}
}
