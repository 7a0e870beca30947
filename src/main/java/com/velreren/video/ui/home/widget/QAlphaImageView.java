package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.velreren.video.utils.ViewAnimUtils;

/**
 * Ignores focus changes; the only extra behaviour is a fade-in when a bitmap is set.
 */
public class QAlphaImageView extends ImageView
{
  public QAlphaImageView(Context paramContext)
  {
    super(paramContext);
  }

  public QAlphaImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public QAlphaImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public void onFocusChange(View paramView, boolean paramBoolean)
  {
  }

  public void setImageBitmapByFade(Bitmap paramBitmap)
  {
    super.setImageBitmap(paramBitmap);
    // Called after the bitmap is set, so the fade reveals the new image.
    ViewAnimUtils.fadeIn(this);
  }
}
