/*
 * Feeds the help Gallery one full-page image per resource id in the activity's helpImageIds. The
 * count, the items and the views all index that array.
 */
package com.velreren.video.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/** The help screen's images, one a page, filling the screen. */
class HelpImageAdapter extends BaseAdapter {
	private final HelpActivity activity;

	HelpImageAdapter(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.helpImageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the drawable resource id, and the item id is its position.
		return activity.helpImageIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled ImageView when one is given. Layout, scale and image are set every
		// time, so a reused view never keeps the previous page.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		// FIT_CENTER fits the whole image within the page and keeps its proportions.
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageResource(activity.helpImageIds[position]);
		return image;
	}
}
