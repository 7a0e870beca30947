/*
 * Turns a list of search words into plain TextViews for the search screen's lists. Each element is
 * shown as its String.valueOf text on a focusable view. Subclasses change the view through
 * setViewParams and the text through fillData, both called on every getView.
 */
package com.velreren.video.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** A list of search words (hot words, history, suggestions), one focusable text each. */
public class BaseSearchAdapter<T> extends BaseAdapter {
	protected final Context mContext;
	protected final List<T> mDataList;

	public BaseSearchAdapter(Context context, List<T> dataList) {
		mContext = context;
		mDataList = dataList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so callers may pass null for "nothing to show".
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView only when it is a TextView; otherwise a new one is made.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
		// The holder is made anew on each call and not stored on the view; it only carries the
		// view into fillData.
		ViewHolder holder = new ViewHolder();
		holder.searchTextView = view;
		setViewParams(view, position);
		fillData(holder, view, position);
		return view;
	}

	protected void setViewParams(View view, int position) {
		view.setFocusable(true);
	}

	protected void fillData(ViewHolder holder, View view, int position) {
		// String.valueOf turns a null element into the text "null" rather than throwing.
		holder.searchTextView.setText(String.valueOf(mDataList.get(position)));
	}
}
