/*
 * Builds a focusable frame in code from either constructor: a picture filling the view and a
 * corner mark pinned to the top-right. Callers size it with setViewParams and fill it with
 * setImage and setCornerImage. onFocusChanged reports each gain or loss of focus to the registered
 * OnSelectedListener.
 */
package com.velreren.video.ui.albumlist3.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The big picture at the head of a recommend page, with its corner mark; tells a listener when
 * it gains or loses focus.
 */
public class RecommendView extends RelativeLayout {

    public interface OnSelectedListener {
        void onSelected(android.view.View view, boolean hasSelect);
    }

    private ImageView mImage;
    private ImageView mCorner;
    private OnSelectedListener mSelectedListener;

    public RecommendView(Context context) {
        super(context);
        init(context);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setFocusable(true);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The picture is added first, so the corner mark added after it draws above it.
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCorner = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mCorner, lp);
    }

    /** Sizes the view; type is the recommend layout (1 or 2), offset a left margin. */
    public void setViewParams(Context context, int type, int width, int height, int offset) {
        // This only takes effect once the view has layout params, for example after it is added to
        // a parent; before that the call does nothing. The context and type arguments are not
        // read.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            // The offset is applied only when the parent's params support margins; otherwise it is
            // ignored.
            if (lp instanceof MarginLayoutParams) {
                ((MarginLayoutParams) lp).leftMargin = offset;
            }
            setLayoutParams(lp);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setImage(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
    }

    public void setCornerImage(int resId) {
        // A resource id of 0 names no drawable, so it clears the mark instead of loading one.
        if (resId == 0) {
            mCorner.setImageDrawable(null);
        } else {
            mCorner.setImageResource(resId);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // super runs first so the platform's focus handling is kept. The listener is optional and
        // is told true on gain and false on loss.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (mSelectedListener != null) {
            mSelectedListener.onSelected(this, gainFocus);
        }
    }
}
