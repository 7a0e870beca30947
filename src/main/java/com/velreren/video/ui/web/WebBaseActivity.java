package com.velreren.video.ui.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import com.alibaba.fastjson.JSONObject;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.album4.utils.FeedbackPanelUtils;
import com.velreren.video.ui.web.event.BaseWebEvent;
import com.velreren.video.ui.web.event.WebEventFactory;
import com.velreren.video.ui.web.model.WebInfo;
import com.velreren.video.ui.web.model.WebIntentModel;
import com.velreren.video.ui.web.webutil.WebDataManager;
import com.velreren.video.ui.web.webutil.WebJsonUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.ProgressBarItem;

public class WebBaseActivity extends QMultiScreenActivity implements WebUICallback
{
  private View contentView;
  private View loadingView = null;

  private WebInterface webInterface = null;
  public BaseWebEvent webBasicEvent;
  private ProgressBarItem progressBar = null;
  GlobalQRFeedbackPanel qrFeedbackPanel = null;
  protected WebInfo webInfo;
  private WebDataManager webDataManager = WebDataManager.getInstance();
  protected Handler handler = new Handler(Looper.getMainLooper());
  private Runnable showProgressTask = new ShowProgressTask(this);

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    preInit();
    this.contentView = findContentView();
    setContentView(getLayoutId());
    //3大模块初始化：
    //1.初始化页面相关View
    initViews2();
    //2.初始化数据
    initData();
    //3.初始化Web相关事件
    initWebView2();
  }

  private View findContentView()
  {
    if (this.contentView == null)
      this.contentView = getWindow().getDecorView().findViewById(16908290);
    return this.contentView;
  }

  protected void preInit()
  {
  }

  protected void initData()
  {
    initIntentModel2();
  }

  private void initIntentModel2()
  {
    LogUtils.d("EPG/web/WebBaseActivity", "<<initIntentModel() ");
    WebIntentModel localWebIntentModel = null;
    Intent localIntent = getIntent();
    if (localIntent != null)
    {
      LogUtils.e("EPG/web/WebBaseActivity", "initIntentModel() -> intent is not null !!");
      localWebIntentModel = (WebIntentModel)localIntent.getSerializableExtra("intent_model");
    }
    this.webInfo = new WebInfo(localWebIntentModel);
    this.webInfo.setIntent(localIntent);
    LogUtils.d("EPG/web/WebBaseActivity", "initIntentModel() -> mBaseWebInfo:" + (this.webInfo != null ? this.webInfo.toString() : "is null!"));
  }

  protected int getLayoutId()
  {
    return 2130903072;
  }

  protected void initViews2()
  {
    this.webBasicEvent = WebEventFactory.createEvent2(getIntent().getIntExtra("param_key_failed", 1));
    if (!hasWebEvent())
    {
      LogUtils.e("EPG/web/WebBaseActivity", "initViews() -> mWebBasicEvent is null!");
    }
    else
    {
      this.webBasicEvent.init(this.contentView, this);
      this.loadingView = findViewById(R.id.web_loading_view);
      this.loadingView.setBackgroundColor(-16777216);
      onPageStarted();
    }
  }

  public boolean handleWebKeyEvent(KeyEvent paramKeyEvent)
  {
    // Key-up events and repeated center presses go straight to the default handling
    if ((paramKeyEvent.getAction() == 1) || ((paramKeyEvent.getRepeatCount() > 0) && (paramKeyEvent.getKeyCode() == 23)))
      return super.handleKeyEvent(paramKeyEvent);
    if ((FeedbackPanelUtils.isShowing(this.qrFeedbackPanel)) || (!hasWebEvent()))
      return super.handleKeyEvent(paramKeyEvent);
    if ((paramKeyEvent.getKeyCode() == 4) && (this.webBasicEvent.isActive()))
    {
      this.webBasicEvent.onPause();
      return true;
    }
    if ((getNavigationMode() != 0) || (!this.webBasicEvent.onKeyEvent(paramKeyEvent)))
      return super.handleKeyEvent(paramKeyEvent);
    return true;
  }

  private void initWebView2()
  {
    JSONObject localJSONObject = getJsonParams();
    this.webInterface = new WebInterface(this, localJSONObject, this);
    LogUtils.d("EPG/web/WebBaseActivity", "initWebView() -> jsonParam:" + WebJsonUtils.toJson(localJSONObject));
    if (hasWebEvent())
    {
      this.webBasicEvent.initWithType(this.webInterface, shouldReuseWebView(), getNavigationMode());
      this.webBasicEvent.loadUrlSafely(getPageUrl());
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    cancelProgressTask();
    this.showProgressTask = null;
    this.handler = null;
    if (this.webBasicEvent != null)
    {
      this.webBasicEvent.destroy();
      this.webBasicEvent = null;
    }
    if (this.webInterface != null)
    {
      this.webInterface.onDestroy();
      this.webInterface = null;
    }
    this.webInfo = null;
  }

  @Override
  public void finish()
  {
    super.finish();
    overridePendingTransition(0, 2130968589);
  }

  private void cancelProgressTask()
  {
    this.handler.removeCallbacks(this.showProgressTask);
  }

  @Override
  public void onLoadCompleted()
  {
    LogUtils.d("EPG/web/WebBaseActivity", "onWebViewLoadCompleted.");
    cancelProgressTask();
    this.loadingView.setVisibility(8);
  }

  @Override
  public void onError(ApiException paramApiException)
  {
    LogUtils.d("EPG/web/WebBaseActivity", "onWebViewLoadFailed:" + paramApiException);
    cancelProgressTask();
    this.loadingView.setVisibility(0);
    showErrorPanel(paramApiException);
    if (this.progressBar != null)
      showLoadingProgress().setVisibility(8);
  }

  @Override
  public void onPageStarted()
  {
    LogUtils.d("EPG/web/WebBaseActivity", "onWebViewStartLoad.");
    if (this.loadingView != null)
    {
      if (this.loadingView.getVisibility() == 0)
      {
        LogUtils.d("EPG/web/WebBaseActivity", "loading view already showing.");
        return;
      }
      this.loadingView.setVisibility(0);
    }
    this.handler.postDelayed(this.showProgressTask, 1500L);
  }

  @Override
  public void onPlayUrl(String paramString)
  {
  }

  protected String getPageUrl()
  {
    return null;
  }

  protected int getNavigationMode()
  {
    return 0;
  }

  protected JSONObject getJsonParams()
  {
    return this.webDataManager.getJsonParams();
  }

  private void showErrorPanel(ApiException paramApiException)
  {
    if (hasWebEvent()){
    	this.webBasicEvent.onLoadFailed();
    }
    FeedbackPanelUtils.showError(this, getQrFeedbackPanel(), null, paramApiException);
  }

  private boolean hasWebEvent()
  {
    return this.webBasicEvent != null;
  }

  private GlobalQRFeedbackPanel getQrFeedbackPanel()
  {
    if (this.qrFeedbackPanel == null)
    {
      this.qrFeedbackPanel = ((GlobalQRFeedbackPanel)((ViewStub)findViewById(R.id.web_qr_panel_stub)).inflate());
      this.qrFeedbackPanel.setQRTextColor(Color.parseColor("#f1f1f1"));
      this.qrFeedbackPanel.post(new FocusQrButtonTask(this));
    }
    return this.qrFeedbackPanel;
  }

  final ProgressBarItem showLoadingProgress()
  {
    if (this.progressBar == null)
      this.progressBar = ((ProgressBarItem)((ViewStub)findViewById(R.id.web_progress_stub)).inflate());
    this.progressBar.setText(getString(R.string.web_loading));
    this.progressBar.setTextColor(Color.parseColor("#f1f1f1"));
    this.progressBar.setVisibility(View.VISIBLE);
    return this.progressBar;
  }

  @Override
  public void onShare(String paramString)
  {
  }

  @Override
  public void onJump(String paramString)
  {
  }

  @Override
  public void onSearch(String paramString)
  {
  }

  @Override
  public void onSubjectChange(String paramString)
  {
  }

  protected boolean shouldReuseWebView()
  {
    return false;
  }
}
