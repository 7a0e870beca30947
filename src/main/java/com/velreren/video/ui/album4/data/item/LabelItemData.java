/*
 * Wraps one ChannelLabel: keys 0 and 1 give its name and id, and a click hands the label to
 * ItemUtils.handleLabelClick with the page's source.
 */
package com.velreren.video.ui.album4.data.item;

import android.content.Context;

import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.utils.ItemUtils;

/** A channel label item: a click opens what the label points at. */
public class LabelItemData extends ItemData {
    private final ChannelLabel mLabel;

    public LabelItemData(ChannelLabel label) {
        mLabel = label;
    }

    @Override
    public Object getData() {
        return mLabel;
    }

    /** Keys: 0 name, 1 id. */
    @Override
    public String getValue(int key) {
        // Any other key gives an empty string rather than null.
        return key == 0 ? mLabel.name : key == 1 ? mLabel.id : "";
    }

    @Override
    public void click(Context context, AlbumInfoModel info) {
        // A null page info sends an empty source.
        ItemUtils.handleLabelClick(context, mLabel, null, info != null ? info.getFrom() : "", 0, "");
    }
}
