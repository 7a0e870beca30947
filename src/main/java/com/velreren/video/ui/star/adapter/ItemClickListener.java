/*
 * Handles a click on an item in a horizontal grid. It looks up the clicked ItemData in the grid's
 * GridAdapter by layout position, sends a click pingback through the owner, then lets the item act
 * on the owner's context and album info. A missing grid, adapter, data list or item ends the
 * handling silently.
 */
package com.velreren.video.ui.star.adapter;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.HorizontalGridView;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.ui.album4.adapter.GridAdapter;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.List;

class ItemClickListener implements RecyclerView.OnItemClickListener {
	final StarsAdapter owner;

	ItemClickListener(StarsAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(ViewGroup gridView, RecyclerView.ViewHolder viewHolder) {
		HorizontalGridView gridLayoutDesktop = owner.asHorizontalGridView(gridView);
		if (gridLayoutDesktop == null) {
			return;
		}

		GridAdapter gridAdapter = (GridAdapter) gridLayoutDesktop.getAdapter();
		if (gridAdapter == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("EPG/StarsAdapter", "mOnItemRecycledListener() -> gridAdapter is null");
			}
			return;
		}

		List<ItemData> getAdds = gridAdapter.getDataList();
		if (gridAdapter == null || CollectionUtils2.isEmpty(getAdds)) {
			return;
		}

		ItemData item = getAdds.get(viewHolder.getLayoutPosition());
		if (item == null) {
			return;
		}

		// Without album info neither the pingback nor the click action runs.
		if (owner.albumInfo != null) {
			owner.sendClickPingback(viewHolder.getLayoutPosition(), getAdds.size(), item, gridLayoutDesktop);
			item.click(owner.context, owner.albumInfo);
		}
	}
}
