/*
 * Passes each focus change of a T9 key to ViewAnimUtils.scaleOnFocus with a scale of 1.1. The
 * fragment given to the constructor is not kept.
 */
package com.velreren.video.ui.search.fragment;

import android.view.View;

import com.velreren.video.utils.ViewAnimUtils;

/** A focused T9 key grows a little. */
class KeyboardFocusHandler implements com.velreren.video.ui.search.widget.KeyboardFocusListener {

	KeyboardFocusHandler(SearchT9KeyboardFragment fragment) {
	}

	@Override
	public void onKeyFocusChange(View key, boolean hasFocus) {
		ViewAnimUtils.scaleOnFocus(key, hasFocus, 1.1f, false);
	}
}
