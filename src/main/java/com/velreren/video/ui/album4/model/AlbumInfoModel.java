package com.velreren.video.ui.album4.model;

import com.velreren.albumprovider.model.QLayoutKind;

/**
 * How a list shows its albums: the layout, portrait or landscape.
 */
public class AlbumInfoModel implements java.io.Serializable {
    /** The words a search page looks for (the person's name on the star page). */
    public static class SearchInfoModel implements java.io.Serializable {
        private String mKeyWord;

        public String getKeyWord() {
            return mKeyWord;
        }

        public void setKeyWord(String keyWord) {
            mKeyWord = keyWord;
        }
    }

    private QLayoutKind mLayoutKind;
    private String mFrom;
    private String mPageType;
    private String mIdentification;
    private String mDataTagId;
    private String mDataTagName;
    private String mBuySource;
    private SearchInfoModel mSearchModel;

    public AlbumInfoModel() {
    }

    /** Takes over what the page's intent says (an empty search without one). */
    public AlbumInfoModel(AlbumIntentModel intentModel) {
        if (intentModel == null) {
            intentModel = new AlbumIntentModel();
        }
        mFrom = intentModel.getFrom();
        mPageType = intentModel.getPageType();
        mSearchModel = intentModel.getSearchModel();
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getPageType() {
        return mPageType;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    public void setIdentification(String identification) {
        mIdentification = identification;
    }

    public String getDataTagId() {
        return mDataTagId;
    }

    public void setDataTagId(String dataTagId) {
        mDataTagId = dataTagId;
    }

    public String getDataTagName() {
        return mDataTagName;
    }

    public void setDataTagName(String dataTagName) {
        mDataTagName = dataTagName;
    }

    /** Where a purchase from this page is counted as coming from; none is set on these pages. */
    public String getBuySource() {
        return mBuySource;
    }

    public SearchInfoModel getSearchModel() {
        return mSearchModel;
    }

    public QLayoutKind getLayoutKind() {
        return mLayoutKind;
    }

    public void setLayoutKind(QLayoutKind layoutKind) {
        mLayoutKind = layoutKind;
    }
}
