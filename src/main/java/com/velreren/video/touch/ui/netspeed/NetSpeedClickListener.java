package com.velreren.video.touch.ui.netspeed;

import android.view.View;

/**
 * A tap on the speed icon or its label starts the speed test.
 */
class NetSpeedClickListener implements View.OnClickListener {
	private final PadNetSpeedActivity activity;

	NetSpeedClickListener(PadNetSpeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
