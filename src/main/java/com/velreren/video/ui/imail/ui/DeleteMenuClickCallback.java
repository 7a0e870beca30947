package com.velreren.video.ui.imail.ui;

import com.velreren.video.widget.OnMenuClickCallback;

/** The mailbox menu: 0 deletes the focused message, 1 asks before clearing all. */
class DeleteMenuClickCallback implements OnMenuClickCallback {
	private final IMailListFragment fragment;

	DeleteMenuClickCallback(IMailListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnClickCallback(int which) {
		// The chosen message is taken before the menu hides: hiding it moves the focus, and the
		// selection with it, back to the grid's first row.
		if (which == 0) {
			fragment.deleteCurrentMessage();
		}
		fragment.hideMenu();
		if (which == 1) {
			fragment.showClearDialog();
		}
	}
}
