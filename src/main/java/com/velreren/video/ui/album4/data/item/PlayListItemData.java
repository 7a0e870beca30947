/*
 * Wraps one ChannelPlayListLabel: keys 0 and 1 give its name and id, and a click starts the list
 * by its id and name through ItemUtils.startPlayList.
 */
package com.velreren.video.ui.album4.data.item;

import android.content.Context;

import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.utils.ItemUtils;

/** A play list item: a click plays the list from its first video. */
public class PlayListItemData extends ItemData {
    private final ChannelPlayListLabel mPlayList;

    public PlayListItemData(ChannelPlayListLabel playList) {
        mPlayList = playList;
    }

    @Override
    public Object getData() {
        return mPlayList;
    }

    /** Keys: 0 name, 1 id. */
    @Override
    public String getValue(int key) {
        // Other keys give an empty string rather than null.
        return key == 0 ? mPlayList.name : key == 1 ? mPlayList.id : "";
    }

    @Override
    public void click(Context context, AlbumInfoModel info) {
        // A null page info sends an empty source; the remaining arguments are fixed.
        ItemUtils.startPlayList(context, mPlayList.id, mPlayList.name, info != null ? info.getFrom() : "", 0, true);
    }
}
