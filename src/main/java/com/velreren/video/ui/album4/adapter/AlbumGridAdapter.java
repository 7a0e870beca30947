/*
 * GridAdapter with the portrait card size as constants; binding and cover loading are all
 * inherited.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.album4.widget.ViewConstant;

/** A row of portrait album cards. */
public class AlbumGridAdapter extends GridAdapter {
    /**
     * Read once when the class loads through AppContextProvider, so that provider needs its
     * context before this class is first used.
     */
    public static final int ITEM_WIDTH = AppContextProvider.getDimen(R.dimen.later_album_item_width);
    public static final int ITEM_HEIGHT = AppContextProvider.getDimen(R.dimen.later_album_item_height);

    public AlbumGridAdapter(Context context, ViewConstant.AlbumViewType viewType) {
        super(context, viewType);
    }
}
