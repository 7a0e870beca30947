/*
 * Builds a fixed-size portrait item for a gallery pager from an inflated layout and switches it
 * between a normal and a focused look. Sizes come from dimension resources plus the padding of the
 * focus drawable, so the frame is drawn around the cover. The constructor builds the views before
 * registering the item as its own focus listener. onFocusChange then swaps the background, title
 * lines and zoom, and uses mWasFocused so the unfocus branch runs only after a focused state.
 */
package com.velreren.video.ui.subject;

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
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.AnimationUtil;

/**
 * A portrait album of a subject page: cover with corner mark and a one-line title; on focus the
 * cover zooms, gets the focus frame and the title shows in full.
 */
public class SubjectPagerItemPort extends AbsGalleryPagerItem implements View.OnFocusChangeListener {
    /**
     * Scale of the focus zoom; the cell height in initViews is also scaled by it, but the width is
     * not.
     */
    protected static final float ZOOM_RATIO = 1.1f;

    protected Context mContext;
    protected View mLayoutView;
    protected View mImageContainer;
    protected AlbumItemCornerImage mImage;
    protected TextView mTxtAlbumTitle;
    protected int mItemWidthPadded;
    protected int mItemHeightPadded;
    protected int mItemSpacing;
    /**
     * Title as last set, never null, because setText stores null as an empty string.
     */
    protected String mOriginalText = "";
    /**
     * Focus state from the last onFocusChange call; it starts false, so a loss of focus with no
     * earlier gain does nothing.
     */
    protected boolean mWasFocused;
    protected View.OnLayoutChangeListener mLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                int oldRight, int oldBottom) {
        }
    };

    public SubjectPagerItemPort(Context context) {
        super(context);
        mContext = context;
        // initViews runs before the listener is set, because onFocusChange uses the views it
        // creates.
        initViews(context);
        setOnFocusChangeListener(this);
    }

    protected void initViews(Context context) {
        mLayoutView = LayoutInflater.from(context).inflate(R.layout.subject_pager_item_port, null, false);
        mImageContainer = mLayoutView.findViewById(R.id.fl_image_container);
        mImage = (AlbumItemCornerImage) mLayoutView.findViewById(R.id.image_album_cover);
        mTxtAlbumTitle = (TextView) mLayoutView.findViewById(R.id.txt_album_title);
        // The focus frame's padding is added on each side so the frame surrounds the cover instead
        // of cutting into it; if dimen_164dp resolves to 246px and the padding is 10px on each
        // side, the width is 266px.
        Rect paddings = getBgDrawablePaddings();
        mItemWidthPadded = context.getResources().getDimensionPixelSize(R.dimen.dimen_164dp) + paddings.left + paddings.right;
        mItemHeightPadded = context.getResources().getDimensionPixelSize(R.dimen.dimen_300dp) + paddings.top + paddings.bottom;
        mItemSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen_40dp);
        addView(mLayoutView, new RelativeLayout.LayoutParams(mItemWidthPadded, mItemHeightPadded));
        setGravity(Gravity.CENTER);
        // The list cell is as wide as the padded item but ZOOM_RATIO times as tall, rounded,
        // leaving vertical room for the zoom; for example, a 480px padded height gives a 528px
        // cell.
        setLayoutParams(new AbsListView.LayoutParams(mItemWidthPadded, Math.round(mItemHeightPadded * ZOOM_RATIO)));
        // The item starts in the normal look; onFocusChange swaps in the focus drawable.
        mImageContainer.setBackgroundDrawable(getNormalBackground());
    }

    /** The padding of the focus frame, which lies around the cover. */
    protected Rect getBgDrawablePaddings() {
        Rect paddings = new Rect();
        // getPadding fills the Rect with the drawable's padding on all four sides.
        getFocusBackground().getPadding(paddings);
        return paddings;
    }

    @Override
    public void setText(String text) {
        mOriginalText = text == null ? "" : text;
        mTxtAlbumTitle.setText(mOriginalText);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
    }

    @Override
    public void setCornerIconResId(int resId) {
        mImage.setCornerResId(resId);
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
    }

    @Override
    public void onFocusChange(View v, boolean gainFocus) {
        if (gainFocus) {
            // With focus the title may wrap to two lines; on losing focus it returns to one line
            // that ends in an ellipsis.
            mTxtAlbumTitle.setSingleLine(false);
            mTxtAlbumTitle.setMaxLines(2);
            mImageContainer.setBackgroundDrawable(getFocusBackground());
            zoomIn(v);
        } else if (mWasFocused) {
            mTxtAlbumTitle.setSingleLine(true);
            mTxtAlbumTitle.setEllipsize(TextUtils.TruncateAt.END);
            mImageContainer.setBackgroundDrawable(getNormalBackground());
            zoomOut(v);
        }
        // Recorded after both branches so the next call sees this call's state.
        mWasFocused = gainFocus;
    }

    /**
     * Subclasses can override zoomIn and zoomOut to change the animation; both use ZOOM_RATIO.
     */
    protected void zoomIn(View v) {
        AnimationUtil.zoomInAnimation(v, ZOOM_RATIO);
    }

    protected void zoomOut(View v) {
        AnimationUtil.zoomOutAnimation(v, ZOOM_RATIO);
    }

    @Override
    public Drawable getFocusBackground() {
        return mContext.getResources().getDrawable(R.drawable.item_bg_focus);
    }

    @Override
    public Drawable getNormalBackground() {
        return mContext.getResources().getDrawable(R.drawable.subject_vertical_item_default_bg);
    }
}
