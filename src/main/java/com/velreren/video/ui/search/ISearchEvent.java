/*
 * Operations a search screen host offers: switching fragments, handling keyboard text, starting a
 * search by type, key, sort and period, showing loading, and setting tab focus.
 */
package com.velreren.video.ui.search;

import com.velreren.video.ui.search.fragment.SearchBaseFragment;

public interface ISearchEvent {
	 void switchFragment(SearchBaseFragment targetFragment);

	 void onKeyBoardTextChanged(String text);

	 void startSearch(int type,String key, int sort, int period);

	 StringBuilder getSearchBuilder();

	 void setTabFocusble(boolean focusble);

	 void showLoading();

	 void hideLoading();

	 /**
	  * 
	  * <li>设置搜索框的内容</li>
	  * @param sb
	  * @return void
	  *
	  */
	 void setSearchContent(StringBuilder sb);

	 void setTabChangedFocus();

}
