/*
 * Draws a grey full ring and, over it, a green arc whose sweep is the progress share of 360
 * degrees. The progress field is the only shared state: it can be written from any thread and is
 * read in onDraw.
 */
package com.velreren.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress drawn as a ring that fills clockwise from the top (0..100).
 */
public class CircleProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Volatile so that a value written on a worker thread is seen by the UI thread when it draws.
     */
    private volatile int mProgress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
    }

    public int getProgress() {
        return mProgress;
    }

    /** Sets the progress from any thread; the ring redraws on the UI thread. */
    public void setProgressNotInUiThread(int progress) {
        // Clamped so the sweep never exceeds one turn or runs backwards; e.g. 130 becomes 100 and
        // -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width on every side keeps the 6 px stroke, which is centred on
        // the arc's path, inside the view's bounds.
        float inset = mPaint.getStrokeWidth();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(0xff505050);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xff8ac911);
        // Starting at -90 degrees puts the start at twelve o'clock; e.g. progress 25 gives 360 *
        // 25 / 100 = 90 degrees, a quarter ring ending at three o'clock.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mPaint);
    }
}
