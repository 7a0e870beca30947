package com.velreren.video.project.configs.haier.common.cinema.view;

import android.content.Context;
import android.view.View;

/**
 * The album detail page of the cinema's own movies, which are on the device already: it shows no
 * offline badge.
 */
public class WeekendAlbumDetail extends AlbumDetail {
	public WeekendAlbumDetail(Context context) {
		super(context);
	}

	@Override
	public void setAlreadyOfflineVisibility(int visibility, int drawableResId) {
		super.setAlreadyOfflineVisibility(View.GONE, drawableResId);
	}
}
