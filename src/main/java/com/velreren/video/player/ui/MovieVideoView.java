/*
 * A SurfaceView that registers a surface callback, which fills the package-visible size and
 * readiness fields, and applies the pixel format from the player config. When measuring, it
 * shrinks one side to keep the aspect ratio given by setDesiredSize, unless the project config
 * stretches playback to full screen.
 */
package com.velreren.video.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velreren.video.player.lib.player.PlayerProvider;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.LogUtils;

public class MovieVideoView extends SurfaceView
{
  private int mDesiredHeight;
  private int mDesiredWidth;
  int surfaceHeight;
  int surfaceWidth;
  boolean surfaceReady;
  private SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);

  public MovieVideoView(Context context)
  {
    super(context);
    init();
  }

  public MovieVideoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public MovieVideoView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init();
  }

  private void init()
  {
    getHolder().addCallback(this.surfaceCallback);
    int format = PlayerProvider.getInstance().getPlayerConfig().getSurfaceFormat();
    // A configured format of 0 means the holder's default format is kept.
    if (format != 0)
      getHolder().setFormat(format);
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Player/MovieVideoView", "init() format=" + format);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // With no fixed spec, the desired size is used, and it starts at 0 until setDesiredSize is
    // called.
    int width = getDefaultSize(this.mDesiredWidth, widthMeasureSpec);
    int height = getDefaultSize(this.mDesiredHeight, heightMeasureSpec);
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Player/MovieVideoView", "onMeasure() before adjust, width=" + width + ", height=" + height);
    if (!ProjectManager.getInstance().getConfig().getStretchPlaybackToFullScreen())
    {
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/Player/MovieVideoView", "onMeasure(" + widthMeasureSpec + ", " + heightMeasureSpec + ") mDesiredWidth=" + this.mDesiredWidth + ", mDesiredHeight=" + this.mDesiredHeight + ", width=" + width + ", height=" + height);
      // keep the desired aspect ratio inside the measured area
      if ((this.mDesiredWidth > 0) && (this.mDesiredHeight > 0))
      {
        // Cross-multiplies to compare ratios; for example, desired 1920x1080 in 1280x1000 gives
        // 1920000 > 1382400, so height becomes 1280*1080/1920 = 720 (integer division truncates).
        if (this.mDesiredWidth * height > width * this.mDesiredHeight)
          height = width * this.mDesiredHeight / this.mDesiredWidth;
        else if (this.mDesiredWidth * height < width * this.mDesiredHeight)
          width = height * this.mDesiredWidth / this.mDesiredHeight;
      }
    }
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Player/MovieVideoView", "onMeasure() after adjust, width=" + width + ", height=" + height);
    setMeasuredDimension(width, height);
  }

  /**
   * Filled by the surface callback, so it stays 0 until the surface reports a size.
   */
  public int getSurfaceWidth()
  {
    return this.surfaceWidth;
  }

  public int getSurfaceHeight()
  {
    return this.surfaceHeight;
  }

  public void setDesiredSize(int width, int height)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/Player/MovieVideoView", "setDesiredSize(" + width + "/" + height + ")");
    this.mDesiredWidth = width;
    this.mDesiredHeight = height;
    // Asks for a new layout pass so that onMeasure runs again with the new ratio.
    requestLayout();
  }
}
