/*
 * Sets a view's background through the older setter, doing nothing when the view is null.
 */
package com.velreren.video.project.configs.haier.common.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public class HaierUiUtils {
	@SuppressWarnings("deprecation")
	public static void setViewBackgroud(View view, Drawable background) {
		if (view != null) {
			view.setBackgroundDrawable(background);
		}
	}
}
