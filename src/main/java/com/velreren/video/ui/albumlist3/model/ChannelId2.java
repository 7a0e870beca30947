package com.velreren.video.ui.albumlist3.model;

/**长视频分频道ID**/
public interface ChannelId2 {
	/**娱乐*/
	int CHANNEL_ENTERTAINMENT   = 7;
	/**纪录片 3 **/
	int CHANNEL_DOCUMENT = 3;
	/**音乐  5**/
	int CHANNEL_MUSIC    = 5;
	/** 综艺6 **/
	int CHANNEL_VARIETY  = 6;
	/**花絮  10**/
	int CHANNEL_FLOWER   = 10;
	/**1080p  33**/
	int CHANNEL_1080P    = 33;
	/**体育 17**/
	int CHANNEL_SPORT    = 17;
	/**教育 12**/
	int CHANNEL_EDUCATION= 12;
    /**动漫\幽默笑话**/
    int CHANNEL_FUNNY    = 22;

    /**典藏  63 **/
    int CHANNEL_CINEMA= 63;
    /**汽车 **/
    int CHANNEL_CAR = 26;
    /**财经 **/
    int CHANNEL_FINNANCE = 24;
    /**生活 **/
    int CHANNEL_LIFE = 21;
    /** 服饰美容    13 **/
    int CHANNEL_FUSHION = 13;
    /** 旅游         **/
    int CHANNEL_TRAVEL = 9;
    /**
     * Interface fields are implicitly public static final constants and get inlined into callers,
     * so a changed value needs every user recompiled.
     */
    int CHANNEL_VARIETY2 = 61;
    int CHANNEL_7DAY = 10001;
    /**时尚**/
    int CHANNEL_FASHIONVARIETY = 14;
	/**长视频频道类型**/
	//普通
	int CHANNEL_TYPE_COMMON = 0;
	//话题
	int CHANNEL_TYPE_TOPIC = 1;
	//虚拟频道
	int CHANNEL_TYPE_VIRTUAL = 2;
}
