/*
 * Groups device and app settings, such as ids, domain, version and logo, with a list of Platform
 * values. isShowPlayUrl defaults to false.
 */
package com.velreren.video.messagecenter.model;

import com.velreren.video.messagecenter.config.Platform;

import java.util.List;

public class InitData {
	public String deviceId;
	public String domain;
	public String appVersion;
	public String logoUrl;
	public String deviceName;
	public String deviceSid;
	public boolean isShowPlayUrl = false;
	public String extraInfo;
	public List<Platform>platforms;
}
