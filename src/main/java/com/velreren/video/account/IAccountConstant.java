/*
 * Shared constants for the account screens: display settings, bundle and intent keys, the fragment
 * tags that showFragment switches on, and from_tag values for where the page was opened from.
 */
package com.velreren.video.account;

public interface IAccountConstant {
    String SHORT_PASS="00:00:5E:00:53:00";
	String   LOGIN_QUICK_MARK = "示例TV版";
	
	   // cursor minimum interval;
	 long  CURSOR_INTERVAL = 650;
	 
	 int  LOGIN_TEXT_COLOR_FOCUS = 0xFFF1F1F1;
	 
	 int  LOGIN_TEXT_COLOR_NORMAL = 0xFF999999;
	 
	//  view scale 
	 float VIEW_SCALE_MIN = 1.02f;
	 float VIEW_SCALE_NORMAL = 1.1f;
		 
	  // account  boundle  key
	 String KEY_ACCOUNT_BOUNDLE = "account";
	  
	  String  KEY_FRAGMENT_TAG = "from_fragment";
	  int  TAG_LOGIN_COMPLETED_FRAGMENT = 0;
	  int  TAG_LOGIN_OR_REGISTER_FRAGMENT = 1;
	  int  TAG_LOGIN_FRAGMENT = 2;
	  int  TAG_REGISTER_FRAGMENT = 3;
	  int  TAG_THIRDLOGIN_FRAGMENT = 4;
	  /**
	   * Fragment tags and from_tag values are separate sets, so TAG_FROM_ACTIVATE shares the value
	   * 4 with TAG_THIRDLOGIN_FRAGMENT.
	   */
	  int  TAG_FROM_ACTIVATE = 4;
	  int  TAG_FROM_ALBUM = 1;
	  int  TAG_FROM_PLAYER = 2;
	  int  TAG_FROM_PAY =5;
	  int  TAG_FROM_COLLECT = 3;
	  int TAG_FROM_HISTORY_LOGIN = 6;
	  int TAG_FROM_HISTORY_REGISTER = 7;
	  /**
	   * Bundle key whose value BACK_FROM_THIRD_LOGIN (3) makes showFragment build the third-party
	   * login fragment.
	   */
	  String BACK_FROM = "backfrom";
	  int  BACK_FROM_THIRD_LOGIN = 3;
}
