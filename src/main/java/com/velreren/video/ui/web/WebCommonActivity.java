package com.velreren.video.ui.web;

import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.velreren.video.ui.web.webutil.WebJsonUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

public class WebCommonActivity extends WebBaseActivity
{
  @Override
  protected String getPageUrl()
  {
    String str = this.webInfo.getPageUrl();
    LogUtils.d("EPG/WebCommonActivity", "pageUrl: " + str + ",type" + this.webInfo.getPageUrlType());
    if ((StringUtils2.isEmpty((CharSequence)str)) || (isCommonTvUrl(str)))
      str = WebJsonUtils.buildPageUrl(str);
    else
      LogUtils.d("EPG/WebCommonActivity", "is outside url!");
    return str;
  }

  @Override
  protected JSONObject getJsonParams()
  {
    JSONObject localJSONObject = super.getJsonParams();
    JSONObject localObject = localJSONObject;
    if (localJSONObject == null)
      localObject = new JSONObject();
    ((JSONObject)localObject).put("enter_type", Integer.valueOf(this.webInfo.getEnterType()));
    ((JSONObject)localObject).put("from", this.webInfo.getFrom());
    return localObject;
  }

  @Override
  protected int getNavigationMode()
  {
    String str = getPageUrl();
    if (StringUtils2.isEmpty((CharSequence)str))
      return super.getNavigationMode();
    if (!isCommonTvUrl(str))
      return 1;
    return super.getNavigationMode();
  }

  public boolean handleKeyEvent(KeyEvent paramKeyEvent)
  {
    return super.handleWebKeyEvent(paramKeyEvent);
  }

  private boolean isCommonTvUrl(String paramString)
  {
    return (paramString.contains("cms.tv-portal.example/common/tv/")) || (paramString.contains("www.video-portal.example/common/tv/"));
  }
}
