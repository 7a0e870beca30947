/*
 * Keeps one boolean flag in the private "project_settings" preferences: get2DTo3DFlag reads false
 * until set2DTo3DFlag has stored a value.
 */
package com.velreren.video.project.util;

import android.content.Context;

/**
 * Settings a device config keeps across starts.
 */
public class ProjectSettingsPreference {
	private static final String NAME = "project_settings";
	private static final String KEY_2D_TO_3D = "2d_to_3d";

	public static boolean get2DTo3DFlag(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(KEY_2D_TO_3D, false);
	}

	public static void set2DTo3DFlag(Context context, boolean on) {
		// commit blocks the calling thread until the value is written to disk.
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_2D_TO_3D, on).commit();
	}
}
