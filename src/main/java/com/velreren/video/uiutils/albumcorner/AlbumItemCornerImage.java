/*
 * Draws the ordinary image first and then a drawable over its top right corner. The corner's size
 * comes from the set dimensions or else from the drawable's own size, and each setter invalidates
 * the view so the next draw uses the change.
 */
package com.velreren.video.uiutils.albumcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An album picture with a corner mark (VIP, exclusive, 3D ...) drawn in its top right corner.
 */
public class AlbumItemCornerImage extends ImageView {
    /**
     * Null means no corner is drawn.
     */
    private Drawable mCorner;
    /**
     * Zero or less means the drawable's intrinsic size is used for that side.
     */
    private int mCornerWidth;
    private int mCornerHeight;

    public AlbumItemCornerImage(Context context) {
        super(context);
    }

    public AlbumItemCornerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumItemCornerImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCornerDimens(int width, int height) {
        mCornerWidth = width;
        mCornerHeight = height;
        invalidate();
    }

    public void setCornerDrawable(Drawable drawable) {
        mCorner = drawable;
        invalidate();
    }

    public void setCornerResId(int resId) {
        // Resource id 0 clears the corner.
        setCornerDrawable(resId == 0 ? null : getResources().getDrawable(resId));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCorner != null) {
            int w = mCornerWidth > 0 ? mCornerWidth : mCorner.getIntrinsicWidth();
            int h = mCornerHeight > 0 ? mCornerHeight : mCorner.getIntrinsicHeight();
            // The corner is right-aligned at the top, so a 300-pixel-wide view and a 60x30 corner
            // give bounds (240, 0, 300, 30).
            mCorner.setBounds(getWidth() - w, 0, getWidth(), h);
            mCorner.draw(canvas);
        }
    }
}
