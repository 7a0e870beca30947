/*
 * When run, asks the full keyboard fragment to put the focus on its first key.
 */
package com.velreren.video.ui.search.fragment;

class GridFocusRunnable implements Runnable {
	private final SearchFullKeyboardFragment fragment;

	GridFocusRunnable(SearchFullKeyboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.requestFirstFocus();
	}
}
