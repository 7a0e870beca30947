/*
 * Runs the search screen. A keyboard fragment, full or T9, edits a shared keyword builder and
 * reports each change through onKeyBoardTextChanged. An empty keyword shows hot words and history;
 * any other keyword asks the search source for matching album names. Each list is rebuilt as a row
 * of clickable texts. Clicking one, or the search button, goes through startSearch, which saves
 * the keyword in the history and opens the result screen. Answers from the network are moved onto
 * the UI thread and dropped if the keyword has changed since they were asked for.
 */
package com.velreren.video.ui.search;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.Project;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.search.adapter.SearchHistoryAdapter;
import com.velreren.video.ui.search.adapter.SearchHotAdapter;
import com.velreren.video.ui.search.adapter.SearchSuggestAdapter;
import com.velreren.video.ui.search.db.bean.SearchHistoryBean;
import com.velreren.video.ui.search.db.dao.SearchHistoryDao;
import com.velreren.video.ui.search.fragment.SearchBaseFragment;
import com.velreren.video.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: a keyboard (full or T9) types the keyword; beside it the server's hot words and
 * the past searches (which can be cleared) while the keyword is empty, else the catalog's albums whose
 * names match it. Searching keeps the keyword in the history and opens the result list.
 */
public class QSearchActivity extends QMultiScreenActivity implements ISearchEvent, SearchBaseFragment.FragmentCallback,
		View.OnClickListener {
	/**
	 * Both the number of history words shown and the limit passed to saveHistory.
	 */
	private static final int HISTORY_SIZE = 10;
	/** The keyboards, made by class name as the style of the device builds them. */
	private static final String FULL_KEYBOARD = "com.velreren.video.ui.search.fragment.SearchFullKeyboardFragment";
	private static final String T9_KEYBOARD = "com.velreren.video.ui.search.fragment.SearchT9KeyboardFragment";
	/**
	 * Shared with the keyboard fragments through getSearchBuilder; setSearchContent can replace
	 * it, and the stale-answer check in loadMatches compares against whatever it holds then.
	 */
	private StringBuilder keyword = new StringBuilder();
	private CursorTextView keywordView;
	private TextView fullTab;
	private TextView t9Tab;
	private LinearLayout wordList;
	private View hotArea;
	private LinearLayout hotList;
	private View historyClear;
	private TextView messageView;
	private View loadingView;
	private SearchHistoryDao historyDao;
	private SearchBaseFragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qsearch_activity);
		keywordView = (CursorTextView) findViewById(R.id.search_keyword);
		fullTab = (TextView) findViewById(R.id.search_tab_full);
		t9Tab = (TextView) findViewById(R.id.search_tab_t9);
		wordList = (LinearLayout) findViewById(R.id.search_word_list);
		messageView = (TextView) findViewById(R.id.search_message);
		loadingView = findViewById(R.id.search_loading);
		hotArea = findViewById(R.id.search_hot_area);
		hotList = (LinearLayout) findViewById(R.id.search_hot_list);
		historyClear = findViewById(R.id.search_history_clear);
		fullTab.setOnClickListener(this);
		t9Tab.setOnClickListener(this);
		historyClear.setOnClickListener(this);
		findViewById(R.id.search_button).setOnClickListener(this);
		historyDao = new SearchHistoryDao(this);
		// The full keyboard is the starting one; history and hot words load alongside it.
		switchFragment(keyboard(FULL_KEYBOARD));
		showHistory();
		loadHotWords();
	}

	@Override
	public void onClick(View v) {
		// The tabs are TextViews too, so they are matched before the last branch, which treats any
		// other TextView as a clicked word to search.
		if (v == fullTab) {
			switchFragment(keyboard(FULL_KEYBOARD));
		} else if (v == t9Tab) {
			switchFragment(keyboard(T9_KEYBOARD));
		} else if (v.getId() == R.id.search_button) {
			startSearch(0, keyword.toString(), 0, 0);
		} else if (v == historyClear) {
			clearHistory();
		} else if (v instanceof TextView) {
			startSearch(0, ((TextView) v).getText().toString(), 0, 0);
		}
	}

	private SearchBaseFragment keyboard(String className) {
		// Built by class name through Fragment.instantiate, so the class must exist and have a
		// public no-argument constructor.
		return (SearchBaseFragment) Fragment.instantiate(this, className);
	}

	@Override
	public void switchFragment(SearchBaseFragment targetFragment) {
		// Set before the transaction so onFragmentViewCreated restores focus on the new keyboard,
		// not the old one.
		currentFragment = targetFragment;
		getFragmentManager().beginTransaction().replace(R.id.search_keyboard_container, targetFragment).commit();
	}

	@Override
	public void onFragmentAttached(SearchBaseFragment fragment) {
		fragment.keywordView = keywordView;
		// Tab index 0 sends focus to the T9 tab, any other to the full tab; setTabChangedFocus
		// picks the same way.
		fragment.tabFocusTarget = fragment.getTabIndex() == 0 ? t9Tab : fullTab;
		fragment.rightNeighborView = wordList;
	}

	@Override
	public void onFragmentViewCreated() {
		if (currentFragment != null) {
			currentFragment.restoreTabFocus();
		}
	}

	@Override
	public void onKeyBoardTextChanged(String text) {
		keywordView.setText(text);
		// An empty keyword returns to history; any other hides the hot words and the clear button
		// and looks up matches.
		if (text.length() == 0) {
			hideLoading();
			showHistory();
		} else {
			hotArea.setVisibility(View.GONE);
			historyClear.setVisibility(View.GONE);
			loadMatches(text);
		}
	}

	private void showHistory() {
		List<String> words = new ArrayList<String>();
		List<SearchHistoryBean> history = historyDao.queryHistory(HISTORY_SIZE);
		if (history != null) {
			// The queried list is walked from its end, so its last entry is shown first.
			for (int i = history.size() - 1; i >= 0; i--) {
				words.add(history.get(i).getKeyword());
			}
		}
		hotArea.setVisibility(View.VISIBLE);
		showWords(wordList, new SearchHistoryAdapter(this, words), R.string.search_no_history);
		// The clear button is shown only when there is at least one history word.
		historyClear.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private void clearHistory() {
		// Deletes every stored entry one keyword at a time, then rebuilds the list so it shows the
		// empty message.
		List<SearchHistoryBean> history = historyDao.queryAllHistory();
		if (history != null) {
			for (SearchHistoryBean bean : history) {
				historyDao.deleteHistoryByKeyword(bean.getKeyword());
			}
		}
		showHistory();
	}

	/** The server's hot words, shown above the history while the keyword is empty. */
	private void loadHotWords() {
		TVApi.hotWords.call(new IApiCallback<ApiResultHotWords>() {
			@Override
			public void onSuccess(final ApiResultHotWords result) {
				// The API answers on its own thread; the views are changed on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showWords(hotList, new SearchHotAdapter(QSearchActivity.this, result.data.hotwords), 0);
					}
				});
			}

			// On failure the hot list keeps what it showed before.
			@Override
			public void onException(ApiException e) {
			}
		});
	}

	/** The names of the catalog's albums that the keyword finds. */
	private void loadMatches(final String text) {
		showLoading();
		IAlbumSource source = AlbumProviderApi.getAlbumProvider().getSearchSourceByChinese(text);
		// Asks for the first page, 20 albums, of the search set under the source's default tag.
		source.getSearchAlbumSet(source.getDefaultTag()).loadDataAsync(1, 20, new IAlbumCallback() {
			@Override
			public void onSuccess(int loadIndex, final List<Album> list) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Drops an answer whose keyword is no longer current: if "ab" is typed
						// before the answer for "a" arrives, that answer is ignored and loading
						// stays until the one for "ab" comes.
						if (text.equals(keyword.toString())) {
							List<String> names = new ArrayList<String>();
							for (Album album : list) {
								names.add(album.name);
							}
							hideLoading();
							showWords(wordList, new SearchSuggestAdapter(QSearchActivity.this, names), R.string.search_no_result);
						}
					}
				});
			}

			@Override
			public void onFailure(int loadIndex, ApiException e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (text.equals(keyword.toString())) {
							hideLoading();
							// A failed lookup empties the list and shows the failure message
							// instead of the no-result one.
							showWords(wordList, new SearchSuggestAdapter(QSearchActivity.this, new ArrayList<String>()), R.string.search_failed);
						}
					}
				});
			}
		});
	}

	/** Puts the adapter's words into the list; a chosen word is searched. */
	private void showWords(LinearLayout list, BaseAdapter adapter, int emptyMessage) {
		// The list is cleared and every view rebuilt from the adapter, with null convertView, so
		// nothing is reused between calls.
		list.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, list);
			// Each word calls back onClick, which searches that word's text.
			item.setOnClickListener(this);
			list.addView(item);
		}
		// Only the word list has a message; the hot list passes 0 and never changes it.
		if (list == wordList) {
			showMessage(adapter.getCount() == 0 ? emptyMessage : 0);
		}
	}

	private void showMessage(int messageId) {
		// Message id 0 means no message and hides the view.
		if (messageId == 0) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setText(messageId);
			messageView.setVisibility(View.VISIBLE);
		}
	}

	/** An empty keyword only says so; another is kept in the history and its results opened. */
	@Override
	public void startSearch(int type, String key, int sort, int period) {
		// Whitespace-only keys count as empty and are not saved.
		if (key == null || key.trim().length() == 0) {
			showMessage(R.string.search_empty_keyword);
			return;
		}
		// The keyword goes into the stored history before the result screen opens, so it appears
		// in the list on return.
		historyDao.saveHistory(new SearchHistoryBean(key), HISTORY_SIZE, true);
		// The result list, opened by action with the extras UnifiedIntents.startSearchResultActivity sends.
		Intent intent = Project.get().getConfig().getIntent();
		intent.setAction(IntentUtils.getActionName("com.velreren.video.ui.albumlist3.albumpage.SearchResultActivity"));
		intent.putExtra("enterType", type);
		intent.putExtra("keyword", key);
		// The id is empty because the search is by keyword; the tag name repeats the keyword.
		intent.putExtra("id", "");
		intent.putExtra("tagName", key);
		intent.putExtra("source", "3");
		intent.putExtra("clickSearchType", 0);
		startActivity(intent);
	}

	@Override
	public StringBuilder getSearchBuilder() {
		return keyword;
	}

	@Override
	public void setTabFocusble(boolean focusble) {
		fullTab.setFocusable(focusble);
		t9Tab.setFocusable(focusble);
	}

	@Override
	public void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void setSearchContent(StringBuilder sb) {
		// Replaces the shared builder, then refreshes the screen as if the keyboard had typed the
		// text.
		keyword = sb;
		onKeyBoardTextChanged(sb.toString());
	}

	/**
	 * Focuses the tab that the current keyboard's index points at; with no keyboard yet, the full
	 * tab.
	 */
	@Override
	public void setTabChangedFocus() {
		(currentFragment != null && currentFragment.getTabIndex() == 0 ? t9Tab : fullTab).requestFocus();
	}

	@Override
	protected View getBackgroundContainer() {
		return findViewById(R.id.search_root);
	}
}
