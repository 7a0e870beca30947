/*
 * Empties the search history in three steps: it clears the stored words through the data job,
 * empties the suggestion list, then has the activity update its history.
 */
package com.velreren.video.touch.ui.search;

import android.view.View;

/**
 * Forgets the searched words.
 */
class ClearHistoryClickListener implements View.OnClickListener {
	private final SearchActivity activity;

	ClearHistoryClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dataJob.clearHistory();
		activity.suggestAdapter.setItems(null);
		activity.updateHistory();
	}
}
