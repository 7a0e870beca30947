/*
 * A grid cell layout that supplies GridItemLayout with its sizes, brightness levels and focus
 * behaviour. Image size depends on the config's alternate UI flag, while text width and height are
 * fixed dimension resources. Dim level is 1.0 and bright level is 1.2, with image brightening
 * enabled. On focus the view scales to 1.17 and takes the focus background, and on blur it scales
 * back to 1.0 with the normal background.
 */
package com.velreren.video.ui.subject.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.view.GridItemLayout;

public class SubjectGridItemLayout extends GridItemLayout {
    /**
     * Starts at 0 and is only stored and returned here, for callers to read.
     */
    private int resId = 0;

    public SubjectGridItemLayout(Context context) {
        super(context);
    }

    public SubjectGridItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectGridItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public int getImageWidth() {
        // The alternate UI uses a 324x272 dp image, and otherwise 360x408 dp, each read through
        // getPixelSize.
        return ProjectManager.getInstance().getConfig().isHuaweiUI() ? getPixelSize(R.dimen.dimen_324dp) : getPixelSize(R.dimen.dimen_360dp);
    }
    
    @Override
    public int getImageHeight() {
        return ProjectManager.getInstance().getConfig().isHuaweiUI() ? getPixelSize(R.dimen.dimen_272dp) : getPixelSize(R.dimen.dimen_408dp);
    }
    
    @Override
    public int getTextWidth() {
        return getPixelSize(R.dimen.dimen_350dp);
    }
    
    @Override
    public int getTextOffset() {
        return 0;
    }

    private int getPixelSize(int id) {
        // getDimension returns a float, and the cast truncates it instead of rounding as
        // getDimensionPixelSize would.
        return (int)mContext.getResources().getDimension(id);
    }
    
    @Override
    public float getDimLevel() {
        return 1.0f;
    }

    @Override
    public float getBrightLevel() {
        return 1.2f;
    }

    @Override
    public boolean isSetImageBright() {
        return true;
    }

    @Override
    public int getTextHeight() {
        return (int)mContext.getResources().getDimension(R.dimen.dimen_50dp);
    }
    
    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
    
    @Override
    public Drawable getFocusBg() {
        // Both branches return the same drawable, so the flag does not change the focus
        // background.
        return ProjectManager.getInstance().getConfig().isHuaweiUI() ? getContext().getResources().getDrawable(R.drawable.item_bg_focus) : getContext().getResources().getDrawable(R.drawable.item_bg_focus);
    }
    
    @Override
    public Drawable getNormalBg() {
        return ProjectManager.getInstance().getConfig().isHuaweiUI() ? getContext().getResources().getDrawable(R.drawable.subject_vertical_item_default_bg) : getContext().getResources().getDrawable(R.drawable.subject_vertical_item_default_bg);
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Scale and background change together: 1.17 with the focus background when focused, 1.0
        // with the normal background otherwise; the last argument passed is 0.
        if (hasFocus) {
            ViewAnimUtils.animateScale(SubjectGridItemLayout.this, hasFocus, 1.17f, 0);
            getFrameLayout().setBackgroundDrawable(getFocusBg());
        } else {
            ViewAnimUtils.animateScale(SubjectGridItemLayout.this, hasFocus, 1.0f, 0);
            getFrameLayout().setBackgroundDrawable(getNormalBg());
        }
    }
}
