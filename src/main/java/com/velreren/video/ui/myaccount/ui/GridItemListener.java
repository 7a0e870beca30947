/*
 * Handles the third-party sign-in grid. Any click only shows a short "unavailable" toast. A focus
 * change swaps the item's background between the page's selected and normal logo arrays at the
 * same position, then tells the page of the change.
 */
package com.velreren.video.ui.myaccount.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.ui.ToastHelper;

/**
 * A focused choice shows its selected logo. No third-party sign-in is offered here, so a click
 * says so.
 */
class GridItemListener implements WidgetStatusListener {
	private final TheThirdLoginFragment fragment;

	GridItemListener(TheThirdLoginFragment fragment, PhotoGridView gridView) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ViewGroup parent, View view, int position) {
		ToastHelper.showToast(fragment.getActivity(), R.string.account_third_login_unavailable, Toast.LENGTH_SHORT);
	}

	@Override
	public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
		// Both icon arrays are indexed by grid position, so each must hold at least as many
		// entries as the grid has items.
		view.setBackgroundResource(hasFocus ? fragment.selectedIconResIds[position] : fragment.iconResIds[position]);
		fragment.onFocusChange(view, hasFocus);
	}
}
