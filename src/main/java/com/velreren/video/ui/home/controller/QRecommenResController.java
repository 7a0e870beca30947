package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.view.View;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.ui.home.request.model.AppStoreItem;

import org.apache.commons.lang3.StringUtils;

public class QRecommenResController
  extends CloudViewController
{
  private int cardWidth = 411;
  private final String layoutPath = "home/item/channel_res.json";
  CuteImageView cornerView;
  CuteImageView textBgView;
  
  public QRecommenResController(Context context, Integer cardWidth)
  {
    super(context);
    this.cardWidth = cardWidth.intValue();
    initViews(this.layoutPath);
  }
  
  @Override
  protected void initViews(String style)
  {
    super.initViews(style);
    this.textBgView = this.mCloudView.getImageView("text_bg");
    this.cornerView = this.mCloudView.getImageView("corner");
    ImageHandler.ImageCropModel cropModel = new ImageHandler.ImageCropModel();
    cropModel.cropType = ImageRequest.ScaleType.CENTER_CROP;
    cropModel.radius = 9;
    cropModel.height = 231;
    cropModel.width = this.cardWidth;
    this.mImageHandler.setCrop(cropModel);
  }
  
  @Override
  public void setData(AppStoreItem item)
  {
    super.setData(item);
    if (item == null)
    {
      this.textBgView.setVisible(View.INVISIBLE);
      this.mTextView.setVisible(View.INVISIBLE);
      this.mTextView.setText("");
    }
    else
    {
      if (!StringUtils.isEmpty(item.getTextContent()))
      {
        this.textBgView.setVisible(View.VISIBLE);
        this.mTextView.setVisible(View.VISIBLE);
        this.mTextView.setText(item.getTextContent());
      }
      else
      {
        this.textBgView.setVisible(View.INVISIBLE);
        this.mTextView.setVisible(View.INVISIBLE);
        this.mTextView.setText("");
      }
      if (item.getCornerDrawable() > 0)
      {
        this.cornerView.setDrawable(getDrawable(item.getCornerDrawable()));
        this.cornerView.setVisible(View.VISIBLE);
      }
      else
      {
        this.cornerView.setVisible(View.INVISIBLE);
      }
    }
  }
}
