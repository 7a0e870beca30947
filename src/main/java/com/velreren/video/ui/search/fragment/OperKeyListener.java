/*
 * Handles clicks on a keyboard's operation keys by the integer tag stored under
 * KEYBOARD_OPER_TAG_KEY: 1 deletes the last character and 0 clears the keyword. Focus changes are
 * ignored.
 */
package com.velreren.video.ui.search.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.ui.search.ISearchConstant;

/** The delete (tag 1) and clear (tag 0) keys of a search keyboard. */
class OperKeyListener implements WidgetStatusListener {
	private final SearchBaseFragment fragment;

	OperKeyListener(SearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		Object tag = view.getTag(ISearchConstant.KEYBOARD_OPER_TAG_KEY);
		// Comparing from the Integer side means a missing tag or a tag of another type does
		// nothing instead of throwing.
		if (Integer.valueOf(1).equals(tag)) {
			fragment.deleteText();
		} else if (Integer.valueOf(0).equals(tag)) {
			fragment.clearText();
		}
	}

	@Override
	public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
	}
}
