package com.velreren.video.ui.home.controller;

import android.content.Context;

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
  
  public QRecommenResController(Context paramContext, Integer paramInteger)
  {
    super(paramContext);
    this.cardWidth = paramInteger.intValue();
    initViews("home/item/channel_res.json");
  }
  
  @Override
  protected void initViews(String paramString)
  {
    super.initViews(paramString);
    this.textBgView = this.mCloudView.getImageView("text_bg");
    this.cornerView = this.mCloudView.getImageView("corner");
    ImageHandler.ImageCropModel localImageCropModel = new ImageHandler.ImageCropModel();
    localImageCropModel.cropType = ImageRequest.ScaleType.CENTER_CROP;
    localImageCropModel.radius = 9;
    localImageCropModel.height = 231;
    localImageCropModel.width = this.cardWidth;
    this.mImageHandler.setCrop(localImageCropModel);
  }
  
  @Override
  public void setData(AppStoreItem paramAppStoreItem)
  {
    super.setData(paramAppStoreItem);
    if (paramAppStoreItem == null)
    {
      this.textBgView.setVisible(4);
      this.mTextView.setVisible(4);
      this.mTextView.setText("");
    }
    else
    {
      if (!StringUtils.isEmpty(paramAppStoreItem.getTextContent()))
      {
        this.textBgView.setVisible(0);
        this.mTextView.setVisible(0);
        this.mTextView.setText(paramAppStoreItem.getTextContent());
      }
      else
      {
        this.textBgView.setVisible(4);
        this.mTextView.setVisible(4);
        this.mTextView.setText("");
      }
      if (paramAppStoreItem.getCornerDrawable() > 0)
      {
        this.cornerView.setDrawable(getDrawable(paramAppStoreItem.getCornerDrawable()));
        this.cornerView.setVisible(0);
      }
      else
      {
        this.cornerView.setVisible(4);
      }
    }
  }
}
