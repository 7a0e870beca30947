/*
 * Focusable, stretched ImageView fed by a QExtrudeViewAdapter. The view registers its listener
 * with the adapter when it is set and on every attach, and clears it on detach so the adapter
 * stops calling into a detached view. updateImage ignores null bitmaps, sets the image and a tag,
 * and fades it in except on the first image or while a tab scroll is in progress.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.widget.extrude.ExtrudeAdapterListener;
import com.velreren.video.ui.home.widget.extrude.QExtrudeViewAdapter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewAnimUtils;

public class QSlideImageView extends ImageView
{
  private QExtrudeViewAdapter adapter;
  private boolean firstUpdate = true;
  private View.OnFocusChangeListener focusListener = new FocusChangeHandler(this);
  Handler handler = new Handler(Looper.getMainLooper());
  ExtrudeAdapterListener listener = new SlideExtrudeListener(this);
  private boolean tabScrolling = false;

  public QSlideImageView(Context context)
  {
    super(context);
    init();
  }

  public void init()
  {
    setOnFocusChangeListener(this.focusListener);
    // FIT_XY stretches the bitmap to the view bounds, ignoring its aspect ratio.
    setScaleType(ImageView.ScaleType.FIT_XY);
    setFocusable(true);
    setFocusableInTouchMode(true);
  }

  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Restores the listener that onDetachedFromWindow cleared, so a reattached view gets updates
    // again.
    if (this.adapter != null)
      this.adapter.setListener(this.listener);
  }

  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    if (this.adapter != null)
      this.adapter.setListener((ExtrudeAdapterListener)null);
  }

  public void setAdapter(QExtrudeViewAdapter adapter)
  {
    this.adapter = adapter;
    // Registers at once even if the view isn't attached yet; the attach and detach callbacks keep
    // it in step afterwards.
    this.adapter.setListener(this.listener);
  }

  public void setIsTabScroll(boolean tabScrolling)
  {
    // Starting a scroll cancels a running fade; ending one starts nothing.
    if (tabScrolling)
      clearAnimation();
    this.tabScrolling = tabScrolling;
  }

  public void updateImage(Bitmap bitmap)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("EPG/home/QSlideImageView", "updateImage() -> mPosition=" + this.adapter.getPosition());
    if (bitmap == null)
    {
      LogUtils.e("EPG/home/QSlideImageView", "updateImage() -> bitmap == null");
      return;
    }
    setImageBitmap(bitmap);
    // Reached only with a non-null bitmap, so the tag is set only once an image has been shown.
    setTag(QTabPage.TAG_BITMAP, new Object());
    if ((!this.firstUpdate) && (!this.tabScrolling))
    {
      // A hardware layer is used for the duration of the alpha animation.
      setLayerType(View.LAYER_TYPE_HARDWARE, null);
      ViewAnimUtils.fadeAlpha(this, 0.0F, 1.0F, 200L);
    }
    // Cleared even when the fade was skipped for scrolling, so only the very first image appears
    // without a fade.
    this.firstUpdate = false;
  }
}
