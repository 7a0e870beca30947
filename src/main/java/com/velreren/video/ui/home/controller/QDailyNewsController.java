package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.detail.data.TabDataItem;
import com.velreren.video.ui.detail.util.NewsParams;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.utils.DetailLauncher;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QDailyNewsController
  extends CloudViewController
{
  List<AppStoreItem> datas;
  Drawable drawable = null;
  private CuteImageView iconView;
  ImageHandler.IImageChanngeListener imageChangeListener;
  private ImageHandler imageHandler;
  private Handler switchHandler;
  private final int switchDelayMillis = 8000;
  private final int switchMessage = 0x01070001;
  int currentIndex = -1;
  
  public QDailyNewsController(Context context, String style)
  {
    super(context, style);
    this.switchHandler = new Handler(Looper.getMainLooper())
    {
      @Override
      public void handleMessage(Message msg)
      {
        switch (msg.what)
        {
        case switchMessage:
          if (ListUtils.isEmpty(QDailyNewsController.this.datas)) {
            break;
          }
          QDailyNewsController.this.currentIndex += 1;
          if (QDailyNewsController.this.currentIndex >= QDailyNewsController.this.datas.size()) {
            QDailyNewsController.this.currentIndex = 0;
          }
          String text = QDailyNewsController.this.datas.get(QDailyNewsController.this.currentIndex).getTextContent();
          if (!StringUtils.isEmpty(text)) {
            QDailyNewsController.this.mTextView.setText(text);
          }
          if (ProjectManager.getInstance().getConfig().isLitchi())
          {
            // On Litchi the index is reset and switching does not go on
            QDailyNewsController.this.currentIndex = -1;
            break;
          }
          QDailyNewsController.this.nextDailyNews(QDailyNewsController.this.switchDelayMillis);
          break;
        default:
          break;
        }
      }
    };
    this.imageChangeListener = new ImageHandler.IImageChanngeListener()
    {
      @Override
      public void onImageChannge(ImageHandler.ImageHoder holder, boolean success)
      {
        if (holder != null) {
          QDailyNewsController.this.drawable = holder.getDrawble();
        }
        QDailyNewsController.this.updateIcon();
      }
    };
    this.imageHandler = new ImageHandler(this);
    this.imageHandler.setImageChanngeListener(this.imageChangeListener);
    this.iconView = this.mCloudView.getImageView("icon");
    if (ProjectManager.getInstance().getConfig().isLitchi()) {
      this.mCloudView.getImageView("text_bg").setResourceId(2130838488);
    }
  }
  
  @Override
  protected void initViews(String style)
  {
    super.initViews(style);
    ImageHandler.ImageCropModel cropModel = new ImageHandler.ImageCropModel();
    cropModel.cropType = ImageRequest.ScaleType.CENTER_CROP;
    cropModel.radius = 9;
    cropModel.height = 231;
    cropModel.width = 471;
    this.mImageHandler.setCrop(cropModel);
  }
  
  @Override
  public void onClick()
  {
    super.onClick();
    QiyiPingBack.get().pageClick("", "rec", "i", "news", "rec", "");
    String channelName = QChannelListDataRequest.getInstance().getChannelNameByID(10007);
    if (ProjectManager.getInstance().getConfig().isLitchi())
    {
      DynamicResult dynamicResult = DynamicResultManager.getInstance().getDynamicResult();
      if (dynamicResult == null) {
        channelName = "";
      } else {
        channelName = dynamicResult.dailyName;
      }
    }
    List<TabDataItem> list = new ArrayList<>();
    if (!ListUtils.isEmpty(this.datas))
    {
      for (AppStoreItem item : this.datas) {
        list.add((TabDataItem)item.getImpData());
      }
    }
    else if (ProjectManager.getInstance().getConfig().isLitchi())
    {
      HomeDataManager.getInstance().handleNoData();
      LogUtils.e("QDailyNewsController", "daily news no data");
      return;
    }
    DetailLauncher.launch(getActivity(), "news", channelName, new NewsParams(list, this.currentIndex == -1 ? 0 : this.currentIndex));
    LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_START, LogUtils.TraceAction.EPG_7New, "rec to 7news");
  }
  
  @Override
  public void onLowMemory()
  {
    super.onLowMemory();
    this.imageHandler.onLowMemory();
  }
  
  @Override
  public void onRestoreMemory()
  {
    super.onRestoreMemory();
    this.imageHandler.onRestoreMemory();
  }
  
  @Override
  public void setData(AppStoreItem item)
  {
    super.setData(item);
    if ((ProjectManager.getInstance().getConfig().isLitchi()) && (item != null)) {
      this.imageHandler.load(item.getIcon());
    }
  }
  
  @Override
  public void setDatas(List<AppStoreItem> list)
  {
    super.setDatas(list);
    this.datas = list;
    LogUtils.d("QDailyNewsController", "setDatas,data size=" + ListUtils.getCount(list));
  }
  
  public void startDailySwitch()
  {
    nextDailyNews(0);
  }
  
  public void stopDailySwitch()
  {
    this.switchHandler.removeMessages(switchMessage);
  }
  
  final void updateIcon()
  {
    this.iconView.setDrawable(this.drawable);
  }
  
  public void nextDailyNews(int delayMillis)
  {
    if (!ListUtils.isEmpty(this.datas)) {
      // Hidden text switches at once, otherwise after the given delay
      if (this.mTextView.getVisible() == View.INVISIBLE) {
        this.switchHandler.sendEmptyMessage(switchMessage);
      } else {
        this.switchHandler.removeMessages(switchMessage);
        this.switchHandler.sendEmptyMessageDelayed(switchMessage, delayMillis);
      }
    }
  }
}
