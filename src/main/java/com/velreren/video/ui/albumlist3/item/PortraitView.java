/*
 * Supplies the sizes, colors, backgrounds and rating-bar drawables that BaseGridItem uses for a
 * portrait poster item. Most values come from the project's UI style config, while the text width,
 * the description text size and the bar width come from dimension resources. The static helpers
 * resolve a dimension or a string, and getItemWidth and getItemHeight give the full cell size
 * without creating a view.
 */
package com.velreren.video.ui.albumlist3.item;

import android.content.Context;
import android.util.AttributeSet;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.project.Project;

public class PortraitView extends BaseGridItem {

    private int mResId = 0;

    public PortraitView(Context context) {
        super(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getImageWidth() {
        return Project.get().getConfig().getUIStyle().getImageWidth();
    }

    @Override
    public int getImageHeight() {
        return Project.get().getConfig().getUIStyle().getImageHeight();
    }

    @Override
    public int getTextWidth() {
        return getDimen(mContext, R.dimen.dimen_160dp);
    }

    @Override
    public int getTextHeight() {
        return Project.get().getConfig().getUIStyle().getDescTextHeight();
    }

    @Override
    public int getTextSize() {
        return Project.get().getConfig().getUIStyle().getPItemTextSize();
    }

    @Override
    public int getTextOffset() {
        return Project.get().getConfig().getUIStyle().getPItemOffset();
    }

    /**
     * The float dimension is truncated toward zero, so 12.6 px becomes 12.
     */
    protected static int getDimen(Context context, int id) {
        return (int) context.getResources().getDimension(id);
    }

    protected static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * Fixed levels: 1.0 when dimmed and 1.2 when bright, with image brightening switched on below.
     */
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

    public int getResId() {
        return mResId;
    }

    @Override
    public int getFocusBg() {
        return Project.get().getConfig().getUIStyle().getPortraitViewFocusBg();
    }

    @Override
    public int getNormalBg() {
        return Project.get().getConfig().getUIStyle().getPortraitViewNormalBg();
    }

    public static int getItemWidth(Context context) {
        return Project.get().getConfig().getUIStyle().getImageWidth();
    }

    /**
     * The cell height is the image, the description text, the text offset and the rating bar
     * stacked together; for example, 300 + 40 + 10 + 20 gives 370.
     */
    public static int getItemHeight(Context context) {
        int mImageHeight = Project.get().getConfig().getUIStyle().getImageHeight();
        int mTextHeight = Project.get().getConfig().getUIStyle().getDescTextHeight();
        int mTextOffset = Project.get().getConfig().getUIStyle().getPItemOffset();
        int startHeight = Project.get().getConfig().getUIStyle().getRatingBarHeight();
        return mImageHeight + mTextHeight + mTextOffset + startHeight;
    }

    @Override
    public int getDescTextSize() {
        return getDimen(mContext, R.dimen.dimen_18sp);
    }

    @Override
    public int getBarWidth() {
        return getDimen(mContext, R.dimen.dimen_12dp);
    }

    @Override
    public int getFullBar() {
        return Project.get().getConfig().getUIStyle().getPortraitViewFullBar();
    }

    @Override
    public int getHalfBar() {
        return Project.get().getConfig().getUIStyle().getPortraitViewHalfBar();
    }

    @Override
    public int getNoneBar() {
        return Project.get().getConfig().getUIStyle().getPortraitViewNoneBar();
    }

    @Override
    public int getTextFocusColor() {
        return Project.get().getConfig().getUIStyle().getPortraitViewDescTextFocusColor();
    }

    @Override
    public int getTextNormalColor() {
        return Project.get().getConfig().getUIStyle().getPortraitViewDescTextNormalColor();
    }

    @Override
    public boolean isRatingBarBottom() {
        return Project.get().getConfig().getUIStyle().isRatingBarBottom();
    }

    @Override
    public int getFocusBar() {
        return Project.get().getConfig().getUIStyle().getFocusBar();
    }

    @Override
    public int getFocusHalfBar() {
        return Project.get().getConfig().getUIStyle().getFocusHalfBar();
    }

    @Override
    public int getRatingBarOffset() {
        return Project.get().getConfig().getUIStyle().getRatingBarOffset();
    }

    @Override
    public boolean IsShowHalfBar() {
        return Project.get().getConfig().getUIStyle().getIsShowHarfBar();
    }

}
