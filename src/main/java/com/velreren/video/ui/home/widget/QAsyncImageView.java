/*
 * ImageView whose setImageResource never calls the ImageView version; it passes this view and the
 * id to an ImageResourceTask run through ThreadUtils.execute.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velreren.video.utils.ThreadUtils;

public class QAsyncImageView extends ImageView
{
  public QAsyncImageView(Context context)
  {
    super(context);
  }

  public QAsyncImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public QAsyncImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public void setImageResource(int resId)
  {
    ThreadUtils.execute(new ImageResourceTask(this, resId));
  }
}
