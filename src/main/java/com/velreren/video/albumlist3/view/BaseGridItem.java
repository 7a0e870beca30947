/*
 * BaseGridItem builds its whole view tree in code when it is constructed, taking every size,
 * colour and resource from the subclass's abstract getters. The picture sits in a RelativeLayout
 * overlay with a top-right corner mark. A description line and a star bar share its bottom edge;
 * setDescText and setRatingScore each hide the other, so the last call decides which one shows.
 * The title sits below the picture. onFocusChanged re-reads the getters on each focus change to
 * swap background, title colour and picture alpha.
 */
package com.velreren.video.albumlist3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Grid item: a picture (with corner mark, description line and rating stars over it) above a
 * title. Sizes, colours and backgrounds come from the subclass; focus switches the background,
 * the title colour and the picture brightness.
 */
public abstract class BaseGridItem extends LinearLayout {
    protected Context mContext;
    private RelativeLayout mImageLayout;
    private ImageView mImageView;
    private ImageView mCornerView;
    private TextView mDescView;
    private LinearLayout mRatingBar;
    private TextView mTitleView;
    private Bitmap mDefaultBitmap;
    private Bitmap mBitmap;

    public BaseGridItem(Context context) {
        super(context);
        init(context);
    }

    public BaseGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseGridItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The abstract getters run here, during the superclass constructor and before any subclass
     * field initializer. Their values must therefore not depend on subclass instance state.
     */
    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setFocusable(true);
        mImageLayout = new RelativeLayout(context);
        // Sizes are fixed once here; a later change to getImageWidth or getImageHeight does not
        // resize an existing item.
        addView(mImageLayout, new LayoutParams(getImageWidth(), getImageHeight()));
        mImageView = new ImageView(context);
        // FIT_XY stretches any bitmap to the picture area, ignoring its aspect ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageLayout.addView(mImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mCornerView = new ImageView(context);
        RelativeLayout.LayoutParams cornerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cornerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mImageLayout.addView(mCornerView, cornerLp);
        mDescView = new TextView(context);
        mDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDescTextSize());
        mDescView.setSingleLine();
        mDescView.setEllipsize(TextUtils.TruncateAt.END);
        mDescView.setVisibility(GONE);
        RelativeLayout.LayoutParams descLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        descLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mImageLayout.addView(mDescView, descLp);
        mRatingBar = new LinearLayout(context);
        mRatingBar.setVisibility(GONE);
        RelativeLayout.LayoutParams barLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        barLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The star bar rises by this offset from the picture's bottom edge, while the description
        // line stays flush with it.
        barLp.bottomMargin = getRatingBarOffset();
        mImageLayout.addView(mRatingBar, barLp);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleView.setTextColor(getTextNormalColor());
        LayoutParams titleLp = new LayoutParams(getTextWidth(), getTextHeight());
        titleLp.topMargin = getTextOffset();
        addView(mTitleView, titleLp);
        // A resource id of 0 means no background, so the view keeps whatever it had.
        if (getNormalBg() != 0) {
            setBackgroundResource(getNormalBg());
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // A 0 here leaves the previous background in place rather than clearing it.
        int bg = gainFocus ? getFocusBg() : getNormalBg();
        if (bg != 0) {
            setBackgroundResource(bg);
        }
        mTitleView.setTextColor(gainFocus ? getTextFocusColor() : getTextNormalColor());
        if (isSetImageBright()) {
            // On blur the alpha is dim divided by bright. For example, bright 1.25 and dim 1.0
            // give 0.8, while bright 1.0 and dim 0.6 give 0.6; on focus the picture is fully
            // opaque.
            mImageView.setAlpha(gainFocus ? 1f : 1f / getBrightLevel() * getDimLevel());
        }
    }

    public RelativeLayout getImageLayout() {
        return mImageLayout;
    }

    public void setDefaultBitmap(Bitmap bitmap) {
        mDefaultBitmap = bitmap;
        // The default is shown only while no real picture has been set, so a late default never
        // covers a loaded one.
        if (mBitmap == null) {
            setImageBitmap(bitmap);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
    }

    /** True while the picture is the default one (or none), so a real one is still to load. */
    public boolean isShowDefault() {
        // This compares identity, so a default shown through setDefaultBitmap still counts as
        // default, but an equal copy does not.
        return mBitmap == null || mBitmap == mDefaultBitmap;
    }

    public void setCornerLayoutParams(int width, int height) {
        mCornerView.getLayoutParams().width = width;
        mCornerView.getLayoutParams().height = height;
        mCornerView.requestLayout();
    }

    public void setCornerDrawable(Drawable drawable) {
        mCornerView.setImageDrawable(drawable);
    }

    public void setText(String text) {
        mTitleView.setText(text);
    }

    public String getText() {
        return mTitleView.getText().toString();
    }

    public void setDescText(String text) {
        mDescView.setText(text);
        // An empty or null text hides the line, so nothing takes up space over the picture.
        mDescView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // The description and the stars occupy the same bottom slot; showing one hides the other.
        mRatingBar.setVisibility(GONE);
    }

    public String getDescText() {
        return mDescView.getText().toString();
    }

    public void setDescBackground(Drawable drawable) {
        mDescView.setBackgroundDrawable(drawable);
    }

    /** Room kept under the description line (for a status view over the picture's bottom). */
    public void setDescBottomMargin(int margin) {
        ((RelativeLayout.LayoutParams) mDescView.getLayoutParams()).bottomMargin = margin;
        mDescView.requestLayout();
    }

    public void setDescCenter(boolean center) {
        mDescView.setGravity(center ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
    }

    public void setDescLines(int lines) {
        // Any count of 1 or less gives a single line.
        mDescView.setSingleLine(lines <= 1);
        mDescView.setMaxLines(lines);
    }

    /** Shows score (0..5) as full, half and empty stars. */
    public void setRatingScore(float score) {
        mRatingBar.removeAllViews();
        // The stars are rebuilt on each call. For example, score 3.7 with half stars enabled gives
        // full = 3 and half = true: stars 0–2 full, star 3 half, star 4 empty. A score of 3.2
        // gives three full stars and two empty ones, and a score of 5 or more fills all five.
        int full = (int) score;
        boolean half = IsShowHalfBar() && score - full >= 0.5f;
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(mContext);
            int res = i < full ? getFullBar() : (i == full && half ? getHalfBar() : getNoneBar());
            // A star whose resource is 0 stays blank but still takes up its square space.
            if (res != 0) {
                star.setImageResource(res);
            }
            mRatingBar.addView(star, new LayoutParams(getBarWidth(), getBarWidth()));
        }
        // Showing stars hides the description line that shares their slot.
        mDescView.setVisibility(GONE);
        mRatingBar.setVisibility(VISIBLE);
    }

    public void setRatingBarBg(Drawable drawable) {
        mRatingBar.setBackgroundDrawable(drawable);
    }

    public void setRatingBarCenter(boolean center) {
        mRatingBar.setGravity(center ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
    }

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract int getTextWidth();

    public abstract int getTextHeight();

    public abstract int getTextSize();

    public abstract int getTextOffset();

    public abstract float getDimLevel();

    public abstract float getBrightLevel();

    public abstract boolean isSetImageBright();

    public abstract int getFocusBg();

    public abstract int getNormalBg();

    public abstract int getDescTextSize();

    public abstract int getBarWidth();

    public abstract int getFullBar();

    public abstract int getHalfBar();

    public abstract int getNoneBar();

    public abstract int getTextFocusColor();

    public abstract int getTextNormalColor();

    public abstract boolean isRatingBarBottom();

    public abstract int getFocusBar();

    public abstract int getFocusHalfBar();

    public abstract int getRatingBarOffset();

    public abstract boolean IsShowHalfBar();
}
