/*
 * Presents a ChannelTable entry as an AppStoreItem. Its numeric id becomes the string id and its
 * name becomes the text. It has no image, icon, corner drawable or click action.
 */
package com.velreren.video.ui.home.request.model;

import com.velreren.tvapi.vrs.model.ChannelTable;

import java.io.Serializable;

public class ChannelTableModel implements AppStoreItem, Serializable{

    private static final long serialVersionUID = 1L;

    private ChannelTable mChannelTable;
    private String mId ;
    private String mName;

    /**
     * The channel must be non-null, because its fields are read at once.
     */
    public ChannelTableModel(ChannelTable channel) {
        mChannelTable=channel;
        // An id of 12 becomes "12".
        mId =String.valueOf(mChannelTable.id);
        mName=mChannelTable.name;
    }

    @Override
    public void onClick(ClickParams params) { }

    @Override
    public String getId() {
        return mId;
    }

    /**
     * Returns an empty string rather than null.
     */
    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getTextContent() {
        return mName;
    }

    @Override
    public Object getImpData() {
        return mChannelTable;
    }

    @Override
    public void pullVideo() {}

	@Override
	public String getIcon() {
		return null;
	}

	@Override
	public int getCornerDrawable() {
		return 0;
	}
}
