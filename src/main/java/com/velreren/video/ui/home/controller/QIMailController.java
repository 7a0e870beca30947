package com.velreren.video.ui.home.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.View;
import android.content.Intent;
import android.content.IntentFilter;

import com.velreren.video.R;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.cloudui.CuteTextView;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.setting.launcher.SettingLauncher;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

public class QIMailController
  extends QRecBottomController
{
  private CuteImageView badgeIcon;
  private CuteTextView badgeText;
  private BroadcastReceiver messageReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      LogUtils.d("EPG/home/QIMailController", "mMessageReceiver()");
      updateUnReadMessage();
    }
  };
  
  public QIMailController(Context context, Integer index)
  {
    super(context, index);
  }
  
  @Override
  protected void initViews(String style)
  {
    super.initViews(style);
    this.badgeIcon = this.mCloudView.getImageView("pop_bg");
    this.badgeText = this.mCloudView.getTextView("pop_text");
  }
  
  @Override
  public void onClick()
  {
    super.onClick();
    QiyiPingBack.get().pageClick("", "setting", "i", "general", "setting", "");
    SettingLauncher.startGeneralSetting(getActivity(), null);
  }
  
  public void registerMessageReceiver()
  {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.velreren.video.messagecenter");
    if (getActivity() != null) {
      getActivity().registerReceiver(this.messageReceiver, filter);
    }
  }
  
  public void unRegisterMessageReceiver()
  {
    try
    {
      getActivity().unregisterReceiver(this.messageReceiver);
      return;
    }
    catch (Exception e) {}
  }
  
  public void updateUnReadMessage()
  {
    // Count is read off the main thread, the badge is updated on it
    ThreadUtils.execute(new Runnable()
    {
      @Override
      public void run()
      {
        final int count = DataCenter.get().getUnreadMessagesCount();
        LogUtils.d("EPG/home/QIMailController", "onResumeunRead() -> Messages num=" + count);
        QIMailController.this.postOnMainThread(new Runnable()
        {
          @Override
          public void run()
          {
            QIMailController.this.updateBadge(count);
          }
        });
      }
    });
  }
  
  final void updateBadge(int count)
  {
    if (count <= 0)
    {
      this.badgeIcon.setVisible(View.INVISIBLE);
      this.badgeText.setVisible(View.INVISIBLE);
    }
    else
    {
      this.badgeIcon.setVisible(View.VISIBLE);
      this.badgeText.setVisible(View.VISIBLE);
      if (count > 99) {
        this.badgeText.setText(getString(R.string.home_msg_many));
      } else {
        this.badgeText.setText(String.valueOf(count));
      }
    }
  }
}
