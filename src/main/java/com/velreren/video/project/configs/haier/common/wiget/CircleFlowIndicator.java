/*
 * Draws one circle per page in a centred row, filling the current page's circle and outlining the
 * rest. setCount, onSwitched and setFillColor each store their value and redraw.
 */
package com.velreren.video.project.configs.haier.common.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles, one per page; the current page's circle is filled.
 */
public class CircleFlowIndicator extends View {
	private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mCount;
	private int mCurrent;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFillPaint.setStyle(Paint.Style.FILL);
		mFillPaint.setColor(Color.WHITE);
		mStrokePaint.setStyle(Paint.Style.STROKE);
		mStrokePaint.setColor(Color.WHITE);
	}

	public void setFillColor(int color) {
		mFillPaint.setColor(color);
		invalidate();
	}

	public void setCount(int count) {
		mCount = count;
		invalidate();
	}

	/** The page now shown. */
	public void onSwitched(int position) {
		// A position outside 0 to count-1 leaves every circle outlined.
		mCurrent = position;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The radius is a quarter of the height and centres are four radii apart. With height 20,
		// width 200 and 3 pages: radius 5, step 20, first centre (200 - 40) / 2 = 80, so centres
		// at 80, 100 and 120. A count of 0 draws nothing.
		float radius = getHeight() / 4f;
		float step = radius * 4;
		float x = (getWidth() - step * (mCount - 1)) / 2f;
		for (int i = 0; i < mCount; i++) {
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, i == mCurrent ? mFillPaint : mStrokePaint);
		}
	}
}
