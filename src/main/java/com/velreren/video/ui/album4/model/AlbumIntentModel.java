package com.velreren.video.ui.album4.model;

import java.io.Serializable;

/**
 * What opens an album page, passed in its intent as "intent_model": where it comes from, the
 * channel, the page to show first and the search (a person's name for the star page).
 */
public class AlbumIntentModel implements Serializable {
    private String mFrom;
    private int mChannelId;
    private String mChannelName;
    private String mPageType;
    private AlbumInfoModel.SearchInfoModel mSearchModel = new AlbumInfoModel.SearchInfoModel();

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public void setChannelId(int channelId) {
        mChannelId = channelId;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public String getPageType() {
        return mPageType;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    public AlbumInfoModel.SearchInfoModel getSearchModel() {
        return mSearchModel;
    }
}
