/*
 * AlbumGridAdapter with the landscape card size; only the width differs from the portrait
 * constants, and the height reuses the same dimension.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.album4.widget.ViewConstant;

/** A row of landscape album cards. */
public class HorizontalAlbumGridAdapter extends AlbumGridAdapter {
    /**
     * Like the parent's sizes, these are read once at class load, so the app context must be ready
     * first.
     */
    public static final int HORIZONTAL_ITEM_WIDTH = AppContextProvider.getDimen(R.dimen.later_album_landscape_width);
    public static final int HORIZONTAL_ITEM_HEIGHT = AppContextProvider.getDimen(R.dimen.later_album_item_height);

    public HorizontalAlbumGridAdapter(Context context, ViewConstant.AlbumViewType viewType) {
        super(context, viewType);
    }
}
