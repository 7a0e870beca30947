package com.velreren.video.ui.album4.data.item;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.album4.model.AlbumInfoModel;

/** One item of an album page: what it shows, its ids by key, and what a click on it opens. */
public abstract class ItemData {

    /** The album the item is, or null. */
    public Album getAlbum() {
        return null;
    }

    /** The object the item was made from. */
    public abstract Object getData();

    /** The item's text or id under a key (see the subclass). */
    public abstract String getValue(int key);

    public abstract void click(Context context, AlbumInfoModel info);
}
