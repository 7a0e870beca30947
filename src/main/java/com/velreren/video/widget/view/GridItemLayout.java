/*
 * Builds its whole view tree in code from init, which every constructor calls: a frame sized by
 * getImageWidth and getImageHeight holds the stretched picture, a top-right corner mark and a
 * bottom description line, and below it sits a title sized by getTextWidth and getTextHeight. The
 * setters only change those child views. init runs inside the superclass constructor, before a
 * subclass's own fields are assigned, so the abstract size and background getters must not depend
 * on those fields.
 */
package com.velreren.video.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Grid item: a framed picture (with a corner mark and a description line over it) above a title.
 * Sizes and frame backgrounds come from the subclass, which also reacts to focus.
 */
public abstract class GridItemLayout extends LinearLayout implements View.OnFocusChangeListener {
    protected Context mContext;
    private FrameLayout mFrame;
    private ImageView mImage;
    private ImageView mCorner;
    private TextView mDesc;
    private TextView mTitle;

    public GridItemLayout(Context context) {
        super(context);
        init(context);
    }

    public GridItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // The item itself takes D-pad focus; its focus changes go to onFocusChange, which init
        // registers as the listener at its end.
        setFocusable(true);
        mFrame = new FrameLayout(context);
        mFrame.setBackgroundDrawable(getNormalBg());
        addView(mFrame, new LayoutParams(getImageWidth(), getImageHeight()));
        mImage = new ImageView(context);
        // FIT_XY stretches any bitmap to exactly the frame size, ignoring its aspect ratio.
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mFrame.addView(mImage, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCorner = new ImageView(context);
        // The corner mark keeps its own size, pinned to the frame's top-right; it is added after
        // the picture, so it draws on top of it.
        mFrame.addView(mCorner, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        mDesc = new TextView(context);
        mDesc.setSingleLine();
        mDesc.setEllipsize(TextUtils.TruncateAt.END);
        // Hidden until setDescText receives non-empty text.
        mDesc.setVisibility(GONE);
        // Added last to the frame, so it overlays the bottom of the picture and the corner mark.
        mFrame.addView(mDesc, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mTitle = new TextView(context);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams lp = new LayoutParams(getTextWidth(), getTextHeight());
        // The gap between frame and title, in pixels, comes from the subclass.
        lp.topMargin = getTextOffset();
        addView(mTitle, lp);
        setOnFocusChangeListener(this);
    }

    public FrameLayout getFrameLayout() {
        return mFrame;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
    }

    public void setCornerResId(int resId) {
        // Resource id 0 clears the mark instead of being looked up.
        if (resId == 0) {
            mCorner.setImageDrawable(null);
        } else {
            mCorner.setImageResource(resId);
        }
    }

    public void setText(CharSequence text) {
        mTitle.setText(text);
    }

    public CharSequence getText() {
        return mTitle.getText();
    }

    /**
     * Sizes are raw pixels (COMPLEX_UNIT_PX), not sp, here and in setDescSize, so callers pass
     * values that are already scaled.
     */
    public void setTextSize(float px) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setTextColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setDescText(CharSequence text) {
        mDesc.setText(text);
        // Null or empty text hides the line, so neither an empty strip nor its background shows
        // over the picture.
        mDesc.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setDescSize(float px) {
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setDescBackground(int resId) {
        mDesc.setBackgroundResource(resId);
    }

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract int getTextWidth();

    public abstract int getTextHeight();

    public abstract int getTextOffset();

    public abstract float getDimLevel();

    public abstract float getBrightLevel();

    public abstract boolean isSetImageBright();

    public abstract android.graphics.drawable.Drawable getFocusBg();

    public abstract android.graphics.drawable.Drawable getNormalBg();
}
