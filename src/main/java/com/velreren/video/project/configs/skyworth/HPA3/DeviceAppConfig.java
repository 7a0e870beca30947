/*
 * Sets this box's playback and SDK behaviour: exit after interplay, seeking before start, a fixed
 * VRS UUID and a new _SkyworthboxDataRequest per call.
 */
package com.velreren.video.project.configs.skyworth.HPA3;

import com.velreren.video.openplay.sdk.SDKDataRequest;
import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.SourceType;

public class DeviceAppConfig extends AppConfig {
	private String  mVrsUUID="YOUR_VRS_UUID";
	@Override
	public boolean shouldExitAppAfterInterplay(SourceType origSourceType) {
		return true;
	}
	@Override
	public  final String getVrsUUID() {
        return mVrsUUID;
    }
	@Override
	public SDKDataRequest getSDKDataRequest() {
		return new _SkyworthboxDataRequest();
	}
	@Override
	public boolean canSeekBeforeStart() {
		return true;
	}
}
