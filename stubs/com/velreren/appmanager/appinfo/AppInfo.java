// Stand-in for the app manager library: one installed app (name, package, icon).
package com.velreren.appmanager.appinfo;

import android.graphics.drawable.Drawable;

public class AppInfo {
	private final String mName;
	private final String mPackageName;
	private final Drawable mIcon;

	public AppInfo(String name, String packageName, Drawable icon) {
		mName = name;
		mPackageName = packageName;
		mIcon = icon;
	}

	public String getAppName() {
		return mName;
	}

	public String getAppPackageName() {
		return mPackageName;
	}

	public Drawable getAppIcon() {
		return mIcon;
	}

	/** Listed apps are all installed ones. */
	public boolean isUninstalled() {
		return false;
	}
}
