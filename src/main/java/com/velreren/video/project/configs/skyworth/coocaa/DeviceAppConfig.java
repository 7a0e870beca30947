/*
 * Supplies a new CoocaaSDKDataRequest on each call; everything else comes from AppConfig.
 */
package com.velreren.video.project.configs.skyworth.coocaa;

import com.velreren.video.openplay.sdk.SDKDataRequest;
import com.velreren.video.project.AppConfig;

public class DeviceAppConfig extends AppConfig {
	
	@Override
	public SDKDataRequest getSDKDataRequest() {
		return new CoocaaSDKDataRequest();
	}
}
