/*
 * CursorTextView draws a thin bar after its text and toggles it on a posted Runnable that
 * reschedules itself every interval ms. startCursor and stopCursor set the running state, onDraw
 * paints the bar only while both flags are on, and detaching from the window removes the pending
 * Runnable.
 */
package com.velreren.video.albumlist3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text field of the on-screen keyboards: shows a blinking cursor after its text while running.
 */
public class CursorTextView extends TextView {
    private boolean mRunning = false;
    private boolean mCursorShown = false;
    private long mInterval;
    private final Paint mCursorPaint = new Paint();

    /**
     * Each run flips visibility, redraws and posts itself again, so the blinking lasts until
     * removeCallbacks is called.
     */
    private final Runnable mBlink = new Runnable() {
        @Override
        public void run() {
            mCursorShown = !mCursorShown;
            invalidate();
            postDelayed(this, mInterval);
        }
    };

    public CursorTextView(Context context) {
        super(context);
    }

    public CursorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startCursor(long interval) {
        // Stopping first clears any pending blink, so repeated starts never run two chains, which
        // would double the blink rate.
        stopCursor();
        mInterval = interval;
        mRunning = true;
        // The cursor appears at once; the first toggle, to hidden, comes after one interval.
        mCursorShown = true;
        postDelayed(mBlink, interval);
        invalidate();
    }

    public void stopCursor() {
        removeCallbacks(mBlink);
        mRunning = false;
        mCursorShown = false;
        invalidate();
    }

    public boolean isRunning() {
        return mRunning;
    }

    public String getCurrentText() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRunning && mCursorShown) {
            // The bar starts 2 px past the measured width of the text from the left padding, and
            // is 2 px wide and as tall as the content area. It uses the text's current colour.
            float x = getCompoundPaddingLeft() + getPaint().measureText(getText().toString()) + 2;
            mCursorPaint.setColor(getCurrentTextColor());
            canvas.drawRect(x, getPaddingTop(), x + 2, getHeight() - getPaddingBottom(), mCursorPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This removes the pending Runnable so a detached view is not kept posting redraws.
        removeCallbacks(mBlink);
    }
}
