/*
 * Shared constants for the push service: numeric result and service-state codes, action names
 * built on one service prefix, keys for extra values, MQTT QoS levels, server addresses and the
 * reconnect interval.
 */
package com.melvirex.pushservice.constants;

public class PushConstants {
    /**
     * Result codes are grouped by range: 1xxxx for network and service availability, 2xxxx for
     * client-side failures and 3xxxx for the server.
     */
    public static final int		ERROR_SUCCESS = 0;									//消息执行成功
    public static final int     ERROR_NETWORK_ERROR = 10001;						//网络错误
    public static final int		ERROR_SERVICE_NOT_AVAILABLE = 10002;				//服务没有运行
    public static final int		ERROR_UNKNOWN = 20001;								//未知错误
    public static final int		ERROR_UNSUPPORTED_ENCODING = 20002;					//编码异常
    public static final int		ERROR_MQTT_EXCEPTION = 20003;						//MQTTException
    public static final int		ERROR_SERVICE_NO_CONNECT = 20004;					//服务未连接
    public static final int 	ERROR_SERVER_INTERNAL_ERROR = 30600;				//服务器内部错误

    /* 服务状态 */
	public static final int SERVICE_DISCONNECT = 1001;								//断开连接
	public static final int SERVICE_RECONNECT = 1002;					     		//重连
    public static final int SERVICE_START = 1003; 										//启动服务
    public static final int SERVICE_STOP = 1004;									//停止服务
    public static final int USER_CLICK_PUSH = 1006; 									//通知栏推送点击事件
    public static final int SET_DEBUG_ON_OF = 1007; 								//设置调试模式开关


	/**
	 * This value, 1000, sits just below the 1001–1007 service-state codes, so it does not collide
	 * with any of them.
	 */
	public static final int MESSAGE_TYPE_PUSH =		1000;							//推送消息
    public static final String SERVICE_NAME = "PushService";


    /**
     * Each action is SERVICE_NAME plus a suffix, giving for example "PushService.START", so
     * renaming SERVICE_NAME changes every action string.
     */
    public static final String ACTION_START = SERVICE_NAME + ".START";		    	//start
	public static final String ACTION_STOP = SERVICE_NAME + ".STOP";		    	//stop
	public static final String ACTION_FORCE_STOP = SERVICE_NAME + ".FORCESTOP";		//forcestop
	public static final String ACTION_PING = SERVICE_NAME + ".PING";				//ping
	public static final String ACTION_PONG = SERVICE_NAME + ".PONG";				//pong
	public static final String ACTION_CONNECTIONLOST = SERVICE_NAME + ".CONNECTIONLOST";	//connectionLost
	public static final String ACTION_SET_KEEPALIVE = SERVICE_NAME + ".SETKEEPALIVE";		//setKeepAlive
	public static final String ACTION_SCHEDULE_CONNECT =	SERVICE_NAME + ".SCHEDULE_CONNECT";	//scheduleConnect
	public static final String ACTION_SCHEDULE_DISCONNECT =	SERVICE_NAME + ".SCHEDULE_DISCONNECT";	//scheduleDisconnect
	public static final String ACTION_PINGTIMER =	SERVICE_NAME + ".PINGTIMER";	//pingTimer


    /**
     * 5 * 60 * 1000 = 300000 ms, the same span as TRY_CONNECT_INTERVAL_MINUTE, so the two must be
     * changed together.
     */
    public static final long  TRY_CONNECT_INTERVAL = 5 * 60 * 1000;				//尝试重连的间隔
    public static final long  TRY_CONNECT_INTERVAL_MINUTE = 5;					//尝试重连的间隔

	public static final String EXTRA_BUNDLE_DATA = "bundleData";
	public static final String EXTRA_KEEP_ALIVE_TIMES = "keepAliveTimes";
	public static final String EXTRA_START_TIME = "startTime";
	public static final String EXTRA_MSG_TYPE = "msgtype";
	public static final String EXTRA_INFO = "info";
    public static final String EXTRA_ONE_HOST = "onehost";
    public static final String EXTRA_APP_VER = "appVer";
    public static final String EXTRA_DEBUG_MODE = "debug_mode";
    public static final String EXTRA_APP_PACKAGE_NAME = "package_name";
    public static final String EXTRA_TOPIC = "topic";

    /**
     * This is the fully qualified class name as plain text, so it must be edited by hand if that
     * class is moved or renamed.
     */
    public static final String SERVICE_CLASSNAME = "com.melvirex.pushservice.api.PushService";			//服务名称

	/**
	 * These follow the standard MQTT delivery levels: at most once, at least once and exactly
	 * once.
	 */
	public static final int MQTT_QOS_0 = 0;
	public static final int MQTT_QOS_1 = 1;
	public static final int MQTT_QOS_2 = 2;


    /** 服务地址 **/
    public static String SERVER_URL_1 = "http://push-one.example/apis/push/";
    public static String SERVER_URL_2 = "http://push-two.example/apis/push/";


    /**
     * The broker URLs are concatenated once, when the class is initialized, so assigning
     * SERVER_URL_1 or SERVER_URL_2 later does not update them.
     */
    public static String SERVER_GET_BROKERS_URL_1 = SERVER_URL_1+"get_brokers.action";
    public static String SERVER_GET_BROKERS_URL_2 = SERVER_URL_2+"get_brokers.action";
    public static final String PUSH_SERVICE_HOST_1 = "push-one.example";
    public static final String PUSH_SERVICE_HOST_2 = "push-two.example";

    public static final String PLATFORM_TYPE = "24";
    /**
     * ISO-8859-1 maps each of the 256 byte values to exactly one char, so bytes survive a round
     * trip through a String.
     */
    public static final String CHARACTER_CODE = "ISO-8859-1";

}
