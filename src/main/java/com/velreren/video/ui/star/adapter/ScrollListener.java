/*
 * Tracks scrolling of one horizontal row inside the owner's vertical grid. On start it cancels any
 * pending settle task, stores the row's focus index in scrollPositionMap under the row's vertical
 * position, and stops image loading. On stop it schedules ScrollSettleTask to reload images.
 */
package com.velreren.video.ui.star.adapter;

import com.velreren.video.albumlist4.widget.HorizontalGridView;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.albumlist4.widget.VerticalGridView;
import com.velreren.video.ui.album4.adapter.GridAdapter;

class ScrollListener extends RecyclerView.OnScrollListener {
	final StarsAdapter owner;
	private final Runnable settleTask;
	HorizontalGridView gridView;
	GridAdapter adapter;

	public ScrollListener(StarsAdapter owner, HorizontalGridView gridView) {
		this.settleTask = new ScrollSettleTask(this);
		this.owner = owner;
		this.gridView = gridView;
		if (this.gridView != null) {
			adapter = (GridAdapter) this.gridView.getAdapter();
		}
	}

	@Override
	public void onScrollStart() {
		owner.mainHandler.removeCallbacks(settleTask);
		VerticalGridView verticalGridView = owner.gridViewRef.get();
		if (verticalGridView != null) {
			int position = verticalGridView.getViewPosition(gridView);
			int focusIndex = owner.resolveFocusIndex(gridView, position);
			owner.scrollPositionMap.put(position, focusIndex);
		}

		if (adapter != null) {
			adapter.stopLoading();
		}
	}

	@Override
	public void onScrollStop() {
		owner.mainHandler.removeCallbacks(settleTask);
		// Removing first debounces the stop, so stops less than 100 ms apart trigger a single
		// settle run.
		owner.mainHandler.postDelayed(settleTask, 100L);
	}
}
