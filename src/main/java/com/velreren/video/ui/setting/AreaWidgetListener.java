/*
 * Reacts to focus changes of items in the area column. Clicks are ignored.
 */
package com.velreren.video.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.utils.ViewAnimUtils;

/** Focus in the area column: a focused area is chosen; one that loses the focus shrinks back. */
class AreaWidgetListener implements WidgetStatusListener {
	private final WeatherSettingActivity activity;

	AreaWidgetListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
	}

	@Override
	public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
		// Items must be TextViews; any other view throws a ClassCastException here.
		TextView label = (TextView) view;
		if (hasFocus) {
			// On gaining focus the area is chosen, and the column is coloured around the position.
			activity.onAreaFocus(position, true, label);
			activity.areaColorGradualChange(activity.areaScrollView, position);
		} else {
			// On losing focus the label takes highlightColor and is zoomed to activity.smaller
			// over gradualChangeTime.
			label.setTextColor(activity.highlightColor);
			ViewAnimUtils.zoomView(label, false, activity.smaller, activity.gradualChangeTime);
		}
	}
}
