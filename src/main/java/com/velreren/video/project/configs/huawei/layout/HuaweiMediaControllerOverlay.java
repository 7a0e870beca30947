/*
 * Adds one extra menu icon to the shared media controller overlay and ties that icon to the
 * VIEWID_SYSTIME id used in show and hide calls. The icon is looked up in initView, and the
 * three-dimensional flag is forwarded to it. The constructors that take only a context, or a
 * context and attributes, run initView. The one that also takes a boolean does not, so
 * mMenuIcImgView stays null until initView is called.
 */
package com.velreren.video.project.configs.huawei.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.player.ui.layout.MediaControllerOverlay;
import com.velreren.video.player.ui.widget.EnhancedImageView;

/**
 * a view containing controller widgets, like play/pause button, progress bar
 */
public class HuaweiMediaControllerOverlay extends MediaControllerOverlay {

    private EnhancedImageView mMenuIcImgView;

    public HuaweiMediaControllerOverlay(Context context, boolean notInitView) {
        super(context);
        mContext = context;
    }

    public HuaweiMediaControllerOverlay(Context context) {
        super(context);
        mContext = context;

        initView();
    }

    public HuaweiMediaControllerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The lookup runs after super.initView, because the icon is found inside mRoot.
        mMenuIcImgView = (EnhancedImageView)mRoot.findViewById(R.id.play_menu_icon);
    }

    @Override
    protected void showView(int timeout, int... priotHides) {
        super.showView(timeout, priotHides);
        boolean isShowMenuIcon = false;
        // The icon is shown only when VIEWID_SYSTIME is among priotHides. Otherwise, including for
        // an empty varargs call, its visibility is left as it was.
        for (int id : priotHides) {
            if (id == VIEWID_SYSTIME) {
                isShowMenuIcon = true;
                break;
            }
        }
        if (isShowMenuIcon) {
            mMenuIcImgView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideView(int... ids) {
        super.hideView(ids);
        boolean isHideMenuIcon = false;
        // Mirrors showView: the icon becomes GONE only when VIEWID_SYSTIME is among the hidden
        // ids.
        for (int id : ids) {
            if (id == VIEWID_SYSTIME) {
                isHideMenuIcon = true;
                break;
            }
        }
        if (isHideMenuIcon) {
            mMenuIcImgView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setThreeDimensional(boolean hasThreeDimensional) {
        super.setThreeDimensional(hasThreeDimensional);
        // This needs initView to have run, since mMenuIcImgView is dereferenced without a null
        // check.
        mMenuIcImgView.setThreeDimensional(hasThreeDimensional);
    }

}
