package com.velreren.video.project.configs.tcl.tvplus4k.ms;

import android.content.Context;

import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.project.Project;

/**
 * Multiscreen on a TV+ 4K set: phones find the TV under the 4K client's version.
 */
public class FourKMultiScreen {
	public void start(Context context) {
		MultiScreenManager manager = MultiScreenManager.getInstance();
		manager.setVersion(Project.get().getConfig().getVersionString());
		manager.init(context);
	}
}
