/*
 * Search bar widget that inflates search_view into itself, shows the hint text from the shared
 * SearchHistory and registers itself there. refresh may be called from any thread: it posts
 * RefreshHintRunnable to a main-looper handler, which each constructor creates before initView.
 */
package com.velreren.video.touch.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.touch.ui.search.SearchHistory;

public class SearchView extends LinearLayout {
	SearchHistory searchHistory;
	TextView hintView;
	private Handler handler;

	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Bound to the main looper whatever thread builds the view.
		handler = new Handler(Looper.getMainLooper());
		initView(context);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler(Looper.getMainLooper());
		initView(context);
	}

	public SearchView(Context context) {
		super(context);
		handler = new Handler(Looper.getMainLooper());
		initView(context);
	}

	private void initView(Context context) {
		// With attachToRoot true, inflate returns this view itself, so the click listener below
		// covers the whole widget.
		View view = LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
		hintView = (TextView) view.findViewById(R.id.text_hint_search_keyword);
		searchHistory = SearchHistory.getInstance(context);
		String defaultHint = searchHistory.getHintText();
		searchHistory.setSearchView(this);
		hintView.setText(defaultHint);
		view.setOnClickListener(new SearchViewClickListener(this, context));
	}

	public void refresh() {
		handler.post(new RefreshHintRunnable(this));
	}

}
