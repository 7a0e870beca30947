/*
 * Adapts a channel label to the home item model. The constructor derives the display text from the
 * label and picks an image URL according to the DataType. Clicks open the label's detail or
 * playback through ItemUtils, and pullVideo hands the model to a background task.
 * getCornerDrawableMap turns the label's resource type and album flags into corner badges.
 */
package com.velreren.video.ui.home.request.model;

import android.text.TextUtils;
import android.util.Log;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.ui.home.request.model.ChannelLabelModel.DataType;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.UrlUtils.PhotoSize;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RunningManModel implements HomeItemModel, Serializable {

    private static final long     serialVersionUID = 1L;

    ChannelLabel                  mLabel;
    private String                mId;
    private String                mImageUrl;
    private String                mTextContent;

    private final String          TAG              = "Home/RunningManModel";

    /**
     * A null label leaves the id, text and image null. onClick and pullVideo then only log.
     */
    public RunningManModel(ChannelLabel label, DataType type) {
        this.mLabel = label;
        // The id is copied as is; name and image are then derived by the two helpers, which both
        // check for a null label.
        this.mId = label != null ? label.id : null;

        fetchName(type, mLabel);

        fetchImageUrl(type, mLabel);
    }

    @Override
    public void onClick(final ClickContext context) {
        if (mLabel == null) {
            Log.e(TAG, "ChannelLabelHomeModel---->>onClick()---lable is null");
            return;
        }

        // Opens the detail or play page for the label, passing along the click context's source
        // and tab source.
        ItemUtils.openDetailOrPlay(context.getContext(), mLabel, null, context.getFrom(), -1, context.getTabSrc(), null);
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

    private void fetchName(DataType type, ChannelLabel label) {
        if (label != null) {
            // A non-empty prompt wins over the item name; otherwise the text is whatever itemName
            // holds, null included.
            if (!StringUtils2.isEmpty((CharSequence) label.getPrompt())) {
                mTextContent = label.getPrompt();
            } else {
                mTextContent = label.itemName;
            }
        }

        LogUtils.d(TAG, "fetchName() -> mTextContent" + mTextContent);
    }

    private void fetchImageUrl(DataType type, ChannelLabel label) {
        if (label != null) {
            if (type == DataType.EXTRUDE) {
                // The emptiness check keeps a URL already set; when this is called from the
                // constructor none is, so itemImageUrl is taken.
                if (TextUtils.isEmpty(mImageUrl)) {
                    mImageUrl = label.itemImageUrl;
                }
            } else if (type == DataType.COMMON_480_270 || type == DataType.CHANNEL_REC) {
                // The dedicated item image is preferred; otherwise the general image URL is
                // requested at the 480x270 size through UrlUtils.
                if (!StringUtils2.isEmpty((CharSequence) label.itemImageUrl)) {
                    mImageUrl = label.itemImageUrl;
                } else {
                    mImageUrl = UrlUtils.getUrlWithSize(PhotoSize._480_270, label.imageUrl);
                }
            } else if (type == DataType.COMMON_495_495) {
                // Without itemKvs this yields an empty string rather than null; any DataType not
                // listed here leaves the URL null.
                mImageUrl = label.itemKvs == null ? "" : label.itemKvs.tv_img_495_495;
            } else if (type == DataType.DEFAULT) {
                mImageUrl = label.itemImageUrl;
            }
        }
    }

    @Override
    public void pullVideo() {
        // Collection labels and a missing label are not pulled; otherwise a PullVideoTask for this
        // model is handed to ThreadUtils.execute.
        if (mLabel != null && mLabel.getType() != ResourceType.COLLECTION) {
            ThreadUtils.execute(new PullVideoTask(this));
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "pullVideo()---mLabel =" + mLabel);
            }
        }
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public Object getImpData() {
        return mLabel;
    }

    @Override
    public Map<CornerType, Integer> getCornerDrawableMap() {
        // A fresh map is built on each call, empty rather than null when no badge applies.
        Map<CornerType, Integer> map = new HashMap<CornerType, Integer>();
        if (mLabel != null) {
            if (ResourceType.LIVE.equals(mLabel.getType())) {
                map.put(CornerType.LIVE, R.drawable.home_item_live_corner);
            }else if (ResourceType.ALBUM.equals(mLabel.getType()) || ResourceType.VIDEO.equals(mLabel.getType())) {
                Album albumInfo = mLabel.getVideo();
                if (albumInfo != null) {
                    // Exclusive is independent of the pay badges, so an exclusive album that is
                    // VIP for the account gets both EXCLUSIVE and VIP entries.
                    if (albumInfo.isExclusivePlay()) {
                        map.put(CornerType.EXCLUSIVE, R.drawable.home_item_exclusive_corner);
                    }
                    // Single-buy shows only for albums that are not VIP for the account; VIP takes
                    // precedence when both flags are set.
                    if (albumInfo.isSinglePay() && !albumInfo.isVipForAccount()) {
                        map.put(CornerType.SINGLE_BUY, R.drawable.home_item_single_corner);
                    } else if (albumInfo.isVipForAccount()) {
                        map.put(CornerType.VIP, R.drawable.home_item_vip_corner);
                    }
                }

            }
        }
        return map;
    }

}
