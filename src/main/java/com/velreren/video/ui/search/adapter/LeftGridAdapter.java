/*
 * Gets each key view from the base adapter and gives it the key background. setFocusedView
 * unselects the view it was last given before it selects the new one.
 */
package com.velreren.video.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;

import java.util.List;

/** The keys of the full keyboard, one character each; the focused key is marked. */
public class LeftGridAdapter extends BaseSearchAdapter<String> {
	private View focusedView;

	public LeftGridAdapter(Context context, List<String> keys) {
		super(context, keys);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView key = (TextView) super.getView(position, convertView, parent);
		key.setBackgroundResource(R.drawable.keyboard_key_bg);
		return key;
	}

	/**
	 * view must not be null. Only the previous view passed here is cleared, so views selected by
	 * other means stay selected.
	 */
	public void setFocusedView(View view) {
		if (focusedView != null) {
			focusedView.setSelected(false);
		}
		focusedView = view;
		view.setSelected(true);
	}
}
