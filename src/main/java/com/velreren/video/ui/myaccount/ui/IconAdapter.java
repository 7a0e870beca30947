/*
 * Supplies one ImageView per entry of the page's iconResIds. Each view shows the page's bitmap at
 * that position when there is one, and the drawable resource otherwise.
 */
package com.velreren.video.ui.myaccount.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** The third-party sign-in logos, drawn from the bitmaps the page built. */
class IconAdapter extends BaseAdapter {
	final TheThirdLoginFragment fragment;

	IconAdapter(TheThirdLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.iconResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return fragment.iconResIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView icon = new ImageView(parent.getContext());
		// Falls back to the resource when the bitmap list is null, shorter than the position, or
		// holds null there. For example, with three icons and two bitmaps, position 2 uses
		// iconResIds[2].
		if (fragment.bitmaps != null && position < fragment.bitmaps.size() && fragment.bitmaps.get(position) != null) {
			icon.setImageBitmap(fragment.bitmaps.get(position));
		} else {
			icon.setImageResource(fragment.iconResIds[position]);
		}
		return icon;
	}
}
