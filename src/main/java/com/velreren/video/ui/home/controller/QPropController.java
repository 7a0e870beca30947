package com.velreren.video.ui.home.controller;

import android.content.Context;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;

public class QPropController
  extends CloudViewController
{
  public QPropController(Context context, String style)
  {
    super(context, style);
    initCrop();
  }
  
  private void initCrop()
  {
    ImageHandler.ImageCropModel cropModel = new ImageHandler.ImageCropModel();
    cropModel.cropType = ImageRequest.ScaleType.CENTER_INSIDE;
    cropModel.radius = 9;
    cropModel.height = 231;
    cropModel.width = 432;
    this.mImageHandler.setCrop(cropModel);
  }
  
  @Override
  public void onClick()
  {
    super.onClick();
  }
  
  @Override
  public void setData(AppStoreItem item)
  {
    super.setData(item);
    if (item != null) {
      setText(item.getTextContent());
    }
  }
}
