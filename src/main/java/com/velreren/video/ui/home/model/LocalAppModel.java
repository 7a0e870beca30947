/*
 * Holds one installed app's name, package name, icon and two flags for the home screen. The class
 * is Serializable, but the icon is transient, so a deserialized copy has no icon and getAppIcon
 * falls back to a drawable resource loaded through AppConfig's context.
 */
package com.velreren.video.ui.home.model;

import android.graphics.drawable.Drawable;

import com.velreren.video.AppConfig;

import java.io.Serializable;

public class LocalAppModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String appName;
	private String appPackageName;
	private transient Drawable appIcon;
	private boolean isNew;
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

	public Drawable getAppIcon() {
		// A null icon, whether from deserialization or because setAppIcon was never called, is
		// replaced on each call by a resource drawable; the fallback is not stored back into
		// appIcon.
		return appIcon == null ? getDrawable(2130838563) : appIcon;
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
		return "LocalAppModel [appName=" + appName + ", appPackageName="
				+ appPackageName + ", appIcon=" + appIcon + ", isNew=" + isNew
				+ ", hasUpdate=" + hasUpdate + "]";
	}

	/**
	 * Resolves the resource through the application context held by AppConfig rather than through
	 * a context passed in by the caller.
	 */
	private Drawable getDrawable(int resId) {
		return AppConfig.getInstance().getContext().getResources().getDrawable(resId);
	}
}
