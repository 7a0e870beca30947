package com.velreren.sdk.player;

/**
 * 叠加在播放器上的文字。
 *
 */
public interface ISubtitleOverlay {
	/**
	 * 在播放器上显示字幕。
	 * 
	 * @param content
	 *            显示的字幕内容。
	 */
	void setSubtitle(String content);
}
