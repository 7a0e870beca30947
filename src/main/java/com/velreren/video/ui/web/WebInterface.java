/*
 * Bridges page JavaScript to the app: each method marked @JavascriptInterface is callable from the
 * page and either returns a JSON string, forwards the raw JSON to a WebUICallback method, opens a
 * screen through a navigator, or fills a WebCommandParams and runs a WebCommand. The params object
 * given at construction is returned to the page by getParams and handed to some commands. Load
 * completion (message 1) and postLoadError (message 2) become messages on a handler bound to the
 * main looper, so their handling runs on the UI thread; onDestroy clears that handler, after which
 * such calls are dropped.
 */
package com.velreren.video.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.AlbumNavigator;
import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.ui.search.QSearchActivity;
import com.velreren.video.ui.web.command.ActivityResultCommand;
import com.velreren.video.ui.web.command.ActivationCommand;
import com.velreren.video.ui.web.command.AlbumListCommand;
import com.velreren.video.ui.web.command.DailyNewsCommand;
import com.velreren.video.ui.web.command.DetailOrPlayCommand;
import com.velreren.video.ui.web.command.LivePlayCommand;
import com.velreren.video.ui.web.command.LoginSuccessCommand;
import com.velreren.video.ui.web.command.MemberPackageCommand;
import com.velreren.video.ui.web.command.SearchResultCommand;
import com.velreren.video.ui.web.command.WebCommand;
import com.velreren.video.ui.web.model.WebCommandParams;
import com.velreren.video.ui.web.subject.report.SubjectErrorReporter;
import com.velreren.video.ui.web.common.CommonWebNavigator;
import com.velreren.video.ui.web.webutil.WebJsonUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xwalk.core.JavascriptInterface;

public class WebInterface
{
  /**
   * Receives messages 1 and 2 sent below; nulled by onDestroy, which is why every use checks for
   * null first.
   */
  private Handler handler = new WebInterfaceHandler(this, Looper.getMainLooper());
  private Context context;
  private JSONObject params;
  /**
   * Package-visible field holding the activity's callback; several bridge methods forward their
   * JSON to it unchanged.
   */
  WebUICallback uiCallback;

  public WebInterface(Context context, JSONObject params, WebUICallback uiCallback)
  {
    this.context = context;
    this.params = params;
    this.uiCallback = uiCallback;
  }

  @JavascriptInterface
  public String getParams()
  {
    Log.d("EPG/web/WebInterface", "H5 getParams");
    return WebJsonUtils.toJson(this.params);
  }

  @JavascriptInterface
  public String getSupportMethodList(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 getSupportMethodList paramJson: " + json);
    // The argument is only logged; the answer is the same list for any input.
    return WebJsonUtils.toJson(listJavascriptMethods());
  }

  /**
   * The bridge method name and the callback it reaches differ here and in startWindowPlay,
   * switchPlay and switchScreenMode, so check this mapping before renaming either side.
   */
  @JavascriptInterface
  public void checkLiveInfo(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 checkLiveInfo");
    this.uiCallback.onJump(json);
  }

  @JavascriptInterface
  public void onLoadCompleted()
  {
    Log.d("EPG/web/WebInterface", "H5 onLoadCompleted");
    Handler handler = this.handler;
    // The 300 ms delay postpones message 1, and a null handler after onDestroy drops the call.
    if (handler != null)
      handler.sendEmptyMessageDelayed(1, 300L);
  }

  @JavascriptInterface
  public String getUserInfoParams(String info)
  {
    Log.d("EPG/web/WebInterface", "H5 getUserInfoParams info:" + info);
    return WebJsonUtils.getUserInfoJson();
  }

  @JavascriptInterface
  public void onLoadFailed(String errorInfo)
  {
    Log.e("EPG/web/WebInterface", "H5 onLoadFailed errorInfo:" + errorInfo);
    // The error text goes to SubjectErrorReporter with a callback built on this bridge, instead of
    // straight to the UI.
    onWebViewException(errorInfo);
  }

  @JavascriptInterface
  public void onAlbumSelected(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 onAlbumSelected");
    this.uiCallback.onPlayUrl(json);
  }

  @JavascriptInterface
  public void finish()
  {
    // Only an Activity context can be finished; any other context makes this a no-op.
    if ((this.context instanceof Activity))
      ((Activity)this.context).finish();
  }

