/*
 * The vertical subject gallery variant of the portrait pager item. It follows the same sizing and
 * focus logic on top of GalleryPagerItemPort, but inflates its own layout. initViews builds an
 * inner layout at a padded size derived from dimension resources and background paddings. The
 * outer item is made taller by sScaleAnimRatio so the zoomed state fits. onFocusChange expands or
 * restores the title, swaps backgrounds and zooms. mWasFocused makes the restore path run only
 * after a focus gain. setCornerIconResId sizes the corner badge from config, then sets it.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.ui.widget.GalleryPagerItemPort;
import com.velreren.video.project.Project;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.LogUtils;

public class HuaWeiVerticalSubjectItemPort extends GalleryPagerItemPort {

    private static final String TAG = "HuaWeiSubjectVerticalGalleryPagerItemPort";

    /**
     * This ratio is used both for the zoom animations and for the outer item height.
     */
    protected static float sScaleAnimRatio = 1.18f;

    public HuaWeiVerticalSubjectItemPort(Context context) {
        super(context);
    }

    /**
     * Initialize the view
     */
    @Override
    protected void initViews(Context context){
        mLayoutView = LayoutInflater.from(context).inflate(R.layout.huawei_subject_vertical_gallery_page_item_port, null, false);
        mImageContainer = mLayoutView.findViewById(R.id.fl_image_container);
        mImage = (AlbumItemCornerImage) mLayoutView.findViewById(R.id.image_album_cover);
        mTxtAlbumTitle = (TextView) mLayoutView.findViewById(R.id.txt_album_title);
        RelativeLayout.LayoutParams pl = (RelativeLayout.LayoutParams)mTxtAlbumTitle.getLayoutParams();
        int pt = getBgDrawablePaddings().top;
        //reduce title top margin by the background padding top
        pl.topMargin -= getBgDrawablePaddings().top;
        mTxtAlbumTitle.setLayoutParams(pl);
        // A hardware layer is applied to the title only when the project config enables hardware
        // acceleration.
        if (Project.get().getConfig().isEnableHardwareAccelerated()) {
            mTxtAlbumTitle.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        //recalculate width/height according to the background padding
        mItemWidthPadded = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_152dp) + getBgDrawablePaddings().left + getBgDrawablePaddings().right ;
        // Adding and subtracting the bottom padding cancel, so this is the height resource plus
        // the top padding: for example 200px + 12px = 212px.
        mItemHeightPadded = mContext.getResources().getDimensionPixelSize(R.dimen.huawei_gallerypager_item_port_height) + getBgDrawablePaddings().top + getBgDrawablePaddings().bottom - getBgDrawablePaddings().bottom;
        //set item divider height
        mItemSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_40dp);
        LogUtils.d(TAG, "initViews: padded w/h=" + mItemWidthPadded + "/" + mItemHeightPadded + ", item spacing=" + mItemSpacing);
        //re-layout views in item
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(mItemWidthPadded, mItemHeightPadded);
        // The inner layout is added at the padded size, and setGravity centres it in the item.
        this.addView(mLayoutView, p);
        setGravity(Gravity.CENTER);
        //set default item layout param
        int h = Math.round(mItemHeightPadded * sScaleAnimRatio);
        LogUtils.d(TAG, "initViews: item w/h=" + mItemWidthPadded + "/" + h);
        AbsListView.LayoutParams layoutParams2 = new AbsListView.LayoutParams(mItemWidthPadded, h);
        setLayoutParams(layoutParams2);
    }

    @Override
    public void onFocusChange(View v, boolean gainFocus) {
        LogUtils.d(TAG, "[" + this.hashCode() + "] onFocusChange: " + gainFocus + ", view={" + v + "}");
        // mLayoutListener is detached on each focus change, before the title is rewritten.
        mTxtAlbumTitle.removeOnLayoutChangeListener(mLayoutListener);
        if (gainFocus) {
            mTxtAlbumTitle.setTextColor(mContext.getResources().getColor(R.color.huawei_gallery_pager_item_title));
            //set max lines to 2
            mTxtAlbumTitle.setSingleLine(false);
            mTxtAlbumTitle.setMaxLines(2);
            // Ellipsizing at double the width fills up to two lines: a 150px title keeps what fits
            // in 300px and ends in an ellipsis.
            mTxtAlbumTitle.setText(TextUtils.ellipsize(mOriginalText, mTxtAlbumTitle.getPaint(), mTxtAlbumTitle.getWidth() * 2,
                    TextUtils.TruncateAt.END));
            //focus bg
            mImageContainer.setBackgroundDrawable(getFocusBackground());
            zoomIn(v);
        } else {
            // Without this guard, an item that was never zoomed in would still be zoomed out.
            if (mWasFocused) {//only reset if this item has got focused
                mTxtAlbumTitle.setTextColor(mContext.getResources().getColor(R.color.huawei_gallery_pager_item_title));
                //set max lines to 1 and reset content
                mTxtAlbumTitle.setSingleLine(true);
                // The text is ellipsized again from mOriginalText, not from the two-line text, at
                // a single line's width.
                mTxtAlbumTitle.setText(TextUtils.ellipsize(mOriginalText, mTxtAlbumTitle.getPaint(), mTxtAlbumTitle.getWidth(),
                        TextUtils.TruncateAt.END));
                //normal bg
                mImageContainer.setBackgroundDrawable(getNormalBackground());
                zoomOut(v);
            }
        }
        // The recorded state decides whether the next focus loss restores the item.
        mWasFocused = gainFocus;
    }

    @Override
    public void setCornerIconResId(int resid) {
        // The badge height is always taken from config.
        int corner_img_height = Project.get().getConfig().getGuessLikeAlbumPagerUISetting().getCornerImgHeightPx();
        if (resid != 0) {
            Drawable icon = getResources().getDrawable(resid);
            int corner_img_width = corner_img_height;
            // Square icons use the height for both sides, and non-square icons use the configured
            // width. A resid of 0 skips sizing and still reaches setCornerResId.
            if (icon.getIntrinsicWidth() != icon.getIntrinsicHeight()){
                corner_img_width = Project.get().getConfig().getGuessLikeAlbumPagerUISetting().getCornerImgWidthPx();
            }
            mImage.setCornerDimens(corner_img_width, corner_img_height);
        }
        //set resource finally
        mImage.setCornerResId(resid);
    }

    @Override
    protected void zoomIn(View v) {
        // The same ratio is used for zoomIn and zoomOut, so they mirror each other.
        AnimationUtil.zoomInAnimation(v, sScaleAnimRatio);
    }

    @Override
    protected void zoomOut(View v) {
        AnimationUtil.zoomOutAnimation(v, sScaleAnimRatio);
    }

    @Override
    public Drawable getFocusBackground() {
        // A new drawable is loaded from resources on each call.
        return getContext().getResources().getDrawable(R.drawable.huawei_album_pager_port_bg_focus);
    }

    @Override
    public Drawable getNormalBackground() {
        return getContext().getResources().getDrawable(R.drawable.huawei_album_pager_port_bg_normal);
    }

}
