package com.velreren.video.touch.ui.search;

import android.view.View;
import android.widget.AdapterView;

import com.velreren.video.ui.albumlist3.UnifiedIntents;

/**
 * Searches the word of the clicked item.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		search(activity, (String) parent.getItemAtPosition(position));
	}

	/** Keeps the word in the history and opens its results. */
	static void search(SearchActivity activity, String word) {
		if (word == null || word.trim().length() == 0) {
			return;
		}
		activity.dataJob.addHistory(word.trim());
		UnifiedIntents.startSearchResultWithInput(activity, 1, word.trim());
	}
}
