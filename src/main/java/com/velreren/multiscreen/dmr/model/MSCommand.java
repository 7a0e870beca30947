/*
 * Parses a JSON command string once, at construction, into a message type, a control, a value and
 * a version, which the getters then return.
 */
package com.velreren.multiscreen.dmr.model;

import com.velreren.multiscreen.dmr.util.CommandUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指令解析
 *
 */
public class MSCommand {
	private MSMessage.MessType mMSType;
	private MSMessage.MessControl mMSControl;
	private String mValue;
	private String mVersion;

	public MSCommand(String jsonString) {
		loadJSONString(jsonString);
	}

	public MSMessage.MessType getType() {
		return mMSType;
	}

	public MSMessage.MessControl getControl() {
		return mMSControl;
	}

	public String getValue() {
		return mValue;
	}

	public String getVersion() {
		return mVersion;
	}

	/**
	 * The "type" and "control" keys are required because getString throws JSONException when
	 * either is missing, while "value" and "version" are optional. On any failure the stack trace
	 * is printed and each field not yet assigned stays null, so callers should check the getters
	 * for null.
	 */
	private void loadJSONString(String jsonString) {
		try {
			JSONObject json_data = new JSONObject(jsonString);
			String tmp = json_data.getString("type");
			mMSType = CommandUtils.parse(tmp);
			tmp = json_data.getString("control");
			mMSControl = CommandUtils.parseControl(tmp);
			mValue = json_data.optString("value");
			mVersion = json_data.optString("version");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
