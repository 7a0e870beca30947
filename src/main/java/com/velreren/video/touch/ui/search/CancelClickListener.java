/*
 * Closes the search screen by finishing SearchActivity, which returns to the screen beneath it.
 */
package com.velreren.video.touch.ui.search;

import android.view.View;

/**
 * Leaves the search screen.
 */
class CancelClickListener implements View.OnClickListener {
	private final SearchActivity activity;

	CancelClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
