/*
 * Reacts to focus moving between items: it updates the owner's title, raises the item above its
 * neighbours and zooms it to 1.1 while focused.
 */
package com.velreren.video.ui.star.adapter;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.utils.AnimationUtil;

class FocusChangedListener implements RecyclerView.OnItemFocusChangedListener {
	final StarsAdapter owner;

	FocusChangedListener(StarsAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onItemFocusChanged(final ViewGroup gridView, final RecyclerView.ViewHolder viewHolder,
								   final boolean hasFocus) {
		owner.updateTitle(gridView, viewHolder, hasFocus);
		viewHolder.itemView.bringToFront();//使获得焦点的view在上层显示

		AnimationUtil.zoomAnimation(viewHolder.itemView, hasFocus, 1.1f,
				owner.currentPosition);
		// After the first focus change a currentPosition of 0 becomes 200, so later zoom calls
		// receive 200.
		if (owner.currentPosition == 0) {
			owner.currentPosition = 200;
		}
	}
}
