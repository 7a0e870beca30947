/*
 * Hides the soft keyboard whenever the grid is touched, using the touched view's window token.
 */
package com.velreren.video.touch.ui.search;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touching the grid puts the soft keyboard away.
 */
class GridTouchListener implements View.OnTouchListener {
	private final SearchActivity activity;

	GridTouchListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// Returning false leaves the touch unconsumed, so the grid still scrolls and receives item
		// clicks.
		return false;
	}
}
