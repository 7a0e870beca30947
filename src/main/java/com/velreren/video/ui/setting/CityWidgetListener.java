/*
 * Reacts to focus changes of items in the city column. Clicks are ignored.
 */
package com.velreren.video.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.utils.ViewAnimUtils;

/** Focus in the city column: a focused city is chosen; one that loses the focus shrinks back. */
class CityWidgetListener implements WidgetStatusListener {
	private final WeatherSettingActivity activity;

	CityWidgetListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
	}

	@Override
	public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
		TextView label = (TextView) view;
		if (hasFocus) {
			// Set before onCityFocus runs. ProvinceHandler clears it again once the city message
			// is handled, so it stays true between a focus and its handled message.
			activity.cityLayoutFirstFocus = true;
			activity.onCityFocus(position, true, label);
			activity.cityColorGradualChange(activity.cityScrollView, position);
		} else {
			// On losing focus the label takes highlightColor and shrinks to activity.smaller over
			// gradualChangeTime.
			label.setTextColor(activity.highlightColor);
			ViewAnimUtils.zoomView(label, false, activity.smaller, activity.gradualChangeTime);
		}
	}
}
