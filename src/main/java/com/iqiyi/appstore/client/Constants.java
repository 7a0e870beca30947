/*
 * Holds the client's string constants: service endpoints, comma-joined field and filter lists,
 * pingback action and platform codes, recommendation areas and ratings, and user-game query
 * values. All values are fixed literals except the three TV channel ids, which are built from
 * Build.PRODUCT when the class loads. The private constructor keeps the class from being
 * instantiated.
 */
package com.iqiyi.appstore.client;

import android.os.Build;

public final class Constants {
	
	/**
	 * Each endpoint is a URL root with scheme and no trailing slash; only USERGAME_ENDPOINT also
	 * carries a path.
	 */
	public static final String APPBACKEND_ENDPOINT = "http://store.example";
	
	public static final String QISO_ENDPOINT = "http://search.video.example";
	
	public static final String APP_INFO_BASIC = "basic";
	public static final String APP_INFO_GAME = "game";
	public static final String APP_INFO_RES = "res";
	public static final String APP_INFO_STAT = "stat";
	/**
	 * Evaluates to "basic,game,res,rate"; the fourth name is written inline rather than taken from
	 * a constant.
	 */
	public static final String APP_INFO_ALL = APP_INFO_BASIC + "," + APP_INFO_GAME + "," + APP_INFO_RES + ",rate";
	
	/**
	 * Group codes 1 to 3 for installed apps. The APPBACKEND_APP_* codes below reuse the same
	 * digits with other meanings, so the two sets must not be mixed.
	 */
	public static final String APPBACKEND_MY_APPS_INSTALLED_AND_UPDATABLE = "1";
	public static final String APPBACKEND_MY_APPS_INSTALLED_AND_LATEST = "2";
	public static final String APPBACKEND_MY_APPS_INSTALLED_IN_OTHER_DEVICES = "3";
	
	/**
	 * Evaluates to "1,2,3", selecting all three groups at once.
	 */
	public static final String APPBACKEND_MY_APPS_ALL = APPBACKEND_MY_APPS_INSTALLED_AND_UPDATABLE + "," + APPBACKEND_MY_APPS_INSTALLED_AND_LATEST + "," + APPBACKEND_MY_APPS_INSTALLED_IN_OTHER_DEVICES;
	
	/**
	 * A separate set of change codes that happen to equal the group codes above.
	 */
	public static final String APPBACKEND_APP_INSTALLED = "1";
	public static final String APPBACKEND_APP_UPDATED = "2";
	public static final String APPBACKEND_APP_UNINSTALLED = "3";
	
	/**
	 * Device platform codes for the 3.0 pingback format.
	 */
	public static final String PINGBACK_3_0_PLATFORM_ANDROID_TV = "5201";
	public static final String PINGBACK_3_0_PLATFORM_ANDROID_TABLET = "11";
	public static final String PINGBACK_3_0_PLATFORM_ANDROID_PHONE = "33";
	
	/**
	 * Wire values differ from the constant names; for example, PINGBACK_ACTION_REMOVE sends
	 * "dedonegame".
	 */
	public static final String PINGBACK_ACTION_LAUNCH = "boot";
	public static final String PINGBACK_ACTION_EXIT = "exit";
	public static final String PINGBACK_ACTION_SIGNUP = "signup";
	public static final String PINGBACK_ACTION_COMMON_LOGIN = "commonlogin";
	public static final String PINGBACK_ACTION_SHORT_LOGIN = "shortlinklogin";
	public static final String PINGBACK_ACTION_QR_LOGIN = "QRcodelogin";
	public static final String PINGBACK_ACTION_LOGOUT = "logout";
	
	public static final String PINGBACK_ACTION_VISIT = "visit";
	public static final String PINGBACK_ACTION_START_DOWNLOAD = "startdown";
	public static final String PINGBACK_ACTION_DOWNLOAD_PAUSED = "pausedown";
	public static final String PINGBACK_ACTION_DOWNLOAD_CANCELED = "canceldown";
	public static final String PINGBACK_ACTION_DOWNLOAD_DONE = "enddown";
	public static final String PINGBACK_ACTION_DOWNLOAD_FAILED = "downfail";
	public static final String PINGBACK_ACTION_INSTALL_DONE = "installed";
	public static final String PINGBACK_ACTION_INSTALL_FAILED = "installedfail";
	public static final String PINGBACK_ACTION_UNINSTALL_DONE = "uninstalled";
	public static final String PINGBACK_ACTION_UNINSTALL_FAILED = "uninstallfail";
	public static final String PINGBACK_ACTION_START_INSTALL = "install";
	public static final String PINGBACK_ACTION_UNINSTALL = "uninstall";
	public static final String PINGBACK_ACTION_START_UPDATE = "startupdate";
	public static final String PINGBACK_ACTION_UPDATE_DONE = "updateend";
	public static final String PINGBACK_ACTION_UPDATE_FAILED = "updatefail";
	public static final String PINGBACK_ACTION_CLICK = "click";
	public static final String PINGBACK_ACTION_REMOVE = "dedonegame";
	
	public static final String RECOMMEND_PINGBACK_TYPE_CLICK = "recctplay20121226";
	public static final String RECOMMEND_PINGBACK_TYPE_SHOW = "showlizard20130613";
	
	/**
	 * The first-visit value is the digit 1, while the other two user actions are words.
	 */
	public static final String RECOMMEMD_PINGBACK_USERACT_FIRST_VISIT = "1";
	public static final String RECOMMEND_PINGBACK_USERACT_DOWNLOAD = "download";
	public static final String RECOMMEND_PINGBACK_USERACT_CLICK = "userclick";
	
