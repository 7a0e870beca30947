package com.velreren.video.project.configs.tcl.tvplus.ms;

import android.content.Context;

import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.project.Project;

/**
 * Multiscreen on a TV+ set: phones find the TV under its TV+ version once the client type is
 * known; what a phone pulls is dropped when the tile that offered it loses focus.
 */
public class TvPlusMultiScreen {
	public void start(Context context) {
		MultiScreenManager manager = MultiScreenManager.getInstance();
		manager.setVersion(Project.get().getConfig().getVersionString());
		manager.init(context);
	}

	public static void clearPullVideoInfo(Context context) {
		MultiScreenManager.getInstance().clearPullMedia(context);
	}
}
