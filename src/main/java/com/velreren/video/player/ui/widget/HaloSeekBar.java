/*
 * Draws a hand-rolled seek bar. The setters clamp values into 0..max and invalidate, and each draw
 * lays out the track, buffered, played and thumb rectangles again from the current size and
 * values. While focused and enabled, D-pad left and right move the progress and drive a
 * ProgressListener through start and change calls, with the stop call sent on key release.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.player.project.ui.IProgressBar;
import com.velreren.video.player.project.ui.ProgressListener;

/**
 * The player's seek bar, drawn by hand: a thin track with the buffered and played parts over it,
 * and a thumb at the played end. Left and right keys move it while it has focus.
 */
public class HaloSeekBar extends View implements IProgressBar {
    /**
     * One paint serves every shape; its color is set right before each rectangle.
     */
    protected final Paint mPaint = new Paint();
    /**
     * Colors are ARGB: the track and buffered part are translucent white, and the played part is
     * opaque.
     */
    protected int mBackgroundColor = 0x55FFFFFF;
    protected int mSecondaryProgressColor = 0x99FFFFFF;
    protected int mProgressColor = 0xFF64B42A;
    protected final RectF mBackgroundRect = new RectF();
    protected final RectF mRectSecondaryProgress = new RectF();
    protected final RectF mRectProgress = new RectF();
    protected final RectF mRectThumb = new RectF();
    /** The thumb: a nine-patch wins over a bitmap; with neither, none is drawn. */
    protected NinePatch mThumbNinePatch;
    protected Bitmap mThumb;
    private int mMax = 100;
    private int mProgress;
    private int mSecondaryProgress;
    private boolean mTracking;
    private ProgressListener mListener;

    public HaloSeekBar(Context context) {
        super(context);
        setFocusable(true);
    }

    public HaloSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setMax(int max) {
        // Zero or negative becomes 1, so the divisions by mMax in layoutRects never divide by
        // zero.
        mMax = max > 0 ? max : 1;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        // With max 100, 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setSecondaryProgress(int progress) {
        mSecondaryProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    public int getProgressTop() {
        // Read from the track laid out in the last draw, so it is 0 before the first one.
        return (int) mBackgroundRect.top;
    }

    @Override
    public int getProgressHeight() {
        return (int) mBackgroundRect.height();
    }

    @Override
    public void setOnSeekBarChangeListener(ProgressListener listener) {
        mListener = listener;
    }

    /** The track takes the middle third of the height; the thumb is a square of the full height. */
    private void layoutRects() {
        float h = getHeight();
        float w = getWidth();
        mBackgroundRect.set(0, h / 3, w, h * 2 / 3);
        mRectSecondaryProgress.set(mBackgroundRect);
        mRectSecondaryProgress.right = w * mSecondaryProgress / mMax;
        mRectProgress.set(mBackgroundRect);
        // w is a float, so the split uses float math: width 600, max 100 and progress 25 give a
        // played edge at 150.
        mRectProgress.right = w * mProgress / mMax;
        // Centred on the played edge, the thumb overhangs the view by half the height at either
        // end of the bar.
        mRectThumb.set(mRectProgress.right - h / 2, 0, mRectProgress.right + h / 2, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutRects();
        mPaint.setColor(mBackgroundColor);
        canvas.drawRect(mBackgroundRect, mPaint);
        mPaint.setColor(mSecondaryProgressColor);
        canvas.drawRect(mRectSecondaryProgress, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawRect(mRectProgress, mPaint);
        if (mThumbNinePatch != null) {
            mThumbNinePatch.draw(canvas, mRectThumb);
        } else if (mThumb != null) {
            canvas.drawBitmap(mThumb, null, mRectThumb, mPaint);
        }
    }

    /** A key step is a hundredth of the bar (at least 1). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, or a disabled bar, go to View so focus navigation keeps working.
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || !isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        // Tracking opens only with a listener set, on the first press of a run.
        if (!mTracking && mListener != null) {
            mTracking = true;
            mListener.onStartTrackingTouch(this);
        }
        // Max 3600 gives steps of 36; max 50 gives 0, raised to 1.
        int step = Math.max(1, mMax / 100);
        setProgress(mProgress + (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? step : -step));
        if (mListener != null) {
            mListener.onProgressChanged(this, mProgress, true);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key released during a run ends it, not only left or right.
        if (mTracking) {
            mTracking = false;
            mListener.onStopTrackingTouch(this);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