	/**
	 * The t_ prefix marks TV areas and m_ the mobile ones below, with matching suffixes per area
	 * kind.
	 */
	public static final String RECOMMEND_AREA_GUEST_YOU_LIKE_TV = "t_orange";
	public static final String RECOMMEND_AREA_TOP_TV = "t_apple";
	public static final String RECOMMEND_AREA_HOME_TV = "t_watermelon";
	
	public static final String RECOMMEND_AREA_GUEST_YOU_LIKE_MOBILE = "m_orange";
	public static final String RECOMMEND_AREA_TOP_MOBILE = "m_apple";
	public static final String RECOMMEND_AREA_HOME_MOBILE = "m_watermelon";
	
	/**
	 * Rating levels encoded as the strings 0 to 3.
	 */
	public static final String RECOMMEND_RATING_GENERAL = "0";
	public static final String RECOMMEND_RATING_CHILDREN_PROCTECTED = "1";
	public static final String RECOMMEND_RATING_PARENT_GUIDED = "2";
	public static final String RECOMMEND_RATING_ADULT = "3";
	
	public static final String QIYU_ENDPOINT = "http://portal.example";
	
	public static final String USERGAME_ENDPOINT = "http://usergame.example/services";
	
	/**
	 * All types is null rather than a code, so callers passing it must allow a null type; the
	 * other two types are digit strings.
	 */
	public static final String USERGAME_APP_TYPE_ALL = null;
	public static final String USERGAME_APP_TYPE_GAME = "1";
	public static final String USERGAME_APP_TYPE_APP = "2";
	
	public static final String USERGAME_RETURN_ALL = "1";
	
	public static final String USERGAME_ORDER_ASC = "asc";
	public static final String USERGAME_ORDER_DESC = "desc";
	
	public static final String USERGAME_SORT_BY_INSTALL_TIME = "installTime";
	public static final String USERGAME_SORT_BY_LOGIN_TIME = "lastLoginTime";
	public static final String USERGAME_SORT_BY_DREDIT = "credit";
	
	/**
	 * The TV platform code is 9 here and in SEARCH_PLATFORM_ANDROID_TV_APP, but 5201 in the 3.0
	 * pingback set.
	 */
	public static final String USERGAME_PLATFORM_TV = "9";
	
	public static final String USERGAME_OPERATION_DOWNLOAD = "1";
	public static final String USERGAME_OPERATION_INSTALL = "2";
	public static final String USERGAME_OPERATION_UNINSTALL = "3";
	public static final String USERGAME_OPERATION_LAUNCH = "4";
	
	/**
	 * Built once at class load: only the prefix when Build.PRODUCT is null or empty, otherwise
	 * prefix, underscore and product; for example, product x1 gives jdtv_x1.
	 */
	public static final String TV_CHANNEL_ID_JDTV = "jdtv" + (Build.PRODUCT != null && !Build.PRODUCT.isEmpty() ? "_" + Build.PRODUCT : "");
	public static final String TV_CHANNEL_ID_GITV = "gitv" + (Build.PRODUCT != null && !Build.PRODUCT.isEmpty() ? "_" + Build.PRODUCT : "");
	public static final String TV_CHANNEL_ID_QYTV = "qytv" + (Build.PRODUCT != null && !Build.PRODUCT.isEmpty() ? "_" + Build.PRODUCT : "");
	
	public static final String TV_RCV_APP_ENDPOINT = "http://rcv.example";
	public static final String TYPE_TV_SUCC_RCV = "20";
	public static final String BSTP_TV_SUCC_RCV = "21_yunrcv";
	public static final String BLOCK_TV_SUCC_RCV = "14101611_rcv";

	public static final String LONGYUAN_ENDPOINT = "http://msg.video.example";
	
	public static final String LONGYUAN4_ENDPOINT = "http://msg.example";
	
	public static final String SEARCH_PLATFORM_ANDROID_PHONE_APP = "7";
	public static final String SEARCH_PLATFORM_ANDROID_PAD_APP = "5";
	public static final String SEARCH_PLATFORM_ANDROID_TV_APP = "9";
	
	/**
	 * Three code sets for pingback 4.0, named PF, P1 and P. PF and P1 share the values 201 and
	 * 202, so a value only has meaning together with its set.
	 */
	public static final String PINGBACK_4_0_PF_IQIYI_PC = "1";
	public static final String PINGBACK_4_0_PF_IQIYI_MOBILE = "2";
	public static final String PINGBACK_4_0_PF_IQIYI_TV = "3";
	
	public static final String PINGBACK_4_0_PF_PPS_PC = "201";
	public static final String PINGBACK_4_0_PF_PPS_MOBILE = "202";
	public static final String PINGBACK_4_0_PF_PPS_TV = "203";
	
	public static final String PINGBACK_4_0_P1_PHONE_HTML5 = "201";
	public static final String PINGBACK_4_0_P1_TABLET_HTML5 = "202";
	public static final String PINGBACK_4_0_P1_ANDROID_PHONE_APP = "222";
	public static final String PINGBACK_4_0_P1_ANDROID_TABLET_APP = "212";
	public static final String PINGBACK_4_0_P1_ANDROID_TV_APP = "312";
	
	public static final String PINGBACK_4_0_P_PC_WEB = "10";
	public static final String PINGBACK_4_0_P_MOBILE_WEB = "20";
	public static final String PINGBACK_4_0_P_PC_APP = "11";
	public static final String PINGBACK_4_0_P_PHONE_APP = "22";
	public static final String PINGBACK_4_0_P_TABLET_APP = "21";
	public static final String PINGBACK_4_0_P_TV_APP = "31";
	public static final String PINGBACK_4_0_P_TV_WEB = "30";
	
	private Constants() {
		// Prevent instantiation of this class
	}
}
