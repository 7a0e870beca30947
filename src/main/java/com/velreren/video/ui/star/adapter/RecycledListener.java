/*
 * Frees what a grid item holds when its view is recycled, by asking the horizontal grid's
 * GridAdapter to release the item's image and then the item itself.
 */
package com.velreren.video.ui.star.adapter;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.HorizontalGridView;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.ui.album4.adapter.GridAdapter;
import com.velreren.video.utils.LogUtils;

class RecycledListener implements RecyclerView.OnItemRecycledListener {
	final StarsAdapter owner;

	RecycledListener(StarsAdapter owner) {
		this.owner = owner;
	}

	// 回收时释放item持有的资源
	@Override
	public void onItemRecycled(ViewGroup gridView, RecyclerView.ViewHolder viewHolder) {
		// Grids that are not horizontal grids are ignored.
		HorizontalGridView gridLayoutDesktop = owner.asHorizontalGridView(gridView);
		if (gridLayoutDesktop == null) {
			return;
		}

		// With no adapter nothing is released and only an error is logged.
		GridAdapter gridAdapter = (GridAdapter) gridLayoutDesktop.getAdapter();
		if (gridAdapter != null) {
			gridAdapter.recycleImage(viewHolder.itemView);
			gridAdapter.recycleItem(viewHolder.itemView);
		} else {
			LogUtils.e("EPG/StarsAdapter", "mOnItemRecycledListener gridAdapter is null");
		}
	}
}
