/*
 * A portrait gallery pager item that inflates its own layout into the base class's fields and
 * sizes itself from dimension resources plus the padding of the image container's background. On
 * focus change it switches the title between one and two lines, swaps the container background and
 * plays a 1.05 scale animation. mWasFocused remembers the previous state, so the focus-lost branch
 * runs only after the item was focused.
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

public class HuaweiGalleryPagerItemPort extends GalleryPagerItemPort {
	private static final String TAG = "HuaweiGalleryPagerItemPort";
	
	/**
	 * Used only by zoomIn and zoomOut below; e.g. a 200px-wide item grows to 210px.
	 */
	private static float sHuaweiPortScaleRatio = 1.05f;
	
	public HuaweiGalleryPagerItemPort(Context context) {
		super(context);
	}
	
	/**
	 * Inflates with the context argument but reads dimensions through mContext.
	 */
	protected void initViews(Context context) {
		// inflate layout, find widgets etc. then do adaption init
		mLayoutView = LayoutInflater.from(context).inflate(R.layout.huawei_gallery_pager_item_port, null,
				false);
		mImageContainer = mLayoutView.findViewById(R.id.fl_image_container);
		mImage = (AlbumItemCornerImage) mLayoutView.findViewById(R.id.image_album_cover);
		
		mTxtAlbumTitle = (TextView) mLayoutView.findViewById(R.id.txt_album_title);
		//补偿图片与文字的间距
		RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) mTxtAlbumTitle.getLayoutParams();
		// Raises the title by the background's top padding, e.g. a 16px margin with 6px padding
		// becomes 10px.
		textParams.topMargin -= getBgDrawablePaddings().top;
		mTxtAlbumTitle.setLayoutParams(textParams);

		if (Project.get().getConfig().isEnableHardwareAccelerated()) {
			mTxtAlbumTitle.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		// init padded-dimens, spacing
		mItemWidthPadded = mContext.getResources().getDimensionPixelSize(R.dimen.huawei_gallerypager_item_port_width)
				+ this.getBgDrawablePaddings().left + this.getBgDrawablePaddings().right;
		// The bottom padding cancels out, leaving the dimension plus the top padding, e.g. 400 + 6
		// + 6 - 6 = 406.
		mItemHeightPadded = mContext.getResources().getDimensionPixelSize(R.dimen.huawei_gallerypager_item_port_height)
				+ this.getBgDrawablePaddings().top + this.getBgDrawablePaddings().bottom -this.getBgDrawablePaddings().bottom;
		mItemSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.huawei_gallerypager_item_port_spacing);
		LogUtils.d(TAG, "initViews: padded w/h=" + mItemWidthPadded + "/"
				+ mItemHeightPadded + ", item spacing=" + mItemSpacing);

		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(mItemWidthPadded, mItemHeightPadded);
		this.addView(mLayoutView, containerParams);
		this.setGravity(Gravity.CENTER);

		// set dimens for container & listview
		sScaleAnimRatio = Project.get().getConfig().getGalleryPagerLandDefaultZoomRatio();
		int w = mItemWidthPadded;
		int h = Math.round(sScaleAnimRatio * mItemHeightPadded);
		LogUtils.d(TAG, "initViews: item w/h=" + w + "/" + h);
		this.setLayoutParams(new AbsListView.LayoutParams(w, h));
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
		LogUtils.d(TAG, "[" + this.hashCode() + "] onFocusChange: " + hasFocus
				+ ", view={" + v +"}");
		
		// remove layout listener : WARNING - add and rem layout listener as pair!
        mTxtAlbumTitle.removeOnLayoutChangeListener(mLayoutListener);
        if (hasFocus) {
            // case: focus gained
        	//修改字体颜色
        	//修改文字行数
        	//加上背景动画
            mTxtAlbumTitle.setTextColor(mContext.getResources().getColor(R.color.huawei_gallery_pager_item_title));
            mTxtAlbumTitle.setSingleLine(false);
            mTxtAlbumTitle.setMaxLines(2);
            // The base class keeps the full title in mOriginalText, so both branches ellipsize
            // from it: to twice the width across two lines when focused, one width when not.
            mTxtAlbumTitle.setText(TextUtils.ellipsize(mOriginalText , mTxtAlbumTitle.getPaint(), 
            		mTxtAlbumTitle.getWidth()*2, TextUtils.TruncateAt.END));
            
            // Loads a new drawable from resources on every focus gain.
            mImageContainer.setBackgroundDrawable(getFocusBackground());
            
            this.zoomIn(v);
        } else if (mWasFocused) {
            // case 2: focus lost
            mTxtAlbumTitle.setTextColor(mContext.getResources().getColor(R.color.huawei_gallery_pager_item_title));
        	mTxtAlbumTitle.setSingleLine(true);
            // Ellipsizes to one line width to match setSingleLine(true).
            mTxtAlbumTitle.setText(TextUtils.ellipsize(mOriginalText , mTxtAlbumTitle.getPaint(), 
            		mTxtAlbumTitle.getWidth(), TextUtils.TruncateAt.END));

            mImageContainer.setBackgroundDrawable(getNormalBackground());
            
            this.zoomOut(v);
        }

        // Stored last so the next call can tell whether a zoomOut is due.
        mWasFocused = hasFocus;
	}
	
	@Override
	public void setCornerIconResId(int cornerResId) {
		int cornerImgHeight = Project.get().getConfig().getGuessLikeAlbumPagerUISetting()
				.getCornerImgHeightPx();
		// A square drawable gets equal sides from the height setting, and a non-square one gets
		// the configured width. A zero id skips sizing but is still passed to setCornerResId.
		if (cornerResId != 0) {
			Drawable imgCornerDrawable = this.getResources().getDrawable(cornerResId);
			int cornerImgWidth = cornerImgHeight;
			if (imgCornerDrawable.getIntrinsicWidth() != imgCornerDrawable.getIntrinsicHeight()) {
				cornerImgWidth = Project.get().getConfig().getGuessLikeAlbumPagerUISetting()
						.getCornerImgWidthPx();
			}
			mImage.setCornerDimens(cornerImgWidth, cornerImgHeight);
		}
		mImage.setCornerResId(cornerResId);
	}
	
	public Drawable getFocusBackground() {
        return getContext().getResources().getDrawable(R.drawable.huawei_album_pager_port_bg_focus);
    }
    
    public Drawable getNormalBackground() {
        return getContext().getResources().getDrawable(R.drawable.huawei_album_pager_port_bg_normal);
    }
    
    /**
     * Scales the view given by the focus callback, not this item.
     */
    protected void zoomIn(View view) {
        AnimationUtil.zoomInAnimation(view, sHuaweiPortScaleRatio);
    }
    
    protected void zoomOut(View view) {
        AnimationUtil.zoomOutAnimation(view, sHuaweiPortScaleRatio);
    }
}
