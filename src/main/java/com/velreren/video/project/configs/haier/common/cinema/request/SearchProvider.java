/*
 * Fetches keyword suggestions for typed text and drops stale replies. Each searchKeyWord call
 * records its own start time, and the caller records keystroke times through setInputTime. A reply
 * reaches the listener only if its request began at or after the latest recorded input. Words are
 * lowercased before sending, and failures go straight to the listener's fail method.
 */
package com.velreren.video.project.configs.haier.common.cinema.request;

import android.annotation.SuppressLint;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.HotWords;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

/**
 * 仅提供关键字联想。
 *
 */
public class SearchProvider {
	private final String TAG="SearchProvider";
	private SearchListener mSearchListener;
	/**
	 * Volatile so that the check in the API callback sees the latest value written by
	 * setInputTime.
	 */
	private volatile long mInputTime;
	public SearchProvider(SearchListener listener) {
		mSearchListener=listener;
	}
		
	/**
	 * 请求
	 * @param word
	 */
	@SuppressLint("DefaultLocale")
	public void searchKeyWord(String word){
		// With a null listener no request is sent, so the callbacks below can call the listener
		// without a null check.
		if(mSearchListener==null){
			LogUtils.d(TAG, "searchKeyWord(),listener is null!");
			return;
		}
		final long searchTime = System.currentTimeMillis();
		IApiCallback<ApiResultHotWords> callback = new IApiCallback<ApiResultHotWords>() {
			@Override
			public void onException(ApiException ex) {
				mSearchListener.onSearchKeyWordsFail();
			}

			@Override
			public void onSuccess(ApiResultHotWords result) {
				HotWords rsearchWords = result.data;
				// Missing or empty suggestions are dropped silently, and neither success nor
				// failure reaches the listener.
				if(rsearchWords==null||rsearchWords.hotwords == null || rsearchWords.hotwords.size() <= 0)
					return;
				// 忽略在最近一次输入之前发起的请求结果
				if(searchTime >= mInputTime) {
					if (!ListUtils.isEmpty(rsearchWords.hotwords)) {
						mSearchListener.onSearchKeyWordsSuccess(rsearchWords.hotwords.toArray(new String[rsearchWords.hotwords.size()]));
					}else{
						mSearchListener.onSearchKeyWordsSuccess(new String[]{});
					}
					
				}
			}

		};
		TVApi.suggestWords.call(callback, word.toLowerCase());
	}
	
	public void setInputTime(long inputTime) {
		this.mInputTime = inputTime;
	}
}
