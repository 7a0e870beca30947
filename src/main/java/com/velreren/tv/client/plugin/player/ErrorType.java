/*
 * Player error categories, plus a nested Detail enum for finer cases; ISdkError reports one of
 * each.
 */
package com.velreren.tv.client.plugin.player;

public enum ErrorType {
	AUTH_ERROR,
	LIVE_ERROR,
	DATA_ERROR,
	NATIVE_PLAYER_ERROR,
	SYSTEM_PLAYER_ERROR,
	SPECIAL_PLAYER_EVENT,
	;

	public enum Detail {
		NATIVE_PLAYER_BLOCKED,
		SPECIAL_EVENT_PREVIEW_FINISHED,
		SPECIAL_EVENT_BEFORE_PREVIEW_BUY,
	}
}
