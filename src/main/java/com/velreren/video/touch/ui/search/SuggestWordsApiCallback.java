/*
 * Turns the suggestion API result into a plain word list for a SearchCallback. Success and failure
 * each end in exactly one onWords call.
 */
package com.velreren.video.touch.ui.search;

import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * Hands the server's words on; a failure gives none.
 */
class SuggestWordsApiCallback implements IApiCallback<ApiResultHotWords> {
	private final SearchDataJob job;
	private final SearchCallback callback;

	SuggestWordsApiCallback(SearchDataJob job, SearchCallback callback) {
		this.job = job;
		this.callback = callback;
	}

	@Override
	public void onSuccess(ApiResultHotWords result) {
		// A null result or null data gives null words, which SuggestWordsCallback shows as the
		// empty page.
		List<String> words = result == null || result.data == null ? null : result.data.hotwords;
		callback.onWords(words);
	}

	@Override
	public void onException(ApiException e) {
		// The error is only logged; the receiver sees the failure as no suggestions.
		LogUtils.e("SearchDataJob", "SuggestWords failed: " + e);
		callback.onWords(null);
	}
}
