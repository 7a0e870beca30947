package com.velreren.video.project.configs.amlogic.music;

import android.app.ActivityManager;
import android.content.Context;

import com.velreren.video.project.Project;
import com.velreren.video.utils.StringUtils;

/**
 * Stops the music of the app started before: when the launcher starts another app, the earlier
 * one, now in the background, is killed so its music does not play on.
 */
public class KillBackgroundMusic {
	private static final KillBackgroundMusic sInstance = new KillBackgroundMusic();
	private String mPackage;

	public static KillBackgroundMusic getInstance() {
		return sInstance;
	}

	public void setPackage(String packageName) {
		Context context = Project.get().getAppContext();
		if (context != null && !StringUtils.isEmpty(mPackage) && !mPackage.equals(packageName)) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			am.killBackgroundProcesses(mPackage);
		}
		mPackage = packageName;
	}
}
