/*
 * A landscape gallery pager item that inflates its own layout into the base class's fields and
 * sizes itself from dimension resources plus the padding of the image container's background.
 * getBgDrawablePaddings reads that padding once and caches it, so mImageContainer must be set
 * before the first call, and the value stays fixed afterwards. onFocusChange swaps the title's
 * line count, the container background and a 1.1 scale animation. It uses the hasFocus field so
 * that the unfocus branch runs only when the item was focused before.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.ui.widget.GalleryPagerItemLand;
import com.velreren.video.project.Project;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.view.GifView;

public class HuaweiGalleryPagerItemLand extends GalleryPagerItemLand {
	private static final String TAG = "Player/PlayerView/GalleryPagerItemLand";

	public HuaweiGalleryPagerItemLand(Context context) {
		super(context);
	}

	/**
	 * Scale for zoomIn and zoomOut, e.g. a 200px-wide item grows to 220px. It is separate from
	 * zoomRatio, which only sizes the list cell.
	 */
	private static float sHuaweiLandScaleRatio = 1.1f;
	
	protected View mImageContainer;

	@Override
	protected void initView() {
		// inflate layout, find widgets etc. then do adaption init
		rootView = LayoutInflater.from(context).inflate(R.layout.huawei_gallery_pager_item_land, null,
				false);
		// Must be assigned before any call to getBgDrawablePaddings, which reads this container's
		// background.
		mImageContainer = rootView.findViewById(R.id.fl_image_container);
		cornerImage = (AlbumItemCornerImage) rootView.findViewById(R.id.item_image);
		gifView = (GifView) rootView.findViewById(R.id.gallery_item_gif);
		gifView.setImageResource(Project.get().getConfig().getPlayingGifViewResId());
		titleView = (TextView) rootView.findViewById(R.id.item_txt_title);
		episodeView = (TextView) rootView.findViewById(R.id.txt_album_time_or_episode);
		//补偿图片与文字的间距
		RelativeLayout.LayoutParams textParamsTitle = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
		// For example, a 20px top margin and a 10px background top padding leave a 10px margin.
		textParamsTitle.topMargin -= getBgDrawablePaddings().top;
		titleView.setLayoutParams(textParamsTitle);
		
		if (Project.get().getConfig().isEnableHardwareAccelerated()) {
			titleView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		// init padded-dimens, spacing
		itemWidth = context.getResources().getDimensionPixelSize(R.dimen.huawei_gallerypager_item_land_width)
				+ this.getBgDrawablePaddings().left + this.getBgDrawablePaddings().right;
		// Bottom padding is added and then subtracted, so the net height is the dimension plus the
		// top padding only, e.g. 300 + 12 + 12 - 12 = 312.
		itemHeight = context.getResources().getDimensionPixelSize(R.dimen.huawei_gallerypager_item_land_height)
				+ this.getBgDrawablePaddings().top + this.getBgDrawablePaddings().bottom -this.getBgDrawablePaddings().bottom;
		gapWidth = context.getResources().getDimensionPixelSize(R.dimen.huawei_gallerypager_item_land_spacing);
		LogUtils.d(TAG, "initViews: padded w/h=" + itemWidth + "/"
				+ itemHeight + ", item spacing=" + gapWidth);

		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
				itemWidth, itemHeight);
		// The inflated root gets the padded size, and CENTER gravity places it in the middle of
		// this larger cell.
		this.addView(rootView, containerParams);
		this.setGravity(Gravity.CENTER);
		// set dimens for container & listview
		zoomRatio = Project.get().getConfig().getGalleryPagerLandDefaultZoomRatio();
		int w = itemWidth;
		int h = Math.round(zoomRatio * itemHeight);
		LogUtils.d(TAG, "initViews: item w/h=" + w + "/" + h);
		this.setLayoutParams(new AbsListView.LayoutParams(w, h));
	}
	
	@Override
	protected Rect getBgDrawablePaddings() {
		// Returns the first result for good, so later background swaps in onFocusChange do not
		// change the padding used for sizing.
		if (bgPaddings != null) {
        	LogUtils.d(TAG, "getBgDrawablePaddings: " + bgPaddings);
            return bgPaddings;
        }
		
		bgPaddings = new Rect();
		Drawable drawable = mImageContainer.getBackground();
		// With no background the Rect stays all zeros, so sizes fall back to the bare dimensions.
		if (drawable != null) {
			drawable.getPadding(bgPaddings);
		}
		LogUtils.d(TAG, "getBgDrawablePaddings: " + bgPaddings);
		return bgPaddings;
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
        LogUtils.d(TAG, "[" + this.hashCode() + "] onFocusChange: " + hasFocus
                + ", view={" + v +"}");

        // remove layout listener : WARNING - add and rem layout listener as pair!
        titleView.removeOnLayoutChangeListener(layoutChangeListener);

        if (hasFocus) {
            // case 1: focus gained
        	//修改字体颜色
        	//修改文字行数
        	//加上背景动画
            titleView.setTextColor(context.getResources().getColor(R.color.huawei_gallery_pager_item_title));
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
            // Allows up to twice the view's width, to fill two lines; text is the full title kept
            // by the base class, so ellipsizing always starts from the original and not from an
            // earlier shortened result.
            titleView.setText(TextUtils.ellipsize(text , titleView.getPaint(), 
            		titleView.getWidth()*2, TextUtils.TruncateAt.END));
            
            // Each call loads a new drawable from resources.
            mImageContainer.setBackgroundDrawable(getFocusBackground());
            
            // Scales the view passed in, which is not necessarily this item.
            this.zoomIn(v);
        } else if (this.hasFocus) {
            // case 2: focus lost
            titleView.setTextColor(context.getResources().getColor(R.color.huawei_gallery_pager_item_title));
        	// Shrinks back to one line ellipsized to a single width. This pairs with the zoomOut
        	// below, which runs only after an earlier focused call.
        	titleView.setSingleLine(true);
            titleView.setText(TextUtils.ellipsize(text , titleView.getPaint(), 
            		titleView.getWidth(), TextUtils.TruncateAt.END));

            mImageContainer.setBackgroundDrawable(getNormalBackground());
            
            this.zoomOut(v);
        }

        // Records the state for the next call, so a run of unfocused calls with no focus in
        // between zooms out nothing.
        this.hasFocus = hasFocus;
    }
	
	@Override
	public void setCornerIconResId(int cornerResId) {
		// A square corner drawable uses the configured height for both sides. A non-square one
		// uses the configured width. A cornerResId of 0 skips sizing but is still passed on to
		// setCornerResId.
		int cornerImgHeight = Project.get().getConfig().getGuessLikeAlbumPagerUISetting()
				.getCornerImgHeightPx();
		if (cornerResId != 0) {
			Drawable imgCornerDrawable = this.getResources().getDrawable(cornerResId);
			int cornerImgWidth = cornerImgHeight;
			if (imgCornerDrawable.getIntrinsicWidth() != imgCornerDrawable.getIntrinsicHeight()) {
				cornerImgWidth = Project.get().getConfig().getGuessLikeAlbumPagerUISetting()
						.getCornerImgWidthPx();
			}
			cornerImage.setCornerDimens(cornerImgWidth, cornerImgHeight);
		}
		cornerImage.setCornerResId(cornerResId);
	}
	
	public Drawable getFocusBackground() {
        return getContext().getResources().getDrawable(R.drawable.huawei_album_pager_port_bg_focus);
    }
    
    public Drawable getNormalBackground() {
        return getContext().getResources().getDrawable(R.drawable.huawei_album_pager_port_bg_normal);
    }
    
    protected void zoomIn(View view) {
        // With 1.1, a 200px-wide view grows to 220px.
        AnimationUtil.zoomInAnimation(view, sHuaweiLandScaleRatio);
    }
    
    protected void zoomOut(View view) {
        AnimationUtil.zoomOutAnimation(view, sHuaweiLandScaleRatio);
    }

}
