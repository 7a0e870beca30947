/*
 * Copies a channel's id, name, picture URL and icon into final fields at construction, so later
 * reassignment of the channel's fields does not change what the tile shows. The channel object
 * itself is kept for the click and is returned as both the detail and the impression data.
 */
package com.velreren.video.ui.home.request.model;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.home.model.HomeDataModel;

import java.io.Serializable;

/**
 * A channel tile: its click opens the channel's album list.
 */
public class ChannelModel extends HomeDataModel<Channel> implements AppStoreItem, Serializable {
    private static final long serialVersionUID = 1L;
    private final Channel mChannel;
    private final String mId;
    private final String mName;
    private final String mImageUrl;
    private final String mIcon;

    public ChannelModel(Channel channel) {
        // The channel's fields are read at once, so a null channel throws here.
        mChannel = channel;
        mId = channel.id;
        mName = channel.name;
        mImageUrl = channel.picUrl;
        mIcon = channel.icon;
    }

    @Override
    public void onClick(ClickParams params) {
        if (mChannel != null) {
            UnifiedIntents.startAlbumlistActivity(params.getContext(), mChannel);
        }
    }

    @Override
    public int getCornerDrawable() {
        return 0;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public String getTextContent() {
        return mName;
    }

    @Override
    public Object getImpData() {
        return mChannel;
    }

    /**
     * Overrides the inherited getter, so callers never see the superclass's detail field, which is
     * never set here. As a result, HomeDataModel.isEmpty returns false for every constructed tile.
     */
    @Override
    public Channel getDetailModel() {
        return mChannel;
    }

    @Override
    public void pullVideo() {
    }

    @Override
    public String getIcon() {
        return mIcon;
    }
}
