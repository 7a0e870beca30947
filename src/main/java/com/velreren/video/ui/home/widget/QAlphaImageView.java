/*
 * ImageView whose setImageBitmapByFade sets a bitmap and then fades the view in through
 * ViewAnimUtils; setImageBitmap itself stays instant.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.velreren.video.utils.ViewAnimUtils;

public class QAlphaImageView extends ImageView
{
  public QAlphaImageView(Context context)
  {
    super(context);
  }

  public QAlphaImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public QAlphaImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  /**
   * Accepts forwarded focus events and ignores them.
   */
  public void onFocusChange(View view, boolean hasFocus)
  {
  }

  public void setImageBitmapByFade(Bitmap bitmap)
  {
    super.setImageBitmap(bitmap);
    ViewAnimUtils.fadeIn(this);
  }
}
