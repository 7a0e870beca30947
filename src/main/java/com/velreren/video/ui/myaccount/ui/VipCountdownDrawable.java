/*
 * Draws the ring bitmap as a normal BitmapDrawable, then writes the day count over it in white,
 * centred both ways in the drawable's bounds.
 */
package com.velreren.video.ui.myaccount.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/** The VIP ring with the number of days left written in its middle. */
class VipCountdownDrawable extends BitmapDrawable {
	private final String days;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	VipCountdownDrawable(Context context, Bitmap ring, int textSize, int limitDay) {
		super(context.getResources(), ring);
		days = String.valueOf(limitDay);
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		Rect b = getBounds();
		// ascent is negative, so with ascent -30 and descent 8 the baseline drops 11 px below
		// centre, putting the glyphs' middle on the centre line.
		canvas.drawText(days, b.exactCenterX(), b.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
	}
}
