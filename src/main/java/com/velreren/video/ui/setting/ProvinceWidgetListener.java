/*
 * Reacts to focus changes of items in the province column. Clicks are ignored.
 */
package com.velreren.video.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.utils.ViewAnimUtils;

/** Focus in the province column: a focused province is chosen; one that loses the focus shrinks back. */
class ProvinceWidgetListener implements WidgetStatusListener {
	private final WeatherSettingActivity activity;

	ProvinceWidgetListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
	}

	@Override
	public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
		TextView label = (TextView) view;
		if (hasFocus) {
			// Set before onProvinceFocus runs. ProvinceHandler clears it after handling message 0,
			// so it marks a province focus not yet handled.
			activity.provinceLayoutFirstFocus = true;
			activity.onProvinceFocus(position, true, label);
			// Unlike the area and city columns, only the position is passed here; the column view
			// is not.
			activity.provinceColorGradualChange(position);
		} else {
			// On losing focus the label takes highlightColor and shrinks to activity.smaller over
			// gradualChangeTime.
			label.setTextColor(activity.highlightColor);
			ViewAnimUtils.zoomView(label, false, activity.smaller, activity.gradualChangeTime);
		}
	}
}
