package com.velreren.video.skin.resource;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps the Application's base context so that skin resources can stand in front of the app's own;
 * with no skin installed it hands out the base context's resources.
 */
public class SkinContextWrapper extends ContextWrapper {
	public SkinContextWrapper(Context base) {
		super(base);
	}
}
