/*
 * Holds a choice's name, fixed at construction, and a selected flag that only setSelected changes.
 */
package com.velreren.video.ui.setting.model;

/** One choice of a setting. */
public class SettingItem {
	private final String itemName;
	private boolean selected;

	public SettingItem(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
