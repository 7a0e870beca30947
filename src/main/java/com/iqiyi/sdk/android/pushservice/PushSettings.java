package com.iqiyi.sdk.android.pushservice;

/**
 * 可以动态开启或关闭Debug模式
 * 
 */
public class PushSettings {
	/**
	 * 动态开启 debug模式
	 * 
	 * @param enabled
	 *            true 开启，false 关闭
	 */
	public static void enableDebugMode(boolean enabled) {
		// Writes a static flag, so the change applies process-wide.
		Debug.enabled = enabled;
	}

}
