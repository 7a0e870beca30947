/*
 * Searches the typed text when the keyboard's search or enter key fires.
 */
package com.velreren.video.touch.ui.search;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search (or enter) key searches what is typed.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A key release is swallowed without searching, so one press of enter searches only once.
		// An IME action arrives with a null event and searches directly. Returning true always
		// stops the editor's own handling.
		if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
			return true;
		}
		SearchItemClickListener.search(activity, v.getText().toString());
		return true;
	}
}
