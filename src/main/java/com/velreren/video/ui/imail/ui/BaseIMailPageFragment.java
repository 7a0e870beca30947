package com.velreren.video.ui.imail.ui;

import android.view.KeyEvent;

import com.velreren.video.ui.QBaseFragment;

/** A page of the message pager. */
public class BaseIMailPageFragment extends QBaseFragment {

	/** Called when the page becomes the one shown. */
	public void onSelected() {
	}

	/** Returns true when the page consumed the key. */
	public boolean handleKeyEvent(KeyEvent event) {
		return false;
	}

	public void release() {
	}
}
