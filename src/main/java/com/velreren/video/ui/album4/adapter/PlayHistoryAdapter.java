/*
 * Play history list adapter that shows a corner drawable for items HomeUtils flags and binds every
 * other item as a normal vertical item.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.widget.AlbumItemView;
import com.velreren.video.ui.home.HomeUtils;

public class PlayHistoryAdapter extends VerticalAdapter {
    private Drawable cornerDrawable;

    public PlayHistoryAdapter(Context context) {
        super(context);
        // Fetched once here, and every corner item then shares the same drawable.
        this.cornerDrawable = ImageResources.getPlayHistoryCorner();
    }

    @Override
    protected void bindItem(AlbumItemView itemView, IAlbumData data) {
        // Returns early, so corner items skip the standard item binding entirely.
        if (HomeUtils.isHistoryCornerItem(data)) {
            itemView.setCorner(this.cornerDrawable);
            return;
        }
        super.bindItem(itemView, data);
    }

    @Override
    protected String getAdapterName() {
        return "PlayHistoryAdapter";
    }
}
