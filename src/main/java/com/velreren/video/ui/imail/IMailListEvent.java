package com.velreren.video.ui.imail;

import com.velreren.video.ui.imail.ui.BaseIMailListFragment;

/**
 * Between the mailbox screen and its fragments. A fragment reports itself by onAttachActivity and
 * onDetachEvent, which the screen keeps as its current fragment (setCurrentFragment,
 * clearCurrentFragment); switchFragment shows another one.
 */
public interface IMailListEvent {
	default void switchFragment(BaseIMailListFragment fragment) {
	}

	default void setCurrentFragment(BaseIMailListFragment fragment) {
	}

	default void clearCurrentFragment() {
	}

	default void onAttachActivity(BaseIMailListFragment fragment) {
		setCurrentFragment(fragment);
	}

	default void onDetachEvent() {
		clearCurrentFragment();
	}

	default void onChildAttached(BaseIMailListFragment fragment) {
	}
}
