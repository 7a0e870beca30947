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
    public void onStateChanged(int paramAnonymousInt1, int paramAnonymousInt2)
    {
      switch (paramAnonymousInt2)
      {
      case 0: 
        setText(QNetWorkController.this.getString(R.string.home_network_none));
        break;
      case 1: 
      case 3: 
        LogUtils.e("EPG/home/QNetWorkController", "mNetworkStateListener() -> wifi state: STATE_WIFI_ERROR STATE_WIFI_NORMAL");
        String str = QNetWorkController.this.networkManager.getWifiSsid();
        if (!StringUtils.isEmpty(str)) {
          setText(str.replace("\"", ""));
        }
        break;
      case 2: 
      case 4: 
        setText(QNetWorkController.this.getString(R.string.home_network_wired));
        break;
      default: 
        break;
      }
    }
  };
  
  public QNetWorkController(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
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
    catch (Exception localException)
    {
      if (LogUtils.mIsDebug) {
        LogUtils.e("EPG/home/QNetWorkController", "setNetworkInfo() -> Exception e:", localException);
      }
    }
  }
  
  @Override
  public void setText(String paramString)
  {
    if (this.mTextView != null) {
      this.mTextView.setText(paramString);
    }
  }
  
  public void unRegisterNetWorkManager()
  {
    if (this.networkManager != null) {
      this.networkManager.unRegisterStateChangedListener(this.stateListener);
    }
  }
}
