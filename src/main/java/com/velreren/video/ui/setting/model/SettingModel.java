/*
 * Wraps the list it is given. getItems returns that same list, so marking an item changes the
 * model.
 */
package com.velreren.video.ui.setting.model;

import java.util.List;

/** A setting and its choices. */
public class SettingModel {
	private final List<SettingItem> items;

	public SettingModel(List<SettingItem> items) {
		this.items = items;
	}

	public List<SettingItem> getItems() {
		return items;
	}
}
