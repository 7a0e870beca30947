/*
 * Search screen that wires a text input, a hot-word grid, a grid fed with search history, a
 * history list and several buttons to listener and callback classes that each receive this
 * activity. onCreate finds the views, gives each widget its adapter and listener, then asks
 * SearchDataJob for hot words, which come back through HotWordsCallback. onResume reloads the
 * stored history. onPause empties the input and hides the history list and the empty-state layout,
 * so each return starts blank.
 */
package com.velreren.video.touch.ui.search;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.QMultiScreenActivity;

import java.util.List;

public class SearchActivity extends QMultiScreenActivity {

	SearchGridAdapter hotAdapter;
	SearchListAdapter historyAdapter;
	SearchGridAdapter suggestAdapter;
	SearchDataJob dataJob;
	EditText searchInput;
	TextView searchButton;
	ImageView clearButton;
	ImageView backButton;
	private GridView hotGrid;
	private GridView suggestGrid;
	ListView historyList;
	View emptyLayout;
	private ImageView closeButton;
	private TextView cancelText;
	private View rootView;

	boolean historyEnabled = true;
	boolean suggestEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		rootView = findViewById(R.id.loadFragmentContainer);
		searchInput = (EditText) findViewById(R.id.search_text);
		emptyLayout = findViewById(R.id.search_page_container);
		searchInput.addTextChangedListener(textWatcher);
		hotGrid = (GridView) findViewById(R.id.search_grid_layout);
		suggestGrid = (GridView) findViewById(R.id.search_history_grid_layout);
		historyList = (ListView) findViewById(R.id.historylist);
		clearButton = (ImageView) findViewById(R.id.search_clear_history_clear_history);
		clearButton.setOnClickListener(clearClickListener);
		backButton = (ImageView) findViewById(R.id.search_back_image);
		searchButton = (TextView) findViewById(R.id.text_search);
		searchButton.setOnClickListener(searchClickListener);
		hotAdapter = new SearchGridAdapter(getApplicationContext());
		hotGrid.setAdapter(hotAdapter);
		suggestAdapter = new SearchGridAdapter(getApplicationContext());
		suggestGrid.setAdapter(suggestAdapter);
		historyAdapter = new SearchListAdapter(getApplicationContext());
		historyList.setAdapter(historyAdapter);
		hotGrid.setOnItemClickListener(itemClickListener);
		suggestGrid.setOnItemClickListener(itemClickListener);
		suggestGrid.setOnTouchListener(new GridTouchListener(this));
		historyList.setOnItemClickListener(itemClickListener);
		dataJob = new SearchDataJob(getApplicationContext());
		closeButton = (ImageView) findViewById(R.id.btn_back);
		cancelText = (TextView) findViewById(R.id.text_search_cancel);
		closeButton.setOnClickListener(cancelClickListener);
		cancelText.setOnClickListener(cancelClickListener);
		// Needs dataJob, which is created above; the words arrive through HotWordsCallback rather
		// than as a return value.
		loadHotWords();
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so words added while another screen was in front show up on
		// return.
		updateHistory();
	}

	@Override
	protected void onPause() {
		// setText also fires the registered text watcher, here with an empty string.
		searchInput.setText("");
		historyList.setVisibility(View.INVISIBLE);
		emptyLayout.setVisibility(View.GONE);
		super.onPause();
	}

	/**
	 * Field initializers run during construction, before onCreate, so these listeners already
	 * exist when onCreate registers them, even though they are declared below it.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);

	private View.OnClickListener clearClickListener = new ClearHistoryClickListener(this);

	private View.OnClickListener searchClickListener = new SearchClickListener(this);
	private View.OnClickListener cancelClickListener = new CancelClickListener(this);

	private TextWatcher textWatcher = new SearchTextWatcher(this);

	private void loadHotWords() {
		dataJob.fetchHotWords(new HotWordsCallback(this));
	}

	/**
	 * A null or empty query sends no request; otherwise the results go to a new
	 * SuggestWordsCallback.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void loadSuggestions(String query) {
		if (!TextUtils.isEmpty(query)) {
			dataJob.fetchSuggestWords(new SuggestWordsCallback(this), query);
		}
	}

	/**
	 * Maps the hot grid to 0, the history grid to 2 and any other view to 1.
	 */
	@SuppressWarnings("unused")
	private int getGridIndex(View v) {
		int gridIndex = 1;
		switch (v.getId()) {
		case R.id.search_grid_layout:
			gridIndex = 0;
			break;
		case R.id.search_history_grid_layout:
			gridIndex = 2;
			break;
		default:
			break;
		}
		return gridIndex;
	}

	/**
	 * History is shown in the suggest grid, not the list, and the clear button appears only when
	 * there is at least one word. A null or empty history only hides the button and leaves the
	 * grid's previous items in place.
	 */
	void updateHistory() {
		List<String> newHistory = dataJob.getHistory();
		if (newHistory != null && !newHistory.isEmpty()) {
			clearButton.setVisibility(View.VISIBLE);
			suggestAdapter.setItems(newHistory);
		} else {
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 获取ＩＮＰＵＴ　ＭＥＴＨＯＤ服务的服务对象
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Acts only on ACTION_DOWN, so one gesture hides the keyboard once; this method sees only
		// touches that no child view consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				// 隐藏ＩＮＰＵＴ　ＭＥＴＨＯＤ
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Returns the loadFragmentContainer view found in onCreate; it is null if asked for before
	 * onCreate.
	 */
	@Override
	protected View getContentView() {
		return rootView;
	}
}
