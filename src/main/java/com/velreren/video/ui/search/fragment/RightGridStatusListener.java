/*
 * A click types the clicked key's text into the keyword. A key that gains focus is handed to
 * leftAdapter.setFocusedView, which unselects the previous key.
 */
package com.velreren.video.ui.search.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.label.WidgetStatusListener;

/** A key of the full keyboard types its character; the focused key is marked. */
class RightGridStatusListener implements WidgetStatusListener {
	private final SearchFullKeyboardFragment fragment;

	RightGridStatusListener(SearchFullKeyboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		// The clicked item must be a TextView. Its whole text is appended, so a key with two
		// characters types both.
		fragment.appendText(((TextView) view).getText().toString());
	}

	@Override
	public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
		// Losing focus needs no handling, because the next focused key's setFocusedView clears the
		// old one.
		if (hasFocus) {
			fragment.leftAdapter.setFocusedView(view);
		}
	}
}
