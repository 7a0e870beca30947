/*
 * Turns a list of strings into centred single-line TextViews, one per position, reusing the
 * recycled view when it is a TextView.
 */
package com.velreren.video.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** One centred single-line label a name. */
public class LabelAdapter extends BaseAdapter {
	private final Context mContext;
	/**
	 * The caller's list is kept as given, not copied, so changes to it show once the adapter is
	 * notified.
	 */
	private final List<String> mLabels;

	public LabelAdapter(Context context, List<String> labels) {
		mContext = context;
		mLabels = labels;
	}

	@Override
	public int getCount() {
		return mLabels.size();
	}

	@Override
	public Object getItem(int position) {
		return mLabels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a label when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A convertView of any other type is dropped and a new TextView made.
		TextView label = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
		label.setGravity(Gravity.CENTER);
		label.setSingleLine(true);
		label.setText(mLabels.get(position));
		return label;
	}
}
