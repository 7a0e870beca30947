/*
 * Opens the member rights web page. It uses the configured URL, or the relative
 * "vip/memberrights.html" when none is set, and adds only the entry source under "from" to the
 * base activity's JSON parameters.
 */
package com.velreren.video.ui.web.vip;

import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.velreren.video.project.util.ProjectUtils;
import com.velreren.video.ui.web.WebBaseActivity;
import com.velreren.video.ui.web.webutil.WebJsonUtils;
import com.velreren.video.utils.StringUtils2;

public class WebMemberRightsActivity extends WebBaseActivity {

	@Override
	protected String getPageUrl() {
        String url;
        url = ProjectUtils.getMemberRightsUrl();
        url = WebJsonUtils.wrapUrl(StringUtils2.isEmpty(url) ? "vip/memberrights.html" : url);
		return url;
	}
	
	@Override
	protected JSONObject getJsonParams() {
		JSONObject params = super.getJsonParams();
		
		if (params == null) {
			params = new JSONObject();
		}
		
		params.put("from", webInfo.getFrom());

		return params;
	}

    @Override
    public boolean handleWebKeyEvent(KeyEvent event) {
        return super.handleKeyEvent(event);
    }
}
