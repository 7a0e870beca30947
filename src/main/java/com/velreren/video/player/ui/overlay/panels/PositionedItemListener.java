/*
 * Adapts item actions to BottomPanel by adding the fixed position given at construction. Clicks go
 * to notifyItemClicked and selections go to handleItemSelected, each with the item, its index and
 * that position.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.video.player.ui.overlay.contents.ItemActionListener;

public class PositionedItemListener<T> implements ItemActionListener<T> {
	final BottomPanel panel;

	private int position;

	public PositionedItemListener(BottomPanel panel, int pos) {
		this.panel = panel;
		position = pos;
	}

	@Override
	public void onItemClicked(T originalItem, int index) {
		panel.notifyItemClicked(originalItem, index, position);
	}

	@Override
	public void onItemSelected(T originalItem, int index) {
		panel.handleItemSelected(originalItem, index, position);
	}
}
