package com.velreren.video.ui.search.fragment;

/** The full keyboard's delete and clear keys (the grid right of the keys). */
class LeftGridStatusListener extends OperKeyListener {

	LeftGridStatusListener(SearchFullKeyboardFragment fragment) {
		super(fragment);
	}
}
