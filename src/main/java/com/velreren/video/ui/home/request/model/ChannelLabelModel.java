/*
 * Wraps a ChannelLabel as a home tile. Its caption and image URL are chosen once, in the
 * constructor, based on the DataType the caller passes. A click hands the label to
 * ItemUtils.handleLabelClick, passing params.getFrom() for two arguments. For labels that are not
 * collections, pullVideo runs a PullVideoTask for this model through ThreadUtils.
 */
package com.velreren.video.ui.home.request.model;

import android.util.Log;

import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ItemKvs;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.ui.home.model.HomeDataModel;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.UrlUtils;

import java.io.Serializable;

public class ChannelLabelModel extends HomeDataModel<ChannelLabel> implements AppStoreItem, Serializable{
    private final String TAG="EPG/home/ChannelLabelModel";
    private static final long serialVersionUID = 1L;

    private String mId ;
    private String mTextContent;
    private String mImageUrl;
	ChannelLabel mLabel;

	/**
	 * The label must be non-null, since its id is read directly. The caption is fetched before the
	 * image URL, and neither is recomputed later.
	 */
	public ChannelLabelModel(ChannelLabel label, DataType dataType) {
    	mLabel = label;
    	mId = label.id;
        fetchName(dataType, label);
        fetchImageUrl(dataType, label);
    }

	@Override
	public void onClick(ClickParams params) {
		if (mLabel == null) {
			Log.e(TAG, "ChannelLabelHomeModel---->>onClick()---lable is null");
			return;
		} else {
			ItemUtils.handleLabelClick(params.getContext(), mLabel, null,
			  params.getFrom(), 0, params.getFrom());
		}
	}

	@Override
	public int getCornerDrawable() {
		// Only labels of the live type get a corner drawable; every other type gets 0.
		return ResourceType.LIVE.equals(mLabel.getType()) ? 2130837885 : 0;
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

    @Override
    public Object getImpData() {
        return mLabel;
    }

    @Override
    public ChannelLabel getDetailModel() {
        return mLabel;
    }

    /**
     * For CHANNEL_REC the caption is shortTitle, falling back to the prompt if that is empty. For
     * EXTRUDE, a non-empty homepageTitle wins; otherwise a non-empty name is put in front, so name
     * "Movies" with prompt "Top picks" gives "Movies：Top picks". All other types use the prompt
     * alone.
     */
    private void fetchName(DataType dataType, ChannelLabel label) {
    	if (dataType == DataType.CHANNEL_REC) {
    		mTextContent = label.shortTitle;
    		if (StringUtils2.isEmpty(mTextContent)) {
    			mTextContent = label.getPrompt();
    		}
    	} else {
    		mTextContent = label.getPrompt();
    		ItemKvs itemKvs = label.itemKvs;
    		String expraName = null;
    		if (itemKvs != null) {

    			expraName = itemKvs.homepageTitle;

    		} else {
    			// This is logged for any type other than CHANNEL_REC that lacks itemKvs, not only
    			// for EXTRUDE.
    			LogUtils.e(TAG, "fetchName() -> itemKvs is empty!");
    		}
    		if (!StringUtils2.isEmpty(expraName) && DataType.EXTRUDE == dataType) {
    			mTextContent = expraName;
    		} else {
    			if (!StringUtils2.isEmpty(label.name) && DataType.EXTRUDE == dataType) {
    				mTextContent = label.name + "：" + mTextContent;
    			}
    			LogUtils.d(TAG, "fetchName() -> mTextContent"+mTextContent);
    		}
    	}
	}

	/**
	 * 获取ImageUrl ，<br>
	 *  考虑各图片的尺寸比例<br>
	 */
	private void fetchImageUrl(DataType dataType, ChannelLabel label) {
		// EXTRUDE and COMMON_495_495 yield "" when itemKvs is missing.
		if (dataType == DataType.EXTRUDE) {
			ItemKvs itemKvs = label.getItemKvs();
			mImageUrl = itemKvs == null ? "" : itemKvs.tv_img_950_470;
		} else if (dataType == DataType.SUBJECT) {
			mImageUrl = label.itemImageUrl;
		} else if (dataType == DataType.COMMON_480_270 || dataType == DataType.CHANNEL_REC) {
			if (!StringUtils2.isEmpty(label.itemImageUrl)) {
				mImageUrl = label.itemImageUrl;
			} else {
				mImageUrl = UrlUtils.getResizedUrl(UrlUtils.PhotoSize._480_270, label.imageUrl);
			}
		} else if(dataType == DataType.COMMON_495_495) {
			ItemKvs itemKvs = label.itemKvs;
			mImageUrl = itemKvs == null ? "" : itemKvs.tv_img_495_495;
		} else if(dataType == DataType.DEFAULT) {
			mImageUrl = label.itemImageUrl;
		}
	}

	@Override
	public void pullVideo() {
		// Returns without starting a task for a null label or a collection label.
		if (mLabel == null || mLabel.getType() == ResourceType.COLLECTION) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "pullVideo()---mLabel =" + mLabel);
			}
			return;
		}
		ThreadUtils.execute(new PullVideoTask(this));
	}

	@Override
	public String getIcon() {
		return null;
	}

	/**
	 * Each constant carries an int value from 0 to 5 in declaration order; nothing in this class
	 * reads it.
	 */
	public enum DataType {
		EXTRUDE(0), SUBJECT(1), COMMON_480_270(2), COMMON_495_495(3), DEFAULT(4), CHANNEL_REC(5);
		public int value;
		private DataType(int value) {
			this.value = value;
		}
	}
}
