/*
 * Declares the search screen's style hooks: sizes and layout ids for the keyboard, suggestion,
 * hot, history and result fragments, plus setters that apply params and a focus scale to views
 * passed in.
 */
package com.velreren.video.project.ui;

import android.view.View;

import com.velreren.video.label.LabelScrollView;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.ui.search.db.bean.SearchHistoryBean;
import com.velreren.video.ui.search.widget.T9Keyboard;

import java.util.List;

public interface ISearchUIStyle {

	int getFullKeyBoardSize();
	void setT9KeyboardParams(T9Keyboard t9KeyboardLayout);
	void setT9LayerParams(T9Keyboard t9Keyboard1);
	void setKeyboardOperViewParams(PhotoGridView mKeyboardOperView);
	void setFullKeyboardParams(PhotoGridView mKeyboardWordView);
	void setSearchSuggestScrollViewParams(LabelScrollView mSearchSuggestScrollView);
	void setSearchHotGrideViewParams(PhotoGridView mSearchHotGridView);
	void setSearchNoResultGridViewParams(PhotoGridView mSearchNoResultGrideView);
	void setScaleAnimation(View v, boolean hasFocus);
	/**
	 * Receives the history entries as well as the grid, so the params it sets can depend on them.
	 */
	void setSearchHistoryGrideViewParams(List<SearchHistoryBean> all, PhotoGridView mSearchHistoryView);
	/**
	 * Takes plain text and returns a String to show in the item.
	 */
	String getSearchItemContentTextStyle(String text);
	int getSearchContentItemTextSize();

	int getT9KeyboardFragmentLayoutID();
	int getSearchKeyboardFragmentLayoutID();
	int getSearchRightDefaultFragmentLayoutID();
	int getQSearchActivityLayoutId();
	int getSearchKeyboardOperItemLayoutID();
	int getSearchRightNoResultFragmentLayoutID();
	int getSearchRightShowListFragmentLayoutID();

}
