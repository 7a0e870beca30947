/*
 * Path constants. The /.pps entries fit together as directory and file (PUBLIC_DIR holds the two
 * public .log files, LOGCAT_DIR holds LOGCAT_PATH). PPS_DATABASE and PPS_SHARED_PREFS are absolute
 * app-data paths built from PACKAGE_NAME.
 */
package tv.pps.bi.pps;

public class PPSGlobal {
	public final static String GLOBAL_CONFIG_PATH = "/.pps/debug/public/config.log"; 		//客户端配置统计信息路径
	public final static String GLOBALE_PUBLIC_PATH = "/.pps/debug/public/public.log";       //卡片数据监禁也和播放器统计模块信息路径
	public final static String PACKAGE_NAME = "tv.pps.mobile";		 	//包名
	public final static String PPS_DIR = "/.pps/debug";               //PPS缓存目录
	public final static String LOGCAT_DIR = "/.pps/log";			      //日志目录
	public final static String LOGCAT_PATH = "/.pps/log/ppslog.log";  //统计日志路径
	/**
	 * Both this value and PPS_SHARED_PREFS follow PACKAGE_NAME, so changing the package name moves
	 * both directories.
	 */
	public final static String PPS_DATABASE = "/data/data/" + PACKAGE_NAME + "/databases";       // 数据库目录
	public final static String DATABASE_DIR = "/.pps/debug/database";         //数据库缓存目录
	public final static String PPS_SHARED_PREFS = "/data/data/" + PACKAGE_NAME + "/shared_prefs"; // shared_prefs目录
	public final static String SHARED_PREFS_DIR = "/.pps/debug/shared_prefs";              // 缓存shared_prefs目录
	public final static String PUBLIC_DIR = "/.pps/debug/public";            //公共目录
	public final static String DOWNLOAD_DIR = "/.pps/debug/download";          //下载目录
}
