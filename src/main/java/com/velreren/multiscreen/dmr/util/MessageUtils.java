/*
 * Builds JSON replies for a phone, each an object with type "control", a control name and a string
 * value; the getvideo reply puts its album, tvid and history fields as JSON text inside that
 * value.
 */
package com.velreren.multiscreen.dmr.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the replies sent back to a phone.
 */
public class MessageUtils {

	public static String createGetVideo(String albumId, String tvid, String history) {
		JSONObject value = new JSONObject();
		try {
			value.put("aid", albumId);
			value.put("tvid", tvid);
			value.put("history", history);
			return create("getvideo", value.toString());
		} catch (JSONException e) {
			// If building fails, the phone gets an error reply carrying the exception's message.
			return createError(e.getMessage());
		}
	}

	public static String createError(String error) {
		// A null error becomes an empty value.
		return create("error", error == null ? "" : error);
	}

	private static String create(String control, String value) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", "control");
			json.put("control", control);
			json.put("value", value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
