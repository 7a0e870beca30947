/*
 * TextView that draws a semi-transparent shade bitmap behind each character and then the text on
 * top. initShade scales the bitmap so its width minus an inset on each side matches one reference
 * character. It sets the horizontal padding to the scaled inset and a fixed height of the scaled
 * bitmap plus a third of the text size. onDraw places one tile per character at steps of the
 * reference width, regardless of the actual glyph widths.
 */
package com.velreren.video.ui.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShadeTextView extends TextView
{
  Bitmap bitmap;
  Context context;
  float horizontalPadding;
  float loveCharWidth;
  Paint paint;
  float scale;
  float scaledBitmapHeight;
  float scaledBitmapWidth;
  private int shadeInset;
  int textLength;
  float textSizePx;
  int viewHeight;

  public ShadeTextView(Context context)
  {
    super(context);
    initShade(context);
  }

  public ShadeTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initShade(context);
  }

  public ShadeTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initShade(context);
  }

  public int getViewHeight()
  {
    return this.viewHeight;
  }

  public void initShade(Context context)
  {
    this.context = context;
    this.shadeInset = context.getResources().getDimensionPixelSize(2131362717);
    this.paint = new Paint();
    this.bitmap = BitmapFactory.decodeResource(getResources(), 2130838597);
    this.loveCharWidth = getPaint().measureText("爱");
    // Example: bitmap width 60, inset 5, character width 40 gives scale 40 / 50 = 0.8.
    this.scale = (this.loveCharWidth / (this.bitmap.getWidth() - 2 * this.shadeInset));
    // Captured once, so later text size changes don't update the shade geometry or height.
    this.textSizePx = getTextSize();
    this.scaledBitmapHeight = (this.bitmap.getHeight() * this.scale);
    this.scaledBitmapWidth = (this.bitmap.getWidth() * this.scale);
    // With scale 0.8 and inset 5 the padding is 4, so a tile spans 40 + 2 * 4 = 48, matching the
    // scaled bitmap width 60 * 0.8.
    this.horizontalPadding = (this.shadeInset * this.scale);
    int i;
    // The top padding below is negative, pulling the text up by the line height's excess over the
    // text size plus 2; before layout the fallback value is used.
    if (getBaseline() > 0)
      i = 2 + (int)(getLineHeight() - this.textSizePx);
    else
      i = 7;
    this.viewHeight = ((int)(this.scaledBitmapHeight + this.textSizePx / 3.0F));
    setPadding((int)this.horizontalPadding, -i, (int)this.horizontalPadding, 0);
    setHeight(this.viewHeight);
  }

  @SuppressLint({"DrawAllocation"})
  protected void onDraw(Canvas canvas)
  {
    // 178 of 255 makes the shades about 70% opaque.
    this.paint.setAlpha(178);
    this.textLength = getText().length();
    for (int i = 0; i < this.textLength; i++)
    {
      // Tile i spans from i * width to (i + 1) * width + 2 * padding. Example with width 40 and
      // padding 4: tile 1 spans 40 to 88, so neighbors overlap by 8. Tiles start a third of the
      // text size down.
      Rect rect = new Rect((int)(this.loveCharWidth * i), (int)(this.textSizePx / 3.0F), (int)(this.loveCharWidth * (i + 1) + 2.0F * this.horizontalPadding), this.viewHeight);
      canvas.drawBitmap(this.bitmap, null, rect, this.paint);
    }
    // Drawn after the shades so the text sits on top.
    super.onDraw(canvas);
  }
}
