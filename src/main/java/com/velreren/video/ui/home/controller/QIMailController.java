package com.velreren.video.ui.home.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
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
    public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
    {
      LogUtils.d("EPG/home/QIMailController", "mMessageReceiver()");
      updateUnReadMessage();
    }
  };
  
  public QIMailController(Context paramContext, Integer paramInteger)
  {
    super(paramContext, paramInteger);
  }
  
  @Override
  protected void initViews(String paramString)
  {
    super.initViews(paramString);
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
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("com.velreren.video.messagecenter");
    if (getActivity() != null) {
      getActivity().registerReceiver(this.messageReceiver, localIntentFilter);
    }
  }
  
  public void unRegisterMessageReceiver()
  {
    try
    {
      getActivity().unregisterReceiver(this.messageReceiver);
      return;
    }
    catch (Exception localException) {}
  }
  
  public void updateUnReadMessage()
  {
    // Count is read off the main thread, the badge is updated on it
    ThreadUtils.execute(new Runnable()
    {
      @Override
      public void run()
      {
        final int i = DataCenter.get().getUnreadMessagesCount();
        LogUtils.d("EPG/home/QIMailController", "onResumeunRead() -> Messages num=" + i);
        QIMailController.this.postOnMainThread(new Runnable()
        {
          @Override
          public void run()
          {
            QIMailController.this.updateBadge(i);
          }
        });
      }
    });
  }
  
  final void updateBadge(int paramInt)
  {
    if (paramInt <= 0)
    {
      this.badgeIcon.setVisible(4);
      this.badgeText.setVisible(4);
    }
    else
    {
      this.badgeIcon.setVisible(0);
      this.badgeText.setVisible(0);
      if (paramInt > 99) {
        this.badgeText.setText(getString(R.string.home_msg_many));
      } else {
        this.badgeText.setText(String.valueOf(paramInt));
      }
    }
  }
}
