/*
 * Adapts a channel carousel entry to the home item model, exposing its id as text, its name and
 * its logo URL, and handing back the wrapped entry as impression data.
 */
package com.velreren.video.ui.home.request.model;

import android.util.Log;

import com.velreren.tvapi.vrs.model.ChannelCarousel;

import java.io.Serializable;
import java.util.Map;

public class CarouselItemModel implements HomeItemModel, Serializable {

    private static final long serialVersionUID = 1L;

    private ChannelCarousel mChannelItem;
    private String mId;
    private String mTextContent;
    private String mImageUrl;

    private final String TAG = "IChannelItemModel";

    public CarouselItemModel(ChannelCarousel item) {
        // The item must be non-null, since its fields are read straight away; the concatenation
        // turns the id into a string.
        this.mChannelItem = item;
        mId = "" + item.id;
        mTextContent = item.name;
        mImageUrl = item.logo;// 此处需要选一个合适字段
    }

    @Override
    public void onClick(ClickContext context) {
        // Apart from this log for a null entry, a click does nothing.
        if (mChannelItem == null) {
            Log.e(TAG, "ChannelHomeModel---->>onClick()---channel is null");
            return;
        }

    }

    public String getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTextContent() {
        return mTextContent;
    }

    @Override
    public void pullVideo() {

    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public Object getImpData() {
        return mChannelItem;
    }

    @Override
    public Map<CornerType, Integer> getCornerDrawableMap() {
        // Callers get null here, not an empty map, just as getIcon returns null.
        return null;
    }

}
