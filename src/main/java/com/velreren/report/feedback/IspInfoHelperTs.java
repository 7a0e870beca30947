/*
 * Serves the same role as IspInfoHelperF4v for the v.ts path, whose reply has its JSON after an
 * equals sign and nested under data. parse returns null unless code is "A00000" and data is an
 * object, and it leaves m null.
 */
package com.velreren.report.feedback;

import com.velreren.report.feedback.config.FeedbackConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class IspInfoHelperTs extends FeedbackConfig implements IIspInfoHelper {
	private static final String echoPath = dataUrl + "v.ts";
	@Override
	public String getEchoUrl() {
		return echoPath;
	}
	@Override
	public EchoInfo parse(final String jasonRet) {
		JSONObject jsonObject = null;
		EchoInfo echoInfo = null;
		JSONObject dataObj = null;
		if (jasonRet != null) {
			// Parses the text after the first "=", so "x={...}" gives "{...}"; with no "=",
			// indexOf returns -1 and the whole reply is parsed.
			int idx = jasonRet.indexOf("=");
			String jsonText = jasonRet.substring(idx + 1);
			try {
				jsonObject = new JSONObject(jsonText);
				if (jsonObject.optString("code").equals("A00000")) {
					echoInfo = new EchoInfo();
					dataObj = jsonObject.getJSONObject("data");
					echoInfo.setDispIp(dataObj.optString("l"));
					echoInfo.setUserIp(dataObj.optString("t"));
					echoInfo.setTime(dataObj.optString("time"));
					echoInfo.setVersion(dataObj.optString("v"));
					echoInfo.setZIp(dataObj.optString("z"));
				}
			} catch (JSONException e) {
				echoInfo = null;
			}
		}
		return echoInfo;
	}
}
