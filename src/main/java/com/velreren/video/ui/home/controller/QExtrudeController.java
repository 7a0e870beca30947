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
  private final int SWITCH_MESSAGE = 0x01070001;
  protected List<AppStoreItem> dataList = new ArrayList<>();
  ExtrudeItemListener itemListener = new ExtrudeItemListener()
  {
    @Override
    public void onFocusChange(boolean hasFocus)
    {
      if (hasFocus)
      {
        QExtrudeController.this.stopSwitchImage();
        return;
      }
      QExtrudeController.this.startTimer();
    }
    
    @Override
    public void onItemChange(int position)
    {
      QExtrudeController.this.switchToPos(position);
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
  
  public QExtrudeController(Context context)
  {
    super(context);
    this.switchHandler = new Handler(Looper.getMainLooper())
    {
      @Override
      public void handleMessage(Message msg)
      {
        switch (msg.what)
        {
        case SWITCH_MESSAGE:
          QExtrudeController.this.switchImage();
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
    ImageHandler.ImageCropModel cropModel = new ImageHandler.ImageCropModel();
    cropModel.radius = 9;
    this.mImageHandler.setCrop(cropModel);
  }
  
  @Override
  public void onImageChannge(ImageHandler.ImageHoder holder, boolean success)
  {
    if ((success) && (holder != null) && (!ListUtils.isEmpty(this.dataList)))
    {
      this.selectedItem = this.dataList.get(this.position);
      // Only show the image if it still belongs to the current item
      if (holder.getRequestUrl().equals(this.selectedItem.getImageUrl()))
      {
        LogUtils.d("EPG/home/QExtrudeController", "extrude image load success url = " + holder.getRequestUrl() + "current position = " + this.position);
        this.view.setDrawableWithAnimation(holder.getDrawble(), this.fromSwitch);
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
      for (AppStoreItem item : this.dataList) {
        ImageProviderApi.getImageProvider().recycleBitmap(item.getImageUrl());
      }
    }
  }
  
  @Override
  public void setDatas(List<AppStoreItem> list)
  {
    if (ListUtils.isEmpty(list))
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
        int count = Math.min(this.maxItems, list.size());
        for (int j = 0; j < count; j++) {
          this.dataList.add(list.get(j));
        }
        if (this.position >= this.dataList.size()) {
          this.position = 0;
        }
      }
      this.view.setData(list);
      refreshCurItem();
      if (!this.timerStopped) {
        startTimer();
      }
    }
  }
  
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    return this.view.handleKeyEvent(event);
  }
  
  @Override
  public void onClick()
  {
    if (getSelected() != null)
    {
      String source = "homerec[1][" + (this.position + 1) + "]";
      ClickParams clickParams = new ClickParams();
      clickParams.setActivity(getActivity());
      clickParams.setSource(source);
      getSelected().onClick(clickParams);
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
  public void setImageUrl(String url)
  {
    LogUtils.d("EPG/home/QExtrudeController", "is extrude image in file ? " + this.mImageHandler.isImageInFile(url));
    if (!this.mImageHandler.isImageInFile(url)) {
      this.view.setDrawableWithAnimation(null, true);
    }
    this.mImageHandler.load(url);
  }
  
  public void setRightBottomView(View view)
  {
    this.view.setRightBottomView(view);
  }
  
  @Override
  public void setText(String text) {}
  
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
        this.switchHandler.removeMessages(SWITCH_MESSAGE);
        this.switchHandler.sendEmptyMessageDelayed(SWITCH_MESSAGE, this.mImageInterval);
      }
    }
  }
  
  public void stopSwitchImage()
  {
    if (LogUtils.mIsDebug) {
      LogUtils.d("EPG/home/QExtrudeController", "stopTimer()");
    }
    this.timerStopped = true;
    this.switchHandler.removeMessages(SWITCH_MESSAGE);
  }
  
  public void switchToPos(int position)
  {
    if (!ListUtils.isEmpty(this.dataList))
    {
      this.lastPosition = this.position;
      this.position = position;
      this.selectedItem = this.dataList.get(position);
      this.switchHandler.removeMessages(SWITCH_MESSAGE);
      this.fromSwitch = false;
      setImageUrl(getSelected().getImageUrl());
    }
  }
  
  final void switchImage()
  {
    if (!ListUtils.isEmpty(this.dataList))
    {
      this.lastPosition = this.position;
      this.position += 1;
      AppStoreItem item;
      synchronized (this.dataList)
      {
        if (this.position >= this.dataList.size()) {
          this.position = 0;
        }
        if (LogUtils.mIsDebug) {
          LogUtils.e("EPG/home/QExtrudeController", "switchImage() -> mPosition=" + this.position);
        }
        item = this.dataList.get(this.position);
      }
      String url = item.getImageUrl();
      this.fromSwitch = true;
      setImageUrl(url);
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
