package com.velreren.video.touch.ui.search;

import android.view.View;

import java.util.List;

/**
 * Shows the suggestions for what is typed in the list; with none, the empty page.
 */
class SuggestWordsCallback implements SearchCallback {
	private final SearchActivity activity;

	SuggestWordsCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWords(final List<String> words) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean none = words == null || words.isEmpty();
				activity.historyAdapter.setItems(words);
				activity.historyList.setVisibility(none ? View.INVISIBLE : View.VISIBLE);
				activity.emptyLayout.setVisibility(none ? View.VISIBLE : View.GONE);
			}
		});
	}
}
