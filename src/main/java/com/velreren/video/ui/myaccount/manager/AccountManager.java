package com.velreren.video.ui.myaccount.manager;

import android.content.Context;

import com.velreren.video.project.AppConfig;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.widget.GlobalDialog;

/**
 * What the account screens take from the program: its configuration and its dialog.
 */
public class AccountManager {
	private static final AccountManager sInstance = new AccountManager();

	public static AccountManager getInstance() {
		return sInstance;
	}

	public AppConfig getConfig() {
		return ProjectManager.getInstance().getConfig();
	}

	public GlobalDialog createDialog(Context context) {
		return getConfig().getGlobalDialog(context);
	}
}
