/*
 * Points at the v.f4v echo path under the inherited dataUrl and reads the reply as one flat JSON
 * object. parse returns null for a null or unparsable reply. Otherwise it fills every EchoInfo
 * field, and optString gives an empty string for any key that is absent.
 */
package com.velreren.report.feedback;

import com.velreren.report.feedback.config.FeedbackConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class IspInfoHelperF4v extends FeedbackConfig implements IIspInfoHelper {
	private static final String echoPath = dataUrl + "v.f4v";
	@Override
	public String getEchoUrl() {
		return echoPath;
	}
	@Override
	public EchoInfo parse(final String jasonRet) {
		JSONObject jsonObject = null;
		EchoInfo echoInfo = null;
		if (jasonRet != null) {
			try {
				echoInfo = new EchoInfo();
				jsonObject = new JSONObject(jasonRet);
				echoInfo.setUserIp(jsonObject.optString("t"));
				echoInfo.setM(jsonObject.optString("m"));
				echoInfo.setTime(jsonObject.optString("time"));
				echoInfo.setVersion(jsonObject.optString("v"));
				echoInfo.setDispIp(jsonObject.optString("l"));
				echoInfo.setZIp(jsonObject.optString("z"));
			} catch (JSONException e) {
				echoInfo = null;
			}
		}
		return echoInfo;
	}
}
