/*
 * Grid adapter over a private list of strings. setItems replaces the list and refreshes the grid,
 * and each cell shows its string in search_item_text and also carries it as the view tag, so code
 * holding only the view can read the word.
 */
package com.velreren.video.touch.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> items;

	public SearchGridAdapter(Context context) {
		items = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Copies the given words, so later changes to the caller's list don't reach the grid; null
	 * empties it.
	 */
	public void setItems(List<String> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		LogUtils.d("Search/SearchGridAdapter", "total search result size : "
				+ items.size());
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtils.d("Search/SearchGridAdapter", "getView position : " + position);
		if (convertView == null) {
			// Inflated without a parent, so the root's layout_ attributes in search_griditem are
			// ignored; recycled cells skip this and get their text and tag overwritten below.
			convertView = inflater.inflate(R.layout.search_griditem, null, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.search_item_text);
		String name = (String) getItem(position);
		textView.setText(name);
		convertView.setTag(name);
		return convertView;
	}

}
