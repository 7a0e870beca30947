package com.velreren.sdk.player;

/**
 * 提示文字点击的回调函数。
 *
 */
public interface ITipCallback {

	/**
	 * 提示，在播放器中显示一些提示信息。
	 * 
	 * @param actionType
	 *            提示回调类型。
	 */
	void onTipClicked(int actionType);
}
