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
  private Handler handler = new WebInterfaceHandler(this, Looper.getMainLooper());
  private Context context;
  private JSONObject params;
  WebUICallback uiCallback;

  public WebInterface(Context paramContext, JSONObject paramJSONObject, WebUICallback paramWebUICallback)
  {
    this.context = paramContext;
    this.params = paramJSONObject;
    this.uiCallback = paramWebUICallback;
  }

  @JavascriptInterface
  public String getParams()
  {
    Log.d("EPG/web/WebInterface", "H5 getParams");
    return WebJsonUtils.toJson(this.params);
  }

  @JavascriptInterface
  public String getSupportMethodList(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 getSupportMethodList paramJson: " + paramString);
    return WebJsonUtils.toJson(listJavascriptMethods());
  }

  @JavascriptInterface
  public void checkLiveInfo(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 checkLiveInfo");
    this.uiCallback.onJump(paramString);
  }

  @JavascriptInterface
  public void onLoadCompleted()
  {
    Log.d("EPG/web/WebInterface", "H5 onLoadCompleted");
    Handler localHandler = this.handler;
    if (localHandler != null)
      localHandler.sendEmptyMessageDelayed(1, 300L);
  }

  @JavascriptInterface
  public String getUserInfoParams(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 getUserInfoParams info:" + paramString);
    return WebJsonUtils.getUserInfoJson();
  }

  @JavascriptInterface
  public void onLoadFailed(String paramString)
  {
    Log.e("EPG/web/WebInterface", "H5 onLoadFailed errorInfo:" + paramString);
    onWebViewException(paramString);
  }

  @JavascriptInterface
  public void onAlbumSelected(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 onAlbumSelected");
    this.uiCallback.onPlayUrl(paramString);
  }

  @JavascriptInterface
  public void finish()
  {
    if ((this.context instanceof Activity))
      ((Activity)this.context).finish();
  }

  @JavascriptInterface
  public void gotoDetailOrPlay(String paramString)
  {
    WebCommand localWebCommand = new DetailOrPlayCommand();
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommandParams.setJsonObject(this.params);
    localWebCommandParams.setContext(this.context);
    localWebCommand.execute(localWebCommandParams);
  }

  @JavascriptInterface
  public void startPlayForLive(String paramString)
  {
    WebCommand localWebCommand = new LivePlayCommand();
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommandParams.setJsonObject(this.params);
    localWebCommandParams.setContext(this.context);
    localWebCommand.execute(localWebCommandParams);
  }

  @JavascriptInterface
  public void gotoAlbumList(String paramString)
  {
    WebCommand localWebCommand = new AlbumListCommand();
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommandParams.setContext(this.context);
    localWebCommand.execute(localWebCommandParams);
  }

  @JavascriptInterface
  public void gotoMemberPackage(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 gotoMemberPackage");
    WebCommand localWebCommand = new MemberPackageCommand();
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommandParams.setContext(this.context);
    localWebCommand.execute(localWebCommandParams);
  }

  @JavascriptInterface
  public void gotoMoreDailyNews(String paramString)
  {
    WebCommand localWebCommand = new DailyNewsCommand(this.context);
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonObject(this.params);
    localWebCommand.execute(localWebCommandParams);
  }

  @JavascriptInterface
  public void gotoSearchResult(String paramString)
  {
    WebCommand localWebCommand = new SearchResultCommand();
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommandParams.setContext(this.context);
    localWebCommand.execute(localWebCommandParams);
  }

  @JavascriptInterface
  public void onLoginSuccess(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 onLoginSuccess");
    WebCommand localWebCommand = new LoginSuccessCommand();
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommandParams.setContext(this.context);
    localWebCommand.execute(localWebCommandParams);
  }

  @JavascriptInterface
  public void gotoActivation(String paramString)
  {
    WebCommand localWebCommand = new ActivationCommand(this.context);
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommand.execute(localWebCommandParams);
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
  public void startWindowPlay(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 startWindowPlay");
    this.uiCallback.onShare(paramString);
  }

  @JavascriptInterface
  public void switchPlay(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 switchPlay");
    this.uiCallback.onSearch(paramString);
  }

  @JavascriptInterface
  public void switchScreenMode(String paramString)
  {
    Log.d("EPG/web/WebInterface", "H5 switchScreenMode");
    this.uiCallback.onSubjectChange(paramString);
  }

  @JavascriptInterface
  public void gotoCommonWeb(String paramString)
  {
    CommonWebNavigator.open(this.context, paramString);
  }

  @JavascriptInterface
  public void setActivityResult(String paramString, int paramInt)
  {
    Log.d("EPG/web/WebInterface", "H5 setActivityResult");
    WebCommand localWebCommand = new ActivityResultCommand(this.context);
    WebCommandParams localWebCommandParams = new WebCommandParams();
    localWebCommandParams.setJsonString(paramString);
    localWebCommand.execute(localWebCommandParams);
    if ((this.context instanceof Activity))
      ((Activity)this.context).setResult(paramInt, new Intent().putExtra("result", paramString));
  }

  public WebUICallback getUICallback()
  {
    return this.uiCallback;
  }

  public void onDestroy()
  {
    if (this.handler != null)
    {
      this.handler.removeCallbacksAndMessages(null);
      this.handler = null;
    }
  }

  final void postLoadError(ApiException paramApiException)
  {
    if (this.handler != null)
    {
      Message localMessage = this.handler.obtainMessage(2);
      localMessage.obj = paramApiException;
      this.handler.sendMessage(localMessage);
    }
  }

  public void onWebViewException(String paramString)
  {
    SubjectErrorReporter.report(paramString, new WebApiCallback(this));
  }

  public void onWebViewException()
  {
    onWebViewException("");
  }

  private List<String> listJavascriptMethods()
  {
    List<String> localList = new ArrayList<String>();
    Method[] arrayOfMethod = getClass().getMethods();
    int i = arrayOfMethod.length;
    for (int j = 0; j < i; j++){
    	if (arrayOfMethod[j].getAnnotation(JavascriptInterface.class) != null)
    		localList.add(arrayOfMethod[j].getName());
    }
    return localList;
  }
}
