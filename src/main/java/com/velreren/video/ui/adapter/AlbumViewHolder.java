package com.velreren.video.ui.adapter;

import com.velreren.video.widget.view.GridItemLayout;

/**
 * Views of one album item of a BaseAlbumAdapter, and the album (qpId) bound to them.
 */
public class AlbumViewHolder {
    public GridItemLayout layout;
    public String boundQpId;

    public AlbumViewHolder(BaseAlbumAdapter<?> adapter) {
    }
}