  @JavascriptInterface
  public void gotoDetailOrPlay(String json)
  {
    // Detail or play and live play also receive the construction params object, unlike the later
    // commands that get only the page JSON and context.
    WebCommand command = new DetailOrPlayCommand();
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    commandParams.setJsonObject(this.params);
    commandParams.setContext(this.context);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void startPlayForLive(String json)
  {
    WebCommand command = new LivePlayCommand();
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    commandParams.setJsonObject(this.params);
    commandParams.setContext(this.context);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void gotoAlbumList(String json)
  {
    WebCommand command = new AlbumListCommand();
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    commandParams.setContext(this.context);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void gotoMemberPackage(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 gotoMemberPackage");
    WebCommand command = new MemberPackageCommand();
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    commandParams.setContext(this.context);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void gotoMoreDailyNews(String json)
  {
    // Here the context goes to the constructor, only the params object is passed, and the page
    // JSON is ignored.
    WebCommand command = new DailyNewsCommand(this.context);
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonObject(this.params);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void gotoSearchResult(String json)
  {
    WebCommand command = new SearchResultCommand();
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    commandParams.setContext(this.context);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void onLoginSuccess(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 onLoginSuccess");
    WebCommand command = new LoginSuccessCommand();
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    commandParams.setContext(this.context);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void gotoActivation(String json)
  {
    // Context is given to the command's constructor, so the params carry only the page JSON.
    WebCommand command = new ActivationCommand(this.context);
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    command.execute(commandParams);
  }

  @JavascriptInterface
  public void gotoVip()
  {
    AlbumNavigator.startVip(this.context);
  }

  @JavascriptInterface
  public void gotoHistory()
  {
    AlbumNavigator.startHistory(this.context);
  }

  @JavascriptInterface
  public void gotoFavorite()
  {
    AlbumNavigator.startFavorite(this.context);
  }

  @JavascriptInterface
  public void gotoSearch()
  {
    ActivityNavigator.startActivity(this.context, new Intent(this.context, QSearchActivity.class));
  }

  @JavascriptInterface
  public void gotoOffline()
  {
  }

  @JavascriptInterface
  public void startWindowPlay(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 startWindowPlay");
    this.uiCallback.onShare(json);
  }

  @JavascriptInterface
  public void switchPlay(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 switchPlay");
    this.uiCallback.onSearch(json);
  }

  @JavascriptInterface
  public void switchScreenMode(String json)
  {
    Log.d("EPG/web/WebInterface", "H5 switchScreenMode");
    this.uiCallback.onSubjectChange(json);
  }

  @JavascriptInterface
  public void gotoCommonWeb(String json)
  {
    CommonWebNavigator.open(this.context, json);
  }

  @JavascriptInterface
  public void setActivityResult(String json, int resultCode)
  {
    Log.d("EPG/web/WebInterface", "H5 setActivityResult");
    // The command runs first; the activity result then carries the same JSON under "result" with
    // the page's result code, and only when the context is an Activity.
    WebCommand command = new ActivityResultCommand(this.context);
    WebCommandParams commandParams = new WebCommandParams();
    commandParams.setJsonString(json);
    command.execute(commandParams);
    if ((this.context instanceof Activity))
      ((Activity)this.context).setResult(resultCode, new Intent().putExtra("result", json));
  }

  public WebUICallback getUICallback()
  {
    return this.uiCallback;
  }

  public void onDestroy()
  {
    if (this.handler != null)
    {
      // Passing null removes every pending message and callback, including a delayed message 1
      // still waiting out its 300 ms.
      this.handler.removeCallbacksAndMessages(null);
      this.handler = null;
    }
  }

  final void postLoadError(ApiException exception)
  {
    if (this.handler != null)
    {
      // Message 2 carries the exception as its obj for the handler to read.
      Message message = this.handler.obtainMessage(2);
      message.obj = exception;
      this.handler.sendMessage(message);
    }
  }

  public void onWebViewException(String errorInfo)
  {
    // Each failure creates a new WebApiCallback around this bridge for the reporter.
    SubjectErrorReporter.report(errorInfo, new WebApiCallback(this));
  }

  public void onWebViewException()
  {
    onWebViewException("");
  }

  private List<String> listJavascriptMethods()
  {
    List<String> methodNames = new ArrayList<String>();
    // getMethods lists public methods of the runtime class, inherited ones included, so a
    // subclass's annotated methods also appear; their order is not fixed.
    Method[] methods = getClass().getMethods();
    int i = methods.length;
    for (int j = 0; j < i; j++){
    	// Only methods carrying @JavascriptInterface are named, so getUICallback and onDestroy are
    	// left out.
    	if (methods[j].getAnnotation(JavascriptInterface.class) != null)
    		methodNames.add(methods[j].getName());
    }
    return methodNames;
  }
}
