/*
 * Holds one local application's display data: its name, package name, icon, and two flags marking
 * it as new or as having an upgrade. Setters fill it and getters read it back, with no checks or
 * defaults, so unset strings stay null and the flags stay false.
 */
package com.velreren.video.home.data.model;

import android.graphics.drawable.Drawable;

import com.velreren.video.AppContext;

/**
 * 此类用于描述本地一个应用
 * 
 */
public class LocalAppModel {

	private static final long serialVersionUID = 1L;

	/** 应用程序名 */
	private String appName;

	/** 应用程序包名 */
	private String appPackageName;

	/** 应用程序图标 */
	private Drawable appIcon;

	/** 应用程序是否是新应用 */
	private boolean isNew;

	/** 应用程序是否有可升级的版本 */
	private boolean hasUpdate;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppPackageName() {
		return appPackageName;
	}

	public void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isHasUpdate() {
		return hasUpdate;
	}

	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	@Override
	public String toString() {
		// The icon is printed through its Drawable's own toString, not as image content.
		return "LocalAppModel [appName=" + appName + ", appPackageName=" + appPackageName + ", appIcon=" + appIcon
				+ ", isNew=" + isNew + ", hasUpdate=" + hasUpdate + "]";
	}

	/**
	 * Looks up a drawable by resource id through the context held by AppContext's shared instance.
	 */
	private Drawable getDrawable(int id) {
		return AppContext.getInstance().getContext().getResources().getDrawable(id);
	}
}
