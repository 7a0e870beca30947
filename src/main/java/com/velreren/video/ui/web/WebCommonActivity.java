/*
 * Loads a URL from the intent's WebInfo: empty URLs and URLs on either common TV path go through
 * WebJsonUtils.buildPageUrl, while other URLs load as given and switch keys to default handling.
 */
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
    String pageUrl = this.webInfo.getPageUrl();
    LogUtils.d("EPG/WebCommonActivity", "pageUrl: " + pageUrl + ",type" + this.webInfo.getPageUrlType());
    if ((StringUtils2.isEmpty(pageUrl)) || (isCommonTvUrl(pageUrl)))
      pageUrl = WebJsonUtils.buildPageUrl(pageUrl);
    else
      LogUtils.d("EPG/WebCommonActivity", "is outside url!");
    return pageUrl;
  }

  @Override
  protected JSONObject getJsonParams()
  {
    JSONObject params = super.getJsonParams();
    if (params == null)
      params = new JSONObject();
    // Adds the entry type and source from webInfo to whatever params the base returns, creating an
    // object if it returned null.
    params.put("enter_type", Integer.valueOf(this.webInfo.getEnterType()));
    params.put("from", this.webInfo.getFrom());
    return params;
  }

  @Override
  protected int getNavigationMode()
  {
    // Rebuilds the URL on each call; e.g. a URL containing neither common TV path gives 1, so the
    // web event no longer receives keys, while empty or common TV URLs keep the base value.
    String pageUrl = getPageUrl();
    if (StringUtils2.isEmpty(pageUrl))
      return super.getNavigationMode();
    if (!isCommonTvUrl(pageUrl))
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
