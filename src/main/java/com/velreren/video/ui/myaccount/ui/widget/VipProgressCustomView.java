/*
 * Draws a circular progress ring. First it strokes a full circle with a vertical gradient built
 * from three color resources. Then it strokes an arc in one color resource over it, starting at
 * the top and sweeping counterclockwise by progress degrees. computeProgress sets the stroke width
 * resource and the angle and asks for a redraw; draw resolves the resources again on every pass.
 */
package com.velreren.video.ui.myaccount.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class VipProgressCustomView extends View
{
	/**
	 * Holds a dimension resource id, not a pixel width; it is resolved to pixels in draw.
	 */
	private int strokeWidthResId;
	/**
	 * The arc's sweep in degrees.
	 */
	private float progress;
	private Paint paint;
	private LinearGradient gradient;
	private int midColor;
	private int endColor;
	private int startColor;

	public VipProgressCustomView(Context context)
	{
		super(context);
		initPaints(context);
	}

	public VipProgressCustomView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPaints(context);
	}

	public VipProgressCustomView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints(context);
	}

	private void initPaints(Context context)
	{
		// The fields keep resource ids, not color values; resolveColor turns them into colors at
		// draw time.
		strokeWidthResId = 2131428342;

		endColor = 2131361973;
		midColor = 2131361974;
		startColor = 2131361975;

		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas)
	{
		Paint paint2 = new Paint();
		paint2.setAntiAlias(true);

		// Runs top to bottom: startColor at the top, midColor at 70% of the height, endColor at
		// the bottom, clamped outside that range.
		gradient = new LinearGradient(0, 0, 0, getHeight(), new int[]
		{ resolveColor(startColor),resolveColor(midColor), resolveColor(endColor) },
				new float[]
		{ 0.0f, 0.7f, 1.0f }, Shader.TileMode.CLAMP);

		paint2.setShader(gradient);
		paint2.setStrokeWidth(resolveDimension(strokeWidthResId));
		paint2.setStyle(Paint.Style.STROKE);

		// Centre and radius both come from the width, and the radius is reduced by half the stroke
		// so the stroke stays inside the view. For example, width 100 and stroke 10 give centre
		// (50, 50) and radius 45.
		canvas.drawCircle(getWidth() / 2, getWidth() / 2, (getWidth() - resolveDimension(strokeWidthResId)) / 2, paint2);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(resolveDimension(strokeWidthResId));
		paint.setColor(resolveColor(2131362000));

		// The oval is inset by half the stroke on each side. For a 100 by 100 view with stroke 10
		// it spans 5 to 95, matching the circle's radius of 45.
		RectF oval = new RectF(0 + resolveDimension(strokeWidthResId) / 2, 0 + resolveDimension(strokeWidthResId) / 2,
				getWidth() - resolveDimension(strokeWidthResId) / 2, getHeight() - resolveDimension(strokeWidthResId) / 2);

		// An angle of 270 is the top of the oval in canvas angles, and the negative sweep runs
		// counterclockwise; a progress of 90 draws from the top round to the left.
		canvas.drawArc(oval, 270, -progress, false, paint);
	}

	/**
	 * A non-positive resource id falls back to the default stroke width. postInvalidate schedules
	 * the redraw and can be called from any thread.
	 */
	public void computeProgress(int strokeWidthResId, float degrees)
	{
		this.strokeWidthResId = (strokeWidthResId > 0 ? strokeWidthResId : 2131428342);
		progress = degrees;
		postInvalidate();
	}

	/**
	 * The pixel size is truncated to an int.
	 */
	private int resolveDimension(int resId)
	{
		return (int) getResources().getDimension(resId);
	}

	private int resolveColor(int resId)
	{
		return this.getResources().getColor(resId);
	}
}
