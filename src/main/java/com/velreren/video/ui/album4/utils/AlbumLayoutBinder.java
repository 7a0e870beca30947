/*
 * Sets a grid item's text to the album's sub name and its corner picture from the album's corner
 * mark, using the same CornerResUtil mapping as CornerMarkUtils.
 */
package com.velreren.video.ui.album4.utils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.CornerMark;
import com.velreren.video.ui.albumlist3.utils.CornerResUtil;
import com.velreren.video.widget.view.GridItemLayout;

/**
 * Puts an album's title and corner mark on its grid item.
 */
public class AlbumLayoutBinder {

    public static void bind(Album album, GridItemLayout layout) {
        layout.setText(album.getAlbumSubName());
        layout.setCornerResId(getCornerResId(album));
    }

    /**
     * Reads the album's mark; getCornerResIdByMark maps a mark directly for callers that hold only
     * the mark.
     */
    public static int getCornerResId(Album album) {
        return getCornerResIdByMark(album.getCornerMark());
    }

    public static int getCornerResIdByMark(CornerMark mark) {
        return CornerResUtil.getCornerImageResId(mark);
    }
}
