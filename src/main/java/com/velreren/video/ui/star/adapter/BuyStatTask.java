/*
 * Builds a click-statistics record for one item of a star page and sends it through
 * StarsPingbackUtil when run. The constructor captures the item and its grid coordinates, while
 * run reads the page tag, view type and buy source from the owning StarsAdapter at run time.
 */
package com.velreren.video.ui.star.adapter;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.star.pingback.PageItemClickModel;
import com.velreren.video.ui.star.pingback.StarsPingbackUtil;

class BuyStatTask implements Runnable {
	final StarsAdapter owner;
	final int position;
	final ItemData item;
	final int total;
	final int row;
	final int column;

	BuyStatTask(StarsAdapter owner, int position, ItemData item, int total,
				int row, int column) {
		this.owner = owner;
		this.position = position;
		this.item = item;
		this.total = total;
		this.row = row;
		this.column = column;
	}

	@Override
	public void run() {
		PageItemClickModel params = new PageItemClickModel();
		int viewType = owner.getItemViewType(position);

		Tag tag = owner.getTagAt(position);
		if (tag != null) {
			params.pageName = tag.getName();
		}

		params.data = item;
		params.total = String.valueOf(total);
		// 取每行列数与总数中的较小值
		params.visibleCount = String.valueOf((viewType == 3 ? 5 : 8) > total ?
				total : (viewType == 3 ? 5 : 8));
		params.rowIndex = String.valueOf(row);
		// Two positions share one block, so position 5 gives block "2".
		params.blockIndex = String.valueOf(position / 2);
		// Column is zero-based, so column 0 is reported as "1".
		params.positionIndex = String.valueOf(column + 1);

		params.albumId = owner.albumInfo.getBuySource();
		StarsPingbackUtil.sendPageItemClick(params);
	}
}
