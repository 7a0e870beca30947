/*
 * Adapts an AppOperateDataModel into an AppStoreItem for the home page. The constructor copies the
 * id, name and image URL once, so the getters return those copied values. The wrapped model itself
 * is returned through getImpData.
 */
package com.velreren.video.ui.home.request.model.appmodel;

import com.velreren.video.ui.home.model.AppOperateDataModel;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ClickParams;
import com.velreren.video.utils.LogUtils;

import java.io.Serializable;

public class AppOperateModel implements AppStoreItem, Serializable {

    private static final long serialVersionUID = 1L;
    private final String TAG = "EPG/home/AppOperateModel";
    private String mId;
    private String mTextContent;
    private String mImageUrl;
    private AppOperateDataModel mModel;

    /**
     * The model must be non-null, because its getters are called right away. If the model's values
     * change later, this item does not pick up the change.
     */
    public AppOperateModel(AppOperateDataModel model) {
        mModel = model;
        mId = model.getId();
        mTextContent = model.getName();
        mImageUrl = model.getImgUrl();
    }

    @Override
    public void pullVideo() {

    }

    /**
     * When a model is present, clicking does nothing; only the missing-model case logs.
     */
    @Override
    public void onClick(ClickParams params) {
        if (mModel != null) {
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG,"onClick() -> mAppModel is null");
            }
        }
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
     * Returns the same wrapped model instance that was passed to the constructor.
     */
    @Override
    public Object getImpData() {
        return mModel;
    }

    /**
     * Has no icon and no corner badge, like PropModel.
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
