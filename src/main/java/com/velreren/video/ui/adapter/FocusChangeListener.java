package com.velreren.video.ui.adapter;

import android.view.View;

import com.velreren.video.utils.AnimationUtil;

/** Zooms an app item of {@link AppInfoAdapter} while it has the focus. */
class FocusChangeListener implements View.OnFocusChangeListener {
	final AppInfoAdapter<?> adapter;

	FocusChangeListener(AppInfoAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		AnimationUtil.zoomAnimation(v, hasFocus, 1.1f, 200);
	}
}
