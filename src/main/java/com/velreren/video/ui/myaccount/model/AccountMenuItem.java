package com.velreren.video.ui.myaccount.model;

/** An entry of the account menu: its icon and its label. */
public class AccountMenuItem {
	private final int iconResId;
	private final int textResId;

	public AccountMenuItem(int iconResId, int textResId) {
		this.iconResId = iconResId;
		this.textResId = textResId;
	}

	public int getIconResId() {
		return iconResId;
	}

	public int getTextResId() {
		return textResId;
	}
}
