package com.velreren.video.ui.myaccount.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The third-party sign-in choices, each a logo with its name; the items are kept for the logo bitmaps. */
class ThirdIconAdapter extends IconAdapter {

	ThirdIconAdapter(TheThirdLoginFragment fragment) {
		super(fragment);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout item = new RelativeLayout(parent.getContext());
		item.setBackgroundResource(fragment.iconResIds[position]);
		TextView name = new TextView(parent.getContext());
		name.setText(fragment.textResIds[position]);
		item.addView(name);
		if (position < fragment.gridItems.size()) {
			fragment.gridItems.set(position, item);
		} else {
			fragment.gridItems.add(item);
		}
		return item;
	}
}
