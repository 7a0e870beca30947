package com.velreren.video.project;

import com.velreren.video.openplay.sdk.SDKDataRequest;

/**
 * The settings the startup service reads; the project config answers them.
 */
public interface PlayerSettings {
	SDKDataRequest getSDKDataRequest();

	boolean isSupportAndroidCache();

	boolean isAddOffLine();

	boolean isSupportCachedPoolServer();

	boolean isDisableServiceBootup();

	String[] getCustomerPkgName();

	String getVrsUUID();

	String getVersionString();
}
