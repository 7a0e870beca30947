/*
 * Searches the field's text through SearchItemClickListener.search. Blank input is ignored, and
 * the word is trimmed and kept in history just like a clicked word.
 */
package com.velreren.video.touch.ui.search;

import android.view.View;

/**
 * Searches what is typed.
 */
class SearchClickListener implements View.OnClickListener {
	private final SearchActivity activity;

	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchItemClickListener.search(activity, activity.searchInput.getText().toString());
	}
}
