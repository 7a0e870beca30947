package com.velreren.video.label;

import android.view.View;
import android.view.ViewGroup;

/** Told when an item of a grid is clicked or gains or loses focus. */
public interface WidgetStatusListener {
	void onItemClick(ViewGroup parent, View view, int position);

	void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus);
}
