package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.velreren.video.cloudui.CuteImageView;

public class QRecBottomController
  extends CloudViewController
{
  private static final int[] bgResIds = { 2130837623, 2130837620, 2130837622, 2130837621 };
  private static final int[] colors = { -3440109, -11498230, -9678675, -3381461 };
  private static final int[] iconResIds = { 2130838380, 2130838374, 2130838376, 2130838375 };
  private static final String[] labels = { "搜索", "记录", "爱信", "热播" };
  private static final int[] marginResIds = { 2131362725, 2131362725, 2131362719, 2131362723 };
  private CuteImageView iconView;
  private int index;
  private CuteImageView textBgView;
  
  public QRecBottomController(Context paramContext, Integer paramInteger)
  {
    super(paramContext);
    this.index = paramInteger.intValue();
    initViews("home/item/recommend_bottom.json");
  }
  
  @Override
  protected void initViews(String paramString)
  {
    super.initViews(paramString);
    this.textBgView = this.mCloudView.getImageView("text_bg");
    this.iconView = this.mCloudView.getImageView("icon");
    this.mTextView.setText(labels[this.index]);
    this.iconView.setDrawable(getDrawable(iconResIds[this.index]));
    this.iconView.setMarginTop(getDimension(marginResIds[this.index]));
    this.mImageView.setDrawable(getDrawable(bgResIds[this.index]));
    GradientDrawable localGradientDrawable = (GradientDrawable)getDrawable(2130838486);
    localGradientDrawable.setColor(colors[this.index]);
    this.textBgView.setDrawable(localGradientDrawable);
  }
  
  @Override
  public void onLowMemory() {}
  
  @Override
  public void onRestoreMemory() {}
}
