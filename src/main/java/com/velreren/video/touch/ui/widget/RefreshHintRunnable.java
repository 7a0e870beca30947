/*
 * Sets the search bar's hint to the newest searched word, or to empty text when nothing was
 * searched.
 */
package com.velreren.video.touch.ui.widget;

class RefreshHintRunnable implements Runnable {
	final SearchView view;

	RefreshHintRunnable(SearchView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.hintView.setText(view.searchHistory.getHintText());
	}
}
