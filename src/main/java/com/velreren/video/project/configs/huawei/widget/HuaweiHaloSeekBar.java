/*
 * Redraws the base seek bar with rounded corners, painting the background, the secondary progress
 * and the primary progress in that order with one shared paint, and then the thumb. Each later
 * shape covers the earlier ones, so progress shows over secondary progress and the thumb sits on
 * top.
 */
package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.velreren.video.player.ui.widget.HaloSeekBar;

public class HuaweiHaloSeekBar extends HaloSeekBar
{
    
    public HuaweiHaloSeekBar(Context context)
    {
        super(context);
    }

    public HuaweiHaloSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        mPaint.setAntiAlias(true);
        //draw background
        mPaint.setColor(mBackgroundColor);
        // Copies the base class's bounds into a RectF, which drawRoundRect takes.
        RectF rectFbg = new RectF(mBackgroundRect.left,mBackgroundRect.top,mBackgroundRect.right,mBackgroundRect.bottom);
        // The corner radius is a fixed 5px in both axes, whatever the bar's height.
        canvas.drawRoundRect(rectFbg, 5f, 5f, mPaint);
        //draw secondary progress
        RectF rectSecondary = new RectF(mRectSecondaryProgress.left, mRectSecondaryProgress.top, mRectSecondaryProgress.right, mRectSecondaryProgress.bottom);
        mPaint.setColor(mSecondaryProgressColor);
        canvas.drawRoundRect(rectSecondary, 5f, 5f, mPaint);
        //draw progress
        RectF rectFprog = new RectF(mRectProgress.left,mRectProgress.top,mRectProgress.right,mRectProgress.bottom);
        mPaint.setColor(mProgressColor);
        canvas.drawRoundRect(rectFprog, 5f, 5f, mPaint);
        //draw thumb
        if(mThumbNinePatch != null) {
            // A nine-patch thumb takes precedence over the bitmap; if both are null, no thumb is
            // drawn.
            mThumbNinePatch.draw(canvas, mRectThumb);
        } else if (mThumb != null) {
            // A null source rect draws the whole bitmap, stretched into mRectThumb.
            canvas.drawBitmap(mThumb, null, mRectThumb,mPaint);
        }
        
    }
}
