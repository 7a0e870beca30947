/*
 * Checks that a context was given, then returns the shared StarDataManager backed by the shared
 * StarDataImpl.
 */
package com.velreren.video.ui.star.data;

import android.content.Context;

import com.velreren.video.ui.star.impl.detail.StarDataImpl;
import com.velreren.video.ui.star.pingback.Preconditions;

public class StarDataFactory {
	public static StarDataManager create(Context context) {
		Preconditions.checkNotNull(context);
		return StarDataManager.getInstance(StarDataImpl.getInstance());
	}
}
