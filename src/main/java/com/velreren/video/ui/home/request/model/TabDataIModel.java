/*
 * Wraps a detail-tab data item as a home item model, taking its display text from the item's
 * albums or label name; the image and icon URLs come only from the setters.
 */
package com.velreren.video.ui.home.request.model;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.ui.detail.data.TabDataItem;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class TabDataIModel implements HomeItemModel, Serializable {

    private static final long serialVersionUID = 1L;

    private TabDataItem mDataItem;
    private String mId;
    private String mImageUrl;
    private String mTextContent;
    private String mIconUrl;

    public TabDataIModel(TabDataItem item) {
        // The item must be non-null because its album list is read at once; an empty album list
        // leaves the text null.
        this.mDataItem = item;
        ArrayList<Album> list = mDataItem.getAlbumList();
        if (!ListUtils.isEmpty(list)) {
            // When the app config's isLitchi() is true, a non-empty label name replaces the first
            // album's tvName as the text.
            if (AppConfigProvider.getInstance().getConfig().isLitchi()) {
                String title = mDataItem.getLabelName();
                if (StringUtils2.isEmpty((CharSequence) title)) {
                    mTextContent = list.get(0).tvName;
                } else {
                    mTextContent = title;
                }
            } else {
                mTextContent = list.get(0).tvName;
            }
        }
    }

    public void setImageUrl(String url) {
        mImageUrl = url;
    }

    public void setTextContent(String content) {
        // Overrides whatever text the constructor derived.
        mTextContent = content;
    }

    public void setmIconUrl(String url) {
        mIconUrl = url;
    }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public String getIcon() {
        return mIconUrl;
    }

    public String getTextContent() {
        return mTextContent;
    }

    @Override
    public void pullVideo() {

    }

    @Override
    public void onClick(ClickContext context) {

    }

    @Override
    public Object getImpData() {
        return mDataItem;
    }

    @Override
    public Map<CornerType, Integer> getCornerDrawableMap() {
        // Callers get null here, not an empty map, so no corner badges apply.
        return null;
    }
}
