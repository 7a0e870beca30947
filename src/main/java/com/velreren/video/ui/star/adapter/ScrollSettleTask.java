/*
 * Runs after a row stops scrolling: it loads images for every visible item of the row and records
 * the row's current focus index in scrollPositionMap.
 */
package com.velreren.video.ui.star.adapter;

import com.velreren.video.albumlist4.widget.VerticalGridView;

class ScrollSettleTask implements Runnable {
	final ScrollListener owner;

	ScrollSettleTask(ScrollListener scrollListener) {
		owner = scrollListener;
	}

	@Override
	public void run() {
		// Does nothing if the row, its adapter or the vertical grid is gone.
		if ((owner.gridView != null) && (owner.owner.gridViewRef != null) && owner.adapter != null) {
			VerticalGridView verticalGridView = owner.owner.gridViewRef.get();
			if (verticalGridView != null) {
				int startPosition = owner.gridView.getFirstVisibleIndex();
				// The range is inclusive, so first 2 and last 5 load four views.
				for (int lastPosition = owner.gridView.getLastVisibleIndex();
					 startPosition <= lastPosition;
					 startPosition++) {
					owner.adapter.loadImage(owner.gridView.getViewByPosition(startPosition));
				}

				int verticalPosition = verticalGridView.getViewPosition(owner.gridView);
				int focusPosition = owner.owner.resolveFocusIndex(owner.gridView, verticalPosition);
				owner.owner.scrollPositionMap.put(verticalPosition, focusPosition);
			}
		}
	}
}
