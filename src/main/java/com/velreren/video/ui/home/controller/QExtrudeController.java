package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ClickParams;
import com.velreren.video.ui.home.widget.extrude.QRecommendCloudView;
import com.velreren.video.ui.home.widget.extrude.ExtrudeItemListener;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QExtrudeController
  extends BaseViewController
{
  private final int SWITCH_MESSAGE = android.R.array.imProtocols;
  protected List<AppStoreItem> dataList = new ArrayList<>();
  ExtrudeItemListener itemListener = new ExtrudeItemListener()
  {
    @Override
    public void onFocusChange(boolean paramAnonymousBoolean)
    {
      if (paramAnonymousBoolean)
      {
        QExtrudeController.this.stopSwitchImage();
        return;
      }
      QExtrudeController.this.startTimer();
    }
    
    @Override
    public void onItemChange(int paramAnonymousInt)
    {
      QExtrudeController.this.switchToPos(paramAnonymousInt);
    }
  };
  protected int itemOffset = 0;
  protected int lastPosition = 0;
  private boolean fromSwitch = false;
  private long mImageInterval = 5000L;
  private int maxItems = 7;
  protected int position = 0;
  private AppStoreItem selectedItem;
  private QRecommendCloudView view;
  private Handler switchHandler;
  protected boolean timerStopped = true;
  
  public QExtrudeController(Context paramContext)
  {
    super(paramContext);
    this.switchHandler = new Handler(Looper.getMainLooper())
    {
      @Override
      public void handleMessage(Message paramAnonymousMessage)
      {
        switch (paramAnonymousMessage.what)
        {
        case android.R.array.imProtocols:
          QExtrudeController.this.switchImage2();
          break;
        default:
          break;
        }
      }
    };
    initView();
  }
  
  private void initView()
  {
    this.view = new QRecommendCloudView(this.mContext);
    this.view.setItemChangeCallBack(this.itemListener);
    ImageHandler.ImageCropModel localImageCropModel = new ImageHandler.ImageCropModel();
    localImageCropModel.radius = 9;
    this.mImageHandler.setCrop(localImageCropModel);
  }
  
  @Override
  public void onImageChannge(ImageHandler.ImageHoder paramImageHoder, boolean paramBoolean)
  {
    if ((paramBoolean) && (paramImageHoder != null) && (!ListUtils.isEmpty(this.dataList)))
    {
      this.selectedItem = this.dataList.get(this.position);
      // Only show the image if it still belongs to the current item
      if (paramImageHoder.getRequestUrl().equals(this.selectedItem.getImageUrl()))
      {
        LogUtils.d("EPG/home/QExtrudeController", "extrude image load success url = " + paramImageHoder.getRequestUrl() + "current position = " + this.position);
        this.view.setDrawableWithAnimation(paramImageHoder.getDrawble(), this.fromSwitch);
        this.view.setCornerDrawable(this.selectedItem.getCornerDrawable());
      }
      this.view.setSizeAsync(this.position, this.lastPosition);
    }
    if (!this.timerStopped) {
      startTimer();
    }
  }
  
  @Override
  public void onLowMemory()
  {
    super.onLowMemory();
    if (!ListUtils.isEmpty(this.dataList)) {
      for (AppStoreItem localAppStoreItem : this.dataList) {
        ImageProviderApi.getImageProvider().recycleBitmap(localAppStoreItem.getImageUrl());
      }
    }
  }
  
  @Override
  public void setDatas(List<AppStoreItem> paramList)
  {
    if (ListUtils.isEmpty(paramList))
    {
      if (LogUtils.mIsDebug) {
        LogUtils.e("EPG/home/QExtrudeController", "setDataSource() -> model isEmpty ");
      }
    }
    else
    {
      synchronized (this.dataList)
      {
        this.dataList.clear();
        int i = Math.min(this.maxItems, paramList.size());
        for (int j = 0; j < i; j++) {
          this.dataList.add(paramList.get(j));
        }
        if (this.position >= this.dataList.size()) {
          this.position = 0;
        }
      }
      this.view.setData(paramList);
      refreshCurItem();
      if (!this.timerStopped) {
        startTimer();
      }
    }
  }
  
  public boolean dispatchKeyEvent(KeyEvent paramKeyEvent)
  {
    return this.view.handleKeyEvent(paramKeyEvent);
  }
  
  @Override
  public void onClick()
  {
    if (getSelected() != null)
    {
      String str = "homerec[1][" + (this.position + 1) + "]";
      ClickParams localClickParams = new ClickParams();
      localClickParams.setActivity(getActivity());
      localClickParams.setSource(str);
      getSelected().onClick(localClickParams);
      if (this.view.getFocusPosition() == 1) {
        QiyiPingBack.get().pageClick("", "rec", "i", "homerec[1]", "rec", "");
      } else {
        QiyiPingBack.get().pageClick("", "rec", "i", "title[" + (this.position + 1) + "]", "rec", "");
      }
    }
    else
    {
      HomeDataManager.getInstance().handleNoData();
    }
  }
  
  public void refreshCurItem()
  {
    if (StringUtils.isEmpty(this.mImageHandler.getTag()))
    {
      if (LogUtils.mIsDebug) {
        LogUtils.d("EPG/home/QExtrudeController", "refreshCurImage() -> size= " + ListUtils.getCount(this.dataList));
      }
      switchToPos(this.position);
    }
  }
  
  public void resetKeyCode()
  {
    this.view.resetKeyCode();
  }
  
  @Override
  public void setImageUrl(String paramString)
  {
    LogUtils.d("EPG/home/QExtrudeController", "is extrude image in file ? " + this.mImageHandler.isImageInFile(paramString));
    if (!this.mImageHandler.isImageInFile(paramString)) {
      this.view.setDrawableWithAnimation(null, true);
    }
    this.mImageHandler.load(paramString);
  }
  
  public void setRightBottomView(View paramView)
  {
    this.view.setRightBottomView(paramView);
  }
  
  @Override
  public void setText(String paramString) {}
  
  public void startTimer()
  {
    if (this.view.getFocusPosition() != 2)
    {
      if (LogUtils.mIsDebug) {
        LogUtils.d("EPG/home/QExtrudeController", "startTimer()");
      }
      this.timerStopped = false;
      if (ListUtils.isEmpty(this.dataList))
      {
        if (LogUtils.mIsDebug) {
          LogUtils.d("EPG/home/QExtrudeController", "startTimer() -> mLabelList is null");
        }
      }
      else
      {
        this.switchHandler.removeMessages(android.R.array.imProtocols);
        this.switchHandler.sendEmptyMessageDelayed(android.R.array.imProtocols, this.mImageInterval);
      }
    }
  }
  
  public void stopSwitchImage()
  {
    if (LogUtils.mIsDebug) {
      LogUtils.d("EPG/home/QExtrudeController", "stopTimer()");
    }
    this.timerStopped = true;
    this.switchHandler.removeMessages(android.R.array.imProtocols);
  }
  
  public void switchToPos(int paramInt)
  {
    if (!ListUtils.isEmpty(this.dataList))
    {
      this.lastPosition = this.position;
      this.position = paramInt;
      this.selectedItem = this.dataList.get(paramInt);
      this.switchHandler.removeMessages(android.R.array.imProtocols);
      this.fromSwitch = false;
      setImageUrl(getSelected().getImageUrl());
    }
  }
  
  final void switchImage2()
  {
    if (!ListUtils.isEmpty(this.dataList))
    {
      this.lastPosition = this.position;
      this.position += 1;
      AppStoreItem localAppStoreItem;
      synchronized (this.dataList)
      {
        if (this.position >= this.dataList.size()) {
          this.position = 0;
        }
        if (LogUtils.mIsDebug) {
          LogUtils.e("EPG/home/QExtrudeController", "switchImage() -> mPosition=" + this.position);
        }
        localAppStoreItem = this.dataList.get(this.position);
      }
      String str = localAppStoreItem.getImageUrl();
      this.fromSwitch = true;
      setImageUrl(str);
    }
  }
  
  public AppStoreItem getSelected()
  {
    return this.selectedItem;
  }
  
  @Override
  public View getView()
  {
    return this.view;
  }
}
