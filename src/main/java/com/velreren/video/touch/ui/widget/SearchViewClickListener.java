/*
 * Opens SearchActivity from the search bar using the context given at construction. No new-task
 * flag is set, so that context should be an activity.
 */
package com.velreren.video.touch.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velreren.video.touch.ui.search.SearchActivity;

/**
 * A click on the search bar opens the search screen.
 */
class SearchViewClickListener implements View.OnClickListener {
	final SearchView view;
	private final Context context;

	SearchViewClickListener(SearchView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, SearchActivity.class));
	}
}
