package com.velreren.video.ui.search;

import com.velreren.video.albumlist3.utils.TagKeyUtil;

/** View tag keys of the search screen's items. */
public interface ISearchConstant {
	/** 0 on a hot word, 1 on a history entry. */
	int SEARCH_TYPE_TAG_KEY = TagKeyUtil.generateTagKey();
	/** 1 on the delete key, 0 on the clear key. */
	int KEYBOARD_OPER_TAG_KEY = TagKeyUtil.generateTagKey();
}
