package com.oem;

import android.content.Context;

import java.lang.reflect.Method;

/*
 * Stand-in for the OEM information service: a key's value is the system property ro.oem.<key>,
 * or null when the device does not set it (as on this device).
 */
public class InfoService {
	public InfoService(Context context) {
	}

	public String getValueByKey(String key) {
		try {
			Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
			String value = (String) get.invoke(null, "ro.oem." + key);
			return value == null || value.length() == 0 ? null : value;
		} catch (Exception e) {
			return null;
		}
	}
}
