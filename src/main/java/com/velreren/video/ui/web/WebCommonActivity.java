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
    if ((StringUtils2.isEmpty(str)) || (isCommonTvUrl(str)))
      str = WebJsonUtils.buildPageUrl(str);
    else
      LogUtils.d("EPG/WebCommonActivity", "is outside url!");
    return str;
  }

  @Override
  protected JSONObject getJsonParams()
  {
    JSONObject params = super.getJsonParams();
    if (params == null)
      params = new JSONObject();
    params.put("enter_type", Integer.valueOf(this.webInfo.getEnterType()));
    params.put("from", this.webInfo.getFrom());
    return params;
  }

  @Override
  protected int getNavigationMode()
  {
    String str = getPageUrl();
    if (StringUtils2.isEmpty(str))
      return super.getNavigationMode();
    if (!isCommonTvUrl(str))
      return 1;
    return super.getNavigationMode();
  }

  public boolean handleKeyEvent(KeyEvent event)
  {
    return super.handleWebKeyEvent(event);
  }

  private boolean isCommonTvUrl(String url)
  {
    return (url.contains("cms.tv-portal.example/common/tv/")) || (url.contains("www.video-portal.example/common/tv/"));
  }
}
