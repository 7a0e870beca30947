/*
 * Shared constant values: a terminal code, a page size cap, authorization states, intent and
 * bundle keys, numeric channel ids, string ids for fixed entries such as recent updates, user
 * center, history, favorites and search, and a HandleType enum listing request kinds. These are
 * plain values with no behaviour, so everything depends on callers agreeing on them.
 */
package com.velreren.video.sdk.constants;

public interface OpenApiConstants {

	String TV_TERMINAL = "1";

	int MAX_PAGE_SIZE = 100;

	int AUTH_STATE_SUCCESS = 0;
	int AUTH_STATE_FAIL = 1;
	int AUTH_STATE_CHECKING = 2;
	int NO_INTENT_FLAG = -1;

	int PARAMS_DATA_STARTINDEX = 2;
	int PARAMS_ACTION_INDEX = 1;

	String RESOURCE_PACKAGE_NAME = "com.velreren.video";
	String CHANNEL_ID_KEY = "CHANNEL_ID_KEY";
	String CHANNEL_BG_KEY = "CHANNEL_BG_KEY";

	String INTENT_PARAM_ALBUM_ID = "albumId";
	String INTENT_PARAM_VRS_ALBUM_ID = "vrsalbumid";

	/**
	 * Interface fields are implicitly public, static and final, so these ids are constants even
	 * without the final keyword. They are not in numeric order (29 is listed before 19), and some
	 * numbers, such as 6, 8 and 9, have no entry.
	 */
	public static int CHANNEL_ID_FILM = 1;
	public static int CHANNEL_ID_EPISODE = 2;
	public static int CHANNEL_ID_DOCUMENTARY = 3;
	public static int CHANNEL_ID_CARTOON = 4;
	public static int CHANNEL_ID_MUSIC = 5;
	public static int CHANNEL_ID_ENTERTAINMENT = 7;
	public static int CHANNEL_ID_NG = 10;
	public static int CHANNEL_ID_1080P = 29;
	public static int CHANNEL_ID_QIYI = 19;
	public static int CHANNEL_ID_EDUCATION = 12;
	public static int CHANNEL_ID_FASHIONVARIETY = 14;
	public static int CHANNEL_ID_SPORTS = 15;
	public static int CHANNEL_ID_TRAVEL = 16;
	public static int CHANNEL_ID_FASHION = 17;
	public static int CHANNEL_ID_FUNNY = 18;
	public static int CHANNEL_ID_LIFE = 21;
	public static int CHANNEL_ID_FINANCE = 24;
	public static int CHANNEL_ID_3D = 26;
	public static int CHANNEL_ID_CINEMA = 33;
	public static int CHANNEL_ID_DUBY = 64;
	public static int CHANNEL_ID_KIDS = 62;
	public static int CHANNEL_ID_VARIETY = 61;

	public static final String SDK_VERSION = "sdk_version";
	public static final String SUBJECT_FROM_KEY = "SUBJECT_FROM_KEY";
	public static final String STR_DEV_CHECK_ACTION = "com.velreren.video.devcheck";
	public static final String STR_DEV_CHECK_RESULT = "devcheckResult";

	public static final String COM_QIYI_VIDEO_STARTSERVICE = "com.velreren.video.STARTSERVICE";
	public static final String UUID_NAME = "customer_uuid";
	public static final String CUSTOMER_PACKAGE_NAME = "customer_package";
	/**
	 * These ids are Strings, so they cannot be compared with the int CHANNEL_ID_* values above
	 * without converting one side.
	 */
	public static final String CHANNEL_ID_RECENTLY_UPDATE = "10001";
	public static final String CHANNEL_ID_USER_CENTER = "10002";

	public static final String CHANNEL_ID_HISTORY = "10003";

	public static final String CHANNEL_ID_FAVORITE = "10004";

	public static final String CHANNEL_ID_SEARCH = "10005";
	
	/**
	 * An enum nested in an interface is implicitly public and static, so callers reach it as
	 * OpenApiConstants.HandleType.
	 */
	enum HandleType {
		CHANNELLIST,
		SUBJECTALBUM,
		CHANNELALBUM,
		RECORDALBUM,
		FAVORITEALBUM,
		SEARCHACTOR,
		SEARCHSUGGEST,
		HOTSEARCH,
		SEARCHALBUM,
		GUESSLIKE,
		EPISODE,
		DETAIL,
		DOFOVORITE,
		DOHISTORY,
		SUBJECTLIST
	};
	public static final String TYPE_DRAWABLE = "drawable";
}
