/*
 * Fills the delete panel with two items, ids 0 and 1, and turns the panel's own click callback
 * into a MenuClickCallback call with the same id.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.widget.MenuPanel4Delete;

/** Menu of a list: delete the focused item (0) or clear all (1). */
public class DeleteClearMenu extends MenuPanel4Delete {

	/**
	 * Both constructors add the same two items, so the menu matches whether it is built in code or
	 * from layout XML.
	 */
	public DeleteClearMenu(Context context) {
		super(context);
		addItem(0, R.string.lists_menu_delete);
		addItem(1, R.string.lists_menu_clear_all);
	}

	public DeleteClearMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		addItem(0, R.string.lists_menu_delete);
		addItem(1, R.string.lists_menu_clear_all);
	}

	/**
	 * The given callback is wrapped, and which is passed through unchanged.
	 */
	public void setOnClickCallback(final MenuClickCallback callback) {
		setOnClickCallback(new onClickCallback() {
			public void OnClickCallback(int which) {
				callback.onMenuItemSelected(which);
			}
		});
	}

	public void requestFocusByIndex(int which) {
		// Finds the child whose tag equals which; when none does, focus stays where it is.
		View item = findViewWithTag(which);
		if (item != null) {
			item.requestFocus();
		}
	}
}
