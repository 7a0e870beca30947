package com.velreren.video.account.project;

import android.content.Context;

import com.velreren.video.account.widget.GlobalDialog;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.ProjectManager;

/** The account module's view of the program: its configuration and its dialog. */
public class AccountProject {
	private static final AccountProject sInstance = new AccountProject();

	public static AccountProject get() {
		return sInstance;
	}

	public AppConfig getConfig() {
		return ProjectManager.getInstance().getConfig();
	}

	public GlobalDialog getGlobalDialog(Context context) {
		return new GlobalDialog(context);
	}
}
