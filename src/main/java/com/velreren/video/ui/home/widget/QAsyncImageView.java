package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velreren.video.utils.ThreadUtils;

public class QAsyncImageView extends ImageView
{
  public QAsyncImageView(Context paramContext)
  {
    super(paramContext);
  }

  public QAsyncImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public QAsyncImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  /**
   * The image is not in place when this returns; ImageResourceTask receives this view and the id
   * and is handed to ThreadUtils.
   */
  public void setImageResource(int paramInt)
  {
    ThreadUtils.execute(new ImageResourceTask(this, paramInt));
  }
}
