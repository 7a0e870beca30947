/*
 * Wraps one Album: getValue maps numeric keys to its fields, and a click starts playback of the
 * album with the page's source.
 */
package com.velreren.video.ui.album4.data.item;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.utils.ItemUtils;

/** An album item: a click plays it. */
public class AlbumItemData extends ItemData {
    private final Album mAlbum;

    public AlbumItemData(Album album) {
        mAlbum = album;
    }

    @Override
    public Album getAlbum() {
        return mAlbum;
    }

    @Override
    public Object getData() {
        return mAlbum;
    }

    /** Keys: 0 name, 1 and 2 album id, 3 and 8 video (tvQid), 9 video id, 10 cover. */
    @Override
    public String getValue(int key) {
        // Unknown keys give an empty string, not null; for example, key 10 gives pic, which
        // GridAdapter puts on the card as its cover tag.
        switch (key) {
            case 0:
                return mAlbum.name;
            case 1:
            case 2:
                return mAlbum.qpId;
            case 3:
            case 8:
                return mAlbum.tvQid;
            case 9:
                return mAlbum.vid;
            case 10:
                return mAlbum.pic;
            default:
                return "";
        }
    }

    @Override
    public void click(Context context, AlbumInfoModel info) {
        // With no page info, the source passed is an empty string.
        ItemUtils.startPlay(context, mAlbum, info != null ? info.getFrom() : "", null, "");
    }
}
