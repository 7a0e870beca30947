package com.velreren.video.ui.albumlist3.model;

/**
 * Append new kinds at the end; reordering shifts the ordinal() values of later kinds.
 */
public enum ErrorKind {

	NO_RESULT,
	/**无内容 且无二级菜单**/
	NO_RESULT_AND_NO_MENU,

	NET_ERROR, 
	/**无播放历史**/
	NO_PLAYHISTORY, 
	/**无播放1历史**/
	NO_PLAYHISTORY1, 
	/**账户数据错误**/
	ACCOUNT_ERROR, 
	/** 收藏结果为空 **/
	NO_FAVOURITE_RESULT,
	/** 离线结果为空 **/
	NO_OFFLINE_RESULT, 
	
	//扫码看功能
	SHOW_QR
	
	
	
	
}
