/*
 * List adapter that keeps its own copy of a string list and shows each entry in search_listitem,
 * with the string as both text and view tag.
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

public class SearchListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> items;

	public SearchListAdapter(Context context) {
		items = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Null clears the list; both cases notify, so the ListView redraws.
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
		LogUtils.d("SearchOperator", "total search result size : " + items.size());
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing parent with attachToRoot false keeps the row root's layout params while
			// leaving the attaching to the ListView.
			convertView = inflater.inflate(R.layout.search_listitem, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.search_item_text);
		String name = (String) getItem(position);
		textView.setText(name);
		convertView.setTag(name);
		return convertView;
	}

}
