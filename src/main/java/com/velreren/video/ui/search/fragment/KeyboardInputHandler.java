/*
 * Forwards T9 input to the fragment: text goes to appendText and a delete to deleteText. Both
 * change the host's keyword builder and report the new keyword.
 */
package com.velreren.video.ui.search.fragment;

import com.velreren.video.ui.search.KeyboardListener;

/** What the T9 keyboard types goes into the keyword. */
class KeyboardInputHandler implements KeyboardListener {
	private final SearchT9KeyboardFragment fragment;

	KeyboardInputHandler(SearchT9KeyboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextInput(String text) {
		fragment.appendText(text);
	}

	@Override
	public void onTextDelete() {
		fragment.deleteText();
	}
}
