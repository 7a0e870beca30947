/*
 * Writes the grid's focus changes into the fragment's shared selectedIndex field.
 */
package com.velreren.video.ui.imail.ui;

import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.albumlist3.view.VerticalGridView;

/** Keeps which message has the focus, for the delete menu. */
class MailItemSelectedListener implements VerticalGridView.OnItemSelectedListener {
	private final IMailListFragment fragment;

	MailItemSelectedListener(IMailListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(ViewGroup parent, View convertView, int position, boolean isSelected) {
		// Deselect events are ignored, so selectedIndex keeps the last focused item after the
		// focus leaves it.
		if (isSelected) {
			fragment.selectedIndex = position;
		}
	}
}
