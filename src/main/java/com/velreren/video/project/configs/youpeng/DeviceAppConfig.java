/*
 * Device profile with debug mode on that keeps the app running after interplay, whatever the
 * source type.
 */
package com.velreren.video.project.configs.youpeng;

import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.SourceType;

public class DeviceAppConfig extends AppConfig {

	@Override
	public boolean debugMode() {
		return true;
	}
	
	@Override
	public boolean shouldExitAppAfterInterplay(SourceType playType) {
	    return false;
	}
}
