package com.velreren.video.ui.search.fragment;

/** The T9 keyboard's delete and clear keys. */
class StatusHandler extends OperKeyListener {

	StatusHandler(SearchT9KeyboardFragment fragment) {
		super(fragment);
	}
}
