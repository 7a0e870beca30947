package com.velreren.video.ui.setting.update;

import com.velreren.video.ui.setting.model.SettingModel;

/** Fills a setting's choices from what is kept, and keeps a new choice. */
public abstract class BaseSettingUpdate {
	/** Marks the kept choice selected. */
	public abstract SettingModel updateSettingModel(SettingModel model);

	/** Keeps the choice of the given name. */
	public abstract void saveNewCache(String newName);
}
