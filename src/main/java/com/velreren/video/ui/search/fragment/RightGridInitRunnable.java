/*
 * When run, sets the right grid's adapter and then calls configureFocusLinks, in that order.
 */
package com.velreren.video.ui.search.fragment;

class RightGridInitRunnable implements Runnable {
	private final SearchFullKeyboardFragment fragment;

	RightGridInitRunnable(SearchFullKeyboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.rightGrid.setAdapter(fragment.rightAdapter);
		fragment.configureFocusLinks();
	}
}
