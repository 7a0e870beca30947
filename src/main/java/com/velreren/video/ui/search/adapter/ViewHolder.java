package com.velreren.video.ui.search.adapter;

import android.widget.TextView;

/** The text of a search list item. */
class ViewHolder {
	TextView searchTextView;
}
