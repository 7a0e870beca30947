package com.velreren.video.ui.setting;

import com.velreren.video.ui.adapter.LabelAdapter;

/** Fills the province column and focuses the province at the position, which loads its cities. */
class ProvinceScrollPosTask implements Runnable {
	private final WeatherSettingActivity activity;
	private final int position;

	ProvinceScrollPosTask(WeatherSettingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.provinceAdapter = new LabelAdapter(activity.appContext, activity.provinceLabelList);
		activity.provinceScrollView.setAdapter(activity.provinceAdapter);
		activity.setScrollStatus(0);
		activity.provinceScrollView.setFocusPosition(position);
	}
}
