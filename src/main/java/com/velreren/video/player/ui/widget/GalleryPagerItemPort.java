/*
 * Builds a portrait gallery cell from an inflated layout, sized from dimension resources plus the
 * background's padding. Setters feed the title, cover, corner, score and playing mark into the
 * inflated views. When wired as a focus listener, gaining focus widens the title to two ellipsized
 * lines, swaps in the focused background and zooms the view. Losing focus undoes all three, but
 * only after a gain.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.velreren.video.project.ProjectManager;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.ViewAnimUtils;

/**
 * Portrait gallery cell: a cover with corner icon and score, a title below, and a playing
 * indicator. It grows by the configured ratio while focused.
 */
public class GalleryPagerItemPort extends AbsGalleryPagerItem implements View.OnFocusChangeListener {
	/**
	 * Static, so every cell shares one zoom ratio, and each construction reads it again from the
	 * project config.
	 */
	protected static float sScaleAnimRatio;
	protected Context mContext;
	protected View mLayoutView;
	protected View mImageContainer;
	protected AlbumItemCornerImage mImage;
	protected TextView mTxtAlbumTitle;
	protected int mItemWidthPadded;
	protected int mItemHeightPadded;
	protected int mItemSpacing;
	protected String mOriginalText;
	/**
	 * Last focus state seen by onFocusChange, so a loss without a prior gain changes nothing.
	 */
	protected boolean mWasFocused;
	protected OnLayoutChangeListener mLayoutListener = new OnLayoutChangeListener() {
		@Override
		public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
				int oldRight, int oldBottom) {
		}
	};
	private Rect mBgPaddings;

	public GalleryPagerItemPort(Context context) {
		super(context);
		// Must be set before initViews, which reads resources through mContext.
		mContext = context;
		initViews(context);
	}

	protected void initViews(Context context) {
		mLayoutView = LayoutInflater.from(context).inflate(R.layout.player_ui_item_gallery_port, null, false);
		mImageContainer = mLayoutView.findViewById(R.id.fl_image_container);
		mImage = (AlbumItemCornerImage) mLayoutView.findViewById(R.id.image_album_cover);
		mTxtAlbumTitle = (TextView) mLayoutView.findViewById(R.id.txt_album_title);
		// Background padding is added to both sides so the drawn background does not eat into the
		// content size.
		Rect p = getBgDrawablePaddings();
		mItemWidthPadded = mContext.getResources().getDimensionPixelSize(R.dimen.gallery_pager_item_port_width) + p.left + p.right;
		mItemHeightPadded = mContext.getResources().getDimensionPixelSize(R.dimen.gallery_pager_item_port_height) + p.top + p.bottom;
		mItemSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.gallery_pager_item_port_spacing);
		addView(mLayoutView, new RelativeLayout.LayoutParams(mItemWidthPadded, mItemHeightPadded));
		setGravity(Gravity.CENTER);
		sScaleAnimRatio = ProjectManager.getInstance().getConfig().getGalleryPagerPortDefaultZoomRatio();
		// The list cell is taller than the content by the zoom ratio, leaving room to grow: a
		// padded height of 220 with ratio 1.1 gives 242. Width is not enlarged.
		setLayoutParams(new AbsListView.LayoutParams(mItemWidthPadded, Math.round(sScaleAnimRatio * mItemHeightPadded)));
	}

	@Override
	public void setText(String text) {
		// Kept so focus loss can restore the full text after the focused, ellipsized copy replaced
		// it.
		mOriginalText = text;
		mTxtAlbumTitle.setText(text);
		mTxtAlbumTitle.addOnLayoutChangeListener(mLayoutListener);
	}

	@Override
	public void setScore(String score) {
		((TextView) mLayoutView.findViewById(R.id.album_score_background)).setText(score);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		mImage.setImageBitmap(bitmap);
	}

	@Override
	public void setCornerIconResId(int resId) {
		cornerResId = resId;
		mImage.setCornerResId(resId);
	}

	@Override
	public void setIsPlaying(boolean isPlaying) {
		mLayoutView.findViewById(R.id.gallery_item_gif).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		mTxtAlbumTitle.removeOnLayoutChangeListener(mLayoutListener);
		if (hasFocus) {
			mTxtAlbumTitle.setSingleLine(false);
			mTxtAlbumTitle.setMaxLines(2);
			// Ellipsizes to twice the current width, which is about what two lines of the one-line
			// width can hold.
			mTxtAlbumTitle.setText(TextUtils.ellipsize(mOriginalText, mTxtAlbumTitle.getPaint(), mTxtAlbumTitle.getWidth() * 2,
					TextUtils.TruncateAt.END));
			mImageContainer.setBackgroundDrawable(getFocusBackground());
			zoomIn(v);
		} else if (mWasFocused) {
			mTxtAlbumTitle.setSingleLine(true);
			mTxtAlbumTitle.setText(mOriginalText);
			mImageContainer.setBackgroundDrawable(getNormalBackground());
			zoomOut(v);
		}
		mWasFocused = hasFocus;
	}

	@Override
	public Drawable getFocusBackground() {
		return getContext().getResources().getDrawable(R.drawable.player_common_media_btn_focused_bg);
	}

	@Override
	public Drawable getNormalBackground() {
		return getContext().getResources().getDrawable(R.drawable.player_common_media_btn_normal_bg);
	}

	protected void zoomIn(View view) {
		ViewAnimUtils.zoomIn(view, sScaleAnimRatio);
	}

	protected void zoomOut(View view) {
		ViewAnimUtils.zoomOut(view, sScaleAnimRatio);
	}

	/** The padding of the item's background, read once. */
	protected Rect getBgDrawablePaddings() {
		// Computed once on first use; initViews calls it during construction.
		if (mBgPaddings == null) {
			mBgPaddings = new Rect();
			getNormalBackground().getPadding(mBgPaddings);
		}
		return mBgPaddings;
	}
}
