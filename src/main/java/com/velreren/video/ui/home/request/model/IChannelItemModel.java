/*
 * Turns an IChannelItem into an AppStoreItem tile by copying its id, title and image at
 * construction. A click starts full-window playback through HomePlay using the copied id.
 */
package com.velreren.video.ui.home.request.model;

import android.util.Log;

import com.velreren.tvapi.vrs.model.IChannelItem;
import com.velreren.video.startup.HomePlay;

import java.io.Serializable;

public class IChannelItemModel implements AppStoreItem, Serializable{
    private final String TAG="IChannelItemModel";
    private static final long serialVersionUID = 1L;

	private IChannelItem mChannelItem;
    private String mId ;
    private String mTextContent;
    private String mImageUrl;

    /**
     * The item must be non-null, because all three fields are read from it here.
     */
    public IChannelItemModel(IChannelItem item) {
        mChannelItem = item;
        // This copied id is what onClick passes to playback, so later changes to the item's id are
        // not seen.
        mId = mChannelItem.id;
        mTextContent = mChannelItem.title;
        mImageUrl = mChannelItem.image;
    }

    @Override
    public void onClick(ClickParams params) {
        // The null check matters for an object whose item field was never set; in that case the
        // click only logs.
        if (mChannelItem == null) {
			Log.e(TAG, "ChannelHomeModel---->>onClick()---channel is null");
			return;
		}
        // Plays the channel full screen, as the i-watch list does.
        HomePlay.fullWindowPlay(params.getContext(), mId);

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
        return mTextContent;
    }

    /**
     * Returns the wrapped item itself, not the copied fields.
     */
    @Override
    public Object getImpData() {
        return mChannelItem;
    }

    @Override
    public void pullVideo() {}

	@Override
	public String getIcon() {
		return null;
	}
}
