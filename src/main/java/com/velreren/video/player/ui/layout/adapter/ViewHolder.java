package com.velreren.video.player.ui.layout.adapter;

import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;

/**
 * An item view of a video adapter with the tv id it shows.
 */
class ViewHolder {
	String vrsTvId;
	AbsGalleryPagerItem itemView;

	ViewHolder(BaseVideoAdapter adapter) {
	}
}
