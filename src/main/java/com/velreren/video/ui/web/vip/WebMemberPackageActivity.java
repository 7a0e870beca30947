/*
 * Opens the member package web page with its context: the URL falls back to a built-in relative
 * path, and the JSON parameters add entry and album details from webInfo on top of whatever the
 * base activity supplies.
 */
package com.velreren.video.ui.web.vip;

import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.velreren.video.project.util.ProjectUtils;
import com.velreren.video.ui.web.WebBaseActivity;
import com.velreren.video.ui.web.webutil.WebJsonUtils;
import com.velreren.video.utils.StringUtils2;

public class WebMemberPackageActivity extends WebBaseActivity {

	@Override
	protected String getPageUrl() {
        String url;
        url = ProjectUtils.getMemberPackageUrl();
        url = WebJsonUtils.wrapUrl(StringUtils2.isEmpty(url) ? "vip/memberpackage.html" : url);
		return url;
	}
	
	@Override
	protected JSONObject getJsonParams() {
		JSONObject params = super.getJsonParams();
		
		// The base activity may supply no parameters, so an empty object is started and the puts
		// below always have a target.
		if (params == null) {
			params = new JSONObject();
		}
		
		params.put("page_type", webInfo.getPageType());
		params.put("enter_type", webInfo.getEnterType());
		params.put("from", webInfo.getFrom());
		params.put("eventid", webInfo.getEventId());
		params.put("state", webInfo.getState());
		params.put("album", webInfo.getAlbumJson());
		
		return params;
	}

    @Override
    public boolean handleWebKeyEvent(KeyEvent event) {
        return super.handleKeyEvent(event);
    }
}
