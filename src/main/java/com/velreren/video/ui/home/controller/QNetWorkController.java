package com.velreren.video.ui.home.controller;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.setting.launcher.SettingLauncher;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;

import org.apache.commons.lang3.StringUtils;

public class QNetWorkController
  extends CloudViewController
{
  NetWorkManager networkManager;
  private INetWorkManager.OnNetStateChangedListener stateListener = new INetWorkManager.OnNetStateChangedListener()
  {
    @Override
    public void onStateChanged(int oldState, int newState)
    {
      switch (newState)
      {
      case INetWorkManager.STATE_NONE: 
        setText(QNetWorkController.this.getString(R.string.home_network_none));
        break;
      case INetWorkManager.STATE_WIFI_NORMAL: 
      case INetWorkManager.STATE_WIFI_ERROR: 
        LogUtils.e("EPG/home/QNetWorkController", "mNetworkStateListener() -> wifi state: STATE_WIFI_ERROR STATE_WIFI_NORMAL");
        String ssid = QNetWorkController.this.networkManager.getWifiSsid();
        if (!StringUtils.isEmpty(ssid)) {
          setText(ssid.replace("\"", ""));
        }
        break;
      case INetWorkManager.STATE_WIRED_NORMAL: 
      case INetWorkManager.STATE_WIRED_ERROR: 
        setText(QNetWorkController.this.getString(R.string.home_network_wired));
        break;
      default: 
        break;
      }
    }
  };
  
  public QNetWorkController(Context context, String style)
  {
    super(context, style);
    initManager();
  }
  
  private void initManager()
  {
    this.networkManager = NetWorkManager.getInstance();
  }
  
  @Override
  public void onClick()
  {
    super.onClick();
    QiyiPingBack.get().pageClick("", "setting", "i", "network", "setting", "");
    SettingLauncher.startNetworkSetting(getActivity(), null);
  }
  
  public void registerNetWorkManager()
  {
    if (!NetUtils.isNetworkAvailable(this.mContext)) {
      this.mTextView.setText(getString(R.string.home_network_none));
    }
    try
    {
      this.networkManager.registerStateChangedListener(this.stateListener);
      return;
    }
    catch (Exception e)
    {
      if (LogUtils.mIsDebug) {
        LogUtils.e("EPG/home/QNetWorkController", "setNetworkInfo() -> Exception e:", e);
      }
    }
  }
  
  @Override
  public void setText(String text)
  {
    if (this.mTextView != null) {
      this.mTextView.setText(text);
    }
  }
  
  public void unRegisterNetWorkManager()
  {
    if (this.networkManager != null) {
      this.networkManager.unRegisterStateChangedListener(this.stateListener);
    }
  }
}
