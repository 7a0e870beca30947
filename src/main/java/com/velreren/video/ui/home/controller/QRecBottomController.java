package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.velreren.video.R;
import com.velreren.video.cloudui.CuteImageView;

public class QRecBottomController
  extends CloudViewController
{
  private static final int[] bgResIds = { R.drawable.home_rec_bottom_bg_search, R.drawable.home_rec_bottom_bg_record, R.drawable.home_rec_bottom_bg_imail, R.drawable.home_rec_bottom_bg_hot };
  private static final int[] colors = { -3440109, -11498230, -9678675, -3381461 };
  private static final int[] iconResIds = { R.drawable.home_rec_bottom_icon_search, R.drawable.home_rec_bottom_icon_record, R.drawable.home_rec_bottom_icon_imail, R.drawable.home_rec_bottom_icon_hot };
  private static final String[] labels = { "搜索", "记录", "爱信", "热播" };
  private static final int[] marginResIds = { R.dimen.home_rec_bottom_icon_margin, R.dimen.home_rec_bottom_icon_margin, R.dimen.home_rec_bottom_icon_margin_imail, R.dimen.home_rec_bottom_icon_margin_hot };
  private CuteImageView iconView;
  private int index;
  private CuteImageView textBgView;
  
  public QRecBottomController(Context context, Integer index)
  {
    super(context);
    this.index = index.intValue();
    initViews("home/item/recommend_bottom.json");
  }
  
  @Override
  protected void initViews(String style)
  {
    super.initViews(style);
    this.textBgView = this.mCloudView.getImageView("text_bg");
    this.iconView = this.mCloudView.getImageView("icon");
    this.mTextView.setText(labels[this.index]);
    this.iconView.setDrawable(getDrawable(iconResIds[this.index]));
    this.iconView.setMarginTop(getDimension(marginResIds[this.index]));
    this.mImageView.setDrawable(getDrawable(bgResIds[this.index]));
    GradientDrawable textBg = (GradientDrawable)getDrawable(R.drawable.home_rec_bottom_text_bg);
    textBg.setColor(colors[this.index]);
    this.textBgView.setDrawable(textBg);
  }
  
  @Override
  public void onLowMemory() {}
  
  @Override
  public void onRestoreMemory() {}
}
