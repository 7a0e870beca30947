/*
 * Hosts a web page and drives its loading and error screens. onCreate builds the views and web
 * event, wraps the intent model in webInfo, then creates the JavaScript bridge and loads the URL;
 * subclasses supply the URL, JSON params, navigation mode and reuse choice through protected
 * hooks. Through the WebUICallback methods, a page start shows a black loading view and schedules
 * the progress bar for 1.5 s later, completion cancels that and hides the view, and an error shows
 * the view again with a QR feedback panel.
 */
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
  /**
   * Bound to the main looper so the delayed progress task runs on the UI thread; set to null in
   * onDestroy.
   */
  protected Handler handler = new Handler(Looper.getMainLooper());
  private Runnable showProgressTask = new ShowProgressTask(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    preInit();
    this.contentView = findContentView();
    // initViews runs before initData, so webInfo is still null while views are built; initWebView
    // must stay last because subclass getPageUrl and getJsonParams read webInfo.
    setContentView(getLayoutId());
    //3大模块初始化：
    //1.初始化页面相关View
    initViews();
    //2.初始化数据
    initData();
    //3.初始化Web相关事件
    initWebView();
  }

  private View findContentView()
  {
    if (this.contentView == null)
      this.contentView = getWindow().getDecorView().findViewById(android.R.id.content);
    return this.contentView;
  }

  protected void preInit()
  {
  }

  protected void initData()
  {
    initIntentModel();
  }

  private void initIntentModel()
  {
    LogUtils.d("EPG/web/WebBaseActivity", "<<initIntentModel() ");
    WebIntentModel intentModel = null;
    Intent intent = getIntent();
    if (intent != null)
    {
      LogUtils.e("EPG/web/WebBaseActivity", "initIntentModel() -> intent is not null !!");
      // Null when the intent is missing or lacks an "intent_model" extra; WebInfo is built either
      // way.
      intentModel = (WebIntentModel)intent.getSerializableExtra("intent_model");
    }
    this.webInfo = new WebInfo(intentModel);
    this.webInfo.setIntent(intent);
    LogUtils.d("EPG/web/WebBaseActivity", "initIntentModel() -> mBaseWebInfo:" + (this.webInfo != null ? this.webInfo.toString() : "is null!"));
  }

  protected int getLayoutId()
  {
    return R.layout.web_base_activity;
  }

  protected void initViews()
  {
    // The "param_key_failed" extra, defaulting to 1, picks which BaseWebEvent the factory builds;
    // a null result means no URL is loaded and the loading view is never set up.
    this.webBasicEvent = WebEventFactory.createEvent(getIntent().getIntExtra("param_key_failed", 1));
    if (!hasWebEvent())
    {
      LogUtils.e("EPG/web/WebBaseActivity", "initViews() -> mWebBasicEvent is null!");
    }
    else
    {
      this.webBasicEvent.init(this.contentView, this);
      this.loadingView = findViewById(R.id.web_loading_view);
      this.loadingView.setBackgroundColor(Color.BLACK);
      onPageStarted();
    }
  }

  /**
   * After the first check, a visible feedback panel or a missing web event also gets default
   * handling; Back while the web event is active pauses it and is consumed; otherwise the web
   * event sees the key only in navigation mode 0, and default handling takes over when it
   * declines.
   */
  public boolean handleWebKeyEvent(KeyEvent event)
  {
    // Key-up events and repeated center presses go straight to the default handling
    if ((event.getAction() == KeyEvent.ACTION_UP) || ((event.getRepeatCount() > 0) && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)))
      return super.handleKeyEvent(event);
    if ((FeedbackPanelUtils.isShowing(this.qrFeedbackPanel)) || (!hasWebEvent()))
      return super.handleKeyEvent(event);
    if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (this.webBasicEvent.isActive()))
    {
      this.webBasicEvent.onPause();
      return true;
    }
    if ((getNavigationMode() != 0) || (!this.webBasicEvent.onKeyEvent(event)))
      return super.handleKeyEvent(event);
    return true;
  }

  private void initWebView()
  {
    JSONObject jsonParams = getJsonParams();
    this.webInterface = new WebInterface(this, jsonParams, this);
    LogUtils.d("EPG/web/WebBaseActivity", "initWebView() -> jsonParam:" + WebJsonUtils.toJson(jsonParams));
    if (hasWebEvent())
    {
      // Navigation mode is read here and again on every key press, so subclasses must derive it
      // from state that is ready by now.
      this.webBasicEvent.initWithType(this.webInterface, shouldReuseWebView(), getNavigationMode());
      this.webBasicEvent.loadUrlSafely(getPageUrl());
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Pending progress is removed while the handler still exists; the handler and task are then
    // dropped so the progress bar cannot appear after destruction.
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
    // Cancelling here keeps the progress bar from appearing when the page finishes inside the 1.5
    // s delay, e.g. a load that completes after 800 ms never shows it.
    cancelProgressTask();
    this.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onError(ApiException exception)
  {
    LogUtils.d("EPG/web/WebBaseActivity", "onWebViewLoadFailed:" + exception);
    cancelProgressTask();
    // Made visible again so its black background serves as the backdrop for the error panel.
    this.loadingView.setVisibility(View.VISIBLE);
    showErrorPanel(exception);
    // Checked first so the progress stub is not inflated only to be hidden; showLoadingProgress
    // makes it visible and it is hidden right after.
    if (this.progressBar != null)
      showLoadingProgress().setVisibility(View.GONE);
  }

  @Override
  public void onPageStarted()
  {
    LogUtils.d("EPG/web/WebBaseActivity", "onWebViewStartLoad.");
    if (this.loadingView != null)
    {
      if (this.loadingView.getVisibility() == View.VISIBLE)
      {
        LogUtils.d("EPG/web/WebBaseActivity", "loading view already showing.");
        return;
      }
      this.loadingView.setVisibility(View.VISIBLE);
    }
    // After 1500 ms the progress bar appears unless onLoadCompleted or onError removed this task
    // first.
    this.handler.postDelayed(this.showProgressTask, 1500L);
  }

  @Override
  public void onPlayUrl(String json)
  {
  }

  protected String getPageUrl()
  {
    return null;
  }

  /**
   * 0 lets the web event handle keys in handleWebKeyEvent; any other value gives them default
   * handling.
   */
  protected int getNavigationMode()
  {
    return 0;
  }

  protected JSONObject getJsonParams()
  {
    return this.webDataManager.getJsonParams();
  }

  private void showErrorPanel(ApiException exception)
  {
    if (hasWebEvent()){
    	this.webBasicEvent.onLoadFailed();
    }
    FeedbackPanelUtils.showError(this, getQrFeedbackPanel(), null, exception);
  }

  private boolean hasWebEvent()
  {
    return this.webBasicEvent != null;
  }

  private GlobalQRFeedbackPanel getQrFeedbackPanel()
  {
    // A ViewStub can inflate only once, so the panel is cached and reused on later errors.
    if (this.qrFeedbackPanel == null)
    {
      this.qrFeedbackPanel = ((GlobalQRFeedbackPanel)((ViewStub)findViewById(R.id.web_qr_panel_stub)).inflate());
      this.qrFeedbackPanel.setQRTextColor(Color.parseColor("#f1f1f1"));
      // Posted rather than called directly so focus is requested once the new panel is attached.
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
  public void onShare(String json)
  {
  }

  @Override
  public void onJump(String json)
  {
  }

  @Override
  public void onSearch(String json)
  {
  }

  @Override
  public void onSubjectChange(String json)
  {
  }

  protected boolean shouldReuseWebView()
  {
    return false;
  }
}
