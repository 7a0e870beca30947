/*
 * Reacts only after each text change: an empty field hides the suggestion list and the empty page,
 * and other text asks the activity for suggestions.
 */
package com.velreren.video.touch.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Asks for suggestions as the text changes; an emptied field hides them.
 */
class SearchTextWatcher implements TextWatcher {
	private final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			activity.historyList.setVisibility(View.INVISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
		} else if (activity.suggestEnabled) {
			activity.loadSuggestions(s.toString());
		}
	}
}
