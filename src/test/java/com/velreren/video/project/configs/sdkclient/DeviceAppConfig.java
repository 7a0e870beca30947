package com.velreren.video.project.configs.sdkclient;

import com.velreren.video.project.AppConfig;

/** A device that lets one customer app use the open-play SDK. */
public class DeviceAppConfig extends AppConfig {
	public static final String CLIENT_PACKAGE = "com.example.launcher";
	public static final String CLIENT_UUID = "20150601-launcher";

	@Override
	public String[] getCustomerPkgName() {
		return new String[] { CLIENT_PACKAGE };
	}

	@Override
	public String getVrsUUID() {
		return CLIENT_UUID;
	}
}
