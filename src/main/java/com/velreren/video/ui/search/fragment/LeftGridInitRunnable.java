/*
 * When run, sets the left grid's adapter and then calls linkTopViews, in that order.
 */
package com.velreren.video.ui.search.fragment;

class LeftGridInitRunnable implements Runnable {
	private final SearchFullKeyboardFragment fragment;

	LeftGridInitRunnable(SearchFullKeyboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.leftGrid.setAdapter(fragment.leftAdapter);
		fragment.linkTopViews();
	}
}
