package com.velreren.video.ui.home.controller;

import android.content.Context;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;

public class QPropController
  extends CloudViewController
{
  public QPropController(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
    initCrop();
  }
  
  private void initCrop()
  {
    ImageHandler.ImageCropModel localImageCropModel = new ImageHandler.ImageCropModel();
    localImageCropModel.cropType = ImageRequest.ScaleType.CENTER_INSIDE;
    localImageCropModel.radius = 9;
    localImageCropModel.height = 231;
    localImageCropModel.width = 432;
    this.mImageHandler.setCrop(localImageCropModel);
  }
  
  @Override
  public void onClick()
  {
    super.onClick();
  }
  
  @Override
  public void setData(AppStoreItem paramAppStoreItem)
  {
    super.setData(paramAppStoreItem);
    if (paramAppStoreItem != null) {
      setText(paramAppStoreItem.getTextContent());
    }
  }
}
