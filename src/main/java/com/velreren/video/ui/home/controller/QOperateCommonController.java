package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velreren.video.cloudui.CuteImageView;

public class QOperateCommonController
  extends CloudViewController
{
  private static int[] iconResIds = { 2130838568, 2130838566 };
  protected CuteImageView iconView;
  private final int[] textResIds = { 2131099909, 2131099910 };
  private int type;
  
  public QOperateCommonController(Context context, Integer type)
  {
    super(context);
    this.type = type.intValue();
    initViews("home/item/app_operate_search.json");
  }
  
  @Override
  protected void initViews(String style)
  {
    super.initViews(style);
    this.iconView = this.mCloudView.getImageView("icon");
  }
  
  @Override
  public void onLowMemory() {}
  
  @Override
  public void onRestoreMemory() {}
  
  @Override
  public void setDefault(Drawable drawable, int resId)
  {
    super.setDefault(drawable, resId);
    this.mTextView.setText(getString(this.textResIds[this.type]));
    this.iconView.setDrawable(getDrawable(iconResIds[this.type]));
  }
}
