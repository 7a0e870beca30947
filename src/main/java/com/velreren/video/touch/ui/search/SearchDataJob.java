/*
 * Front for search data: history reads and writes go to the shared SearchHistory instance, and hot
 * or suggested words are requested through TVApi with wrappers that hold this job and the caller's
 * callback.
 */
package com.velreren.video.touch.ui.search;

import android.content.Context;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class SearchDataJob {
	private SearchHistory history;
	public SearchDataJob(Context context) {
		history = SearchHistory.getInstance(context);
	}

	public void addHistory(String word) {
		LogUtils.d("SearchDataJob", "add to history (" + word + ")");
		history.addWord(word);
	}

	public void clearHistory() {
		history.clear();
	}

	/**
	 * A null callback is logged and no request is made; fetchSuggestWords does the same.
	 */
	public void fetchHotWords(SearchCallback callback) {
		if (callback == null) {
			LogUtils.e("TAG", "callback is null,please check!");
		} else {
			TVApi.hotWords.call(new HotWordsApiCallback(this, callback));
		}
	}

	public void fetchSuggestWords(SearchCallback callback, String query) {
		if (callback == null) {
			LogUtils.e("TAG", "callback is null,please check!");
		} else {
			TVApi.suggestWords.call(new SuggestWordsApiCallback(this, callback), query);
		}
	}

	public List<String> getHistory() {
		return history.getWords();
	}
}
