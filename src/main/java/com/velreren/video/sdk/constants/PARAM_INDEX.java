/*
 * Integer slots that identify request kinds, running 0 to 15 and then 20 to 22 with nothing at 16
 * to 19. Two string keys name the skip-status and stream-type values.
 */
package com.velreren.video.sdk.constants;

public interface PARAM_INDEX {
	int HISTORY = 0;
	int NEW_7_DAY = 1;
	int DAILY_NEWS = 2;
	int ALBUM_DETAIL = 3;
	int CHANNEL_PAGE = 4;
	int SEARCH_INPUT = 5;
	int SEARCH_SUGGEST = 6;
	int SEARCH_ACTOR = 7;
	int PLAY_VIDEO = 8;
	int PLAY_VIDEO_BROADCAST = 9;
	int OFFLINE = 10;
	/**
	 * 获取清晰度
	 */
	int STREAMTYPE_GET = 11;
	/**
	 * 设置清晰度
	 */
	int STREAMTYPE_SET = 12;

	int SKIPSE_GET = 13;
	int SKIPSE_SET = 14;
	int SEARCH = 15;
	int SUBJECT_PAGE = 20;
	int ACCOUNT = 21;
	int FAVORITE = 22;

	String SKIPSTATUS = "skip_status";
	String STREAMTYPE = "streamtype_value";
}
