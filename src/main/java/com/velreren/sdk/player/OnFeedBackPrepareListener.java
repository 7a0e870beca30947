package com.velreren.sdk.player;

/**
 * The position comes back as a String rather than a number.
 */
public interface OnFeedBackPrepareListener {
	/**
	 * 反馈前，由用户离开播放界面实现。
     *
     * @return 当前播放视频的位置。
	 */
	String onPrepare();
}
