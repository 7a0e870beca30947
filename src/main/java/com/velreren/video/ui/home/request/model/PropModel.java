/*
 * Wraps one Prop from a channel pool as a clickable home-page item. The constructor copies the
 * Prop's image, value string and row name into fields, and the getters serve them. onClick decides
 * where to go from the Prop's type: a playlist, a function page, a tag page, or a channel page.
 * Serializing an instance also needs the held Prop to be serializable.
 */
package com.velreren.video.ui.home.request.model;

import com.velreren.tvapi.tv2.model.AbProp;
import com.velreren.tvapi.tv2.model.Prop;
import com.velreren.tvapi.type.PropType;
import com.velreren.video.ui.album4.AlbumLauncher;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

import java.io.Serializable;
import java.util.List;

public class PropModel implements AppStoreItem, Serializable {
    private static final long serialVersionUID = 1L;
    private String mId;
    private String mTextContent;
    private String mImageUrl;
    private Prop mProp;
    private String mVals;
    private String mChannelId;
    private final String TAG = "EPG/home/PropModel";

    /**
     * The prop is dereferenced immediately, so it must be non-null. channelId is kept as a string
     * and parsed only when the item is clicked.
     */
    public PropModel(Prop prop, String channelId) {
        mProp = prop;
        mImageUrl = mProp.img;
        mChannelId = channelId;
        mVals = mProp.vals;
        mTextContent = mProp.rowName;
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
     * Does nothing; a Prop item has no videos to load.
     */
    @Override
    public void pullVideo() {
        return;
    }

    @Override
    public void onClick(ClickParams params) {
        // The channel id must be non-empty. Otherwise nothing opens and only a debug error is
        // logged.
        if (mProp != null && !StringUtils2.isEmpty((CharSequence) mChannelId)) {
            int ipChannelId = Integer.parseInt(mChannelId);
            int clickType = mProp.type;
            // Types not matched below open nothing, but they still reach the debug log after the
            // chain.
            if (clickType == PropType.PLAYLIST.getValue()) {
                ItemUtils.startPlayList(params.getContext(), mVals, mTextContent, params.getFrom(), 0, false);
            } else if (clickType == PropType.FUNCTION.getValue()) {
                List<AbProp> abPropList = mProp.abProps;
                if (!ListUtils.isEmpty(abPropList)) {
                    // Only the first AbProp's tagId is used; any further entries are ignored.
                    AlbumLauncher.startFunctionPage(params.getContext(), abPropList.get(0).tagId, ipChannelId, params.getFrom(), params.getSource());
                } else {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG,"onClick() -> abProps is empty!");
                    }
                }
            } else if (clickType == PropType.TVTAG.getValue()) {
                AlbumLauncher.startTagPage(params.getContext(), mVals, ipChannelId, params.getFrom(), params.getSource());
            } else if (clickType == PropType.VIRCHANNEL.getValue()
                    || clickType == PropType.CHANNEL.getValue()) {
                try {
                    // The value string holds the target channel number here. For example, "15"
                    // opens channel 15, while "abc" throws NumberFormatException, which is caught
                    // and logged so the click is dropped.
                    int vals = Integer.parseInt(mVals);
                    AlbumLauncher.startChannelPage(params.getContext(), vals, params.getFrom(), params.getSource());
                } catch (Exception ex) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e("EPG/home/PropModel","onClick() -> vals e:", ex);
                    }
                }
            }

            if (LogUtils.mIsDebug) {
                LogUtils.d("EPG/home/PropModel","onClick() -> mChannelId: " + ipChannelId + ", mVals :" + mVals + ",clickType:"+clickType);
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e("EPG/home/PropModel","onClick() -> PropModel is null or mChannelId is null");
            }
        }
    }

    /**
     * Callers get the raw Prop back, not a copy.
     */
    @Override
    public Object getImpData() {
        return mProp;
    }

    /**
     * A Prop item has no icon and no corner badge.
     */
    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public int getCornerDrawable() {
        return 0;
    }
}
