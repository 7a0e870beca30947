/*
 * Copies each selected row index that the grid reports into the fragment's pageIndex field,
 * whenever the focused row changes.
 */
package com.velreren.video.ui.imail.ui;

import com.velreren.video.albumlist3.view.VerticalGridView;

/** Keeps the focused row of the list. */
class MailRowSelectedListener implements VerticalGridView.OnRowSelectedListener {
	private final IMailListFragment fragment;

	MailRowSelectedListener(IMailListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRowSelected(int selectedRow, int rowCount) {
		fragment.pageIndex = selectedRow;
	}
}
