package com.velreren.video.sdk.constants;

/**
 * @Description：定义MPChannel使用的id。 
 */
public interface CONTENT_ID {
	/**
	 * 历史播放记录。
	 */
	public final static int HISTORY = 0;
	/**
	 * 7日更新。
	 */
	public final static int NEW_7_DAY = 1; 
	/**
	 * 每日资讯。
	 */
	public final static int DAILY_NEWS = 2; 
	/**
	 * 离线记录。
	 */
	public final static int OFFLINE = 3; 
	/**
	 * 账户记录。
	 */
	public final static int ACCOUNT = 4; 
	/**
	 * 收藏数据。
	 */
	public final static int FAVORITE = 5; 
	/**
	 * 一次性消息节目单，比如每日资讯。
	 */
	public final static int RECOMMEND_1 = 101; 
	/**
	 * 常驻消息节目单，如节日提醒。
	 */
	public final static int RECOMMEND_2 = 102; 
	/**
	 * 其它。
	 */
	public final static int RECOMMEND_3 = 103; 
	/**
	 * 其它。
	 */
	public final static int RECOMMEND_4 = 104; 
}
