/*
 * Inherits the vidaa device config but turns the buffer UI off.
 */
package com.velreren.video.project.configs.hisense.xt910;

public class DeviceAppConfig extends com.velreren.video.project.configs.hisense.vidaa.DeviceAppConfig {
	@Override
	public boolean isShowBufferUI(){
		return false;
	}
}
