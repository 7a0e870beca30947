/*
 * Changhong player configuration variant for H.265 builds: starts playback at 720p H.265 on first
 * use, reports H.265 support and disables Dolby.
 */
package com.velreren.video.project.configs.changhong.h265;

import com.velreren.video.player.data.Definition;

public class DeviceAppConfig extends com.velreren.video.project.configs.changhong.player.DeviceAppConfig{

	public int getDefaultStreamType1stTime() {
		return Definition.DEFINITON_720P_H265.getValue();//720p_H265
	}

	public boolean getIsSupportH265() {
		return true;
	} 
	
	@Override
	public boolean isEnableDolby() {
		return false;
	}
}
