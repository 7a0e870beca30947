/*
 * A VideoView whose measuring ignores the video size and takes its dimensions from the parent's
 * measure specs.
 */
package com.velreren.video.player.microwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.velreren.video.utils.LogUtils;

public class MicroWindowVideoView extends VideoView
{
  public MicroWindowVideoView(Context context)
  {
    super(context);
  }

  public MicroWindowVideoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public MicroWindowVideoView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  /**
   * getDefaultSize gives the spec size for AT_MOST or EXACTLY, so the view fills the space it is
   * offered. An UNSPECIFIED spec keeps the current size, which is 0 before the first layout.
   */
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = getDefaultSize(getWidth(), widthMeasureSpec);
    int height = getDefaultSize(getHeight(), heightMeasureSpec);
    if (LogUtils.mIsDebug)
      LogUtils.d("MicroWindow/VideoView", "onMeasure: measured w/h=" + width + "/" + height);
    setMeasuredDimension(width, height);
  }
}
