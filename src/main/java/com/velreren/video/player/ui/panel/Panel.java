/*
 * Describes a panel: an item count, visibility and active flags, a view holder typed as AlbumInfo,
 * its PanelModel, and binding text to a view.
 */
package com.velreren.video.player.ui.panel;

import android.view.View;

import com.velreren.video.project.player.model.PanelModel;
import com.velreren.video.project.player.model.AlbumInfo;

public abstract interface Panel
{
	public abstract int getCount();

	public abstract boolean isVisible();

	public abstract AlbumInfo getViewHolder();

	public abstract boolean isActive();

	public abstract void bindView(View view, String text);

	public abstract PanelModel getModel();
}
