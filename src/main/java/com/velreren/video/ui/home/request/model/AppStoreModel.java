/*
 * Adapts an AppStoreDataModel into an AppStoreItem tile by copying its id, name and image URL
 * once, at construction, and keeps the model for getImpData.
 */
package com.velreren.video.ui.home.request.model;

import android.util.Log;

import com.velreren.video.ui.home.model.AppStoreDataModel;

import java.io.Serializable;

public class AppStoreModel implements AppStoreItem, Serializable{
    private final String TAG="EPG/home/AppStoreModel";
    private static final long serialVersionUID = 1L;

    private AppStoreDataModel mAppModel;
    private String mId ;
    private String mTextContent;
    private String mImageUrl;

    /**
     * The model must be non-null, because it is dereferenced here. Later changes to it do not
     * reach the copied fields.
     */
    public AppStoreModel(AppStoreDataModel model) {
        mAppModel=model;
        mId =mAppModel.getId();
        mTextContent=mAppModel.getName();
        mImageUrl=mAppModel.getImgUrl();
    }

    @Override
    public void onClick(ClickParams params) {
        // Only logs when the model is null; a non-null model triggers no action here.
        if (mAppModel == null) {
            Log.e(TAG, "onClick() -> mAppModel is null");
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
        return mTextContent;
    }

    @Override
    public Object getImpData() {
        // Returns the wrapped model itself rather than a copy.
        return mAppModel;
    }

    @Override
    public void pullVideo() {}

	@Override
	public String getIcon() {
		return null;
	}
}
