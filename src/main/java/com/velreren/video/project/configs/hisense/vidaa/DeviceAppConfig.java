package com.velreren.video.project.configs.hisense.vidaa;

import com.velreren.video.project.AppConfig;

/**
 * Config of the Hisense VIDAA sets: the player shows its buffering UI.
 */
public class DeviceAppConfig extends AppConfig {
	/** Whether the player shows its buffering UI while a video loads. */
	public boolean isShowBufferUI() {
		return true;
	}
}
