package com.velreren.video.watchtrack;

import com.velreren.video.project.Project;

/**
 * Extra keys for the watch-track broadcasts. Receivers see these exact strings. APPPACKAGENAME is
 * read from the project config when this class loads. Positions under CURRENTPOSITION are in
 * milliseconds, while BaseVideoInfo holds seconds.
 */
public class WatchTrackConstants {
	/**应用启动类型<br>
	 * 可取值：<br>
	 * "broadcast"<br>
	 * */
	public static final String STARTUPMODE_KEY 	= "startUpMode";
	
	/**"broadcast"<br>*/
	public static final String STARTUPMODE_VALUE	= "broadcast";

	/**合集id<br>
	 * 获取唯一视频id， 可以为空<br>
	 * */ 
	public static final String VIDEOID 			= "videoId";
	
	/**合集名称<br>
	 * 合集名称， 可以为空<br>
	 * */		
	public static final String VIDEONAME 		= "videoName";

	/**合集图片<br>
	 * 可以为空<br>
	 * */		
	public static final String VIDEOIMGURL 		= "videoImgUrl";

	/**单个电影id<br>
	 * 单个电影id， 可以为空<br>
	 * */	
	public static final String EPISODEID 		= "episodeId";

	/**单个电影名称<br>
	 * 和videoName相同<br>
	 * */		
	public static final String EPISODENAME 		= "episodeName";

	/**总集数<br>
	 * 电视剧或者网络剧时<br>
	 * */			
	public static final String EPISODECOUNT 	= "episodeCount";	
	
	/**播放视频进度<br>
	 * 播放视频进度<br>
	 * 单位：毫秒<br>
	 * */			
	public static final String CURRENTPOSITION 	= "currentPosition";
	
	/**时长<br>
	 * 时长， 可以为空 <br>
	 * */		
	public static final String DURATION 		= "duration";
	
	/**频道id<br>
	 * 频道id， 可以为空 <br>
	 * */	
	public static final String CHNID 			= "chnId";

	/**
	 * 发送Intent时添加上参数android.content.Intent#FLAG_INCLUDE_STOPPED_PACKAGES
	 * 接收广播时会增加参数srcApp.<br>
	 * */
	public static final String ARCAPP = "srcApp";
	
	/**
	 * 视频播放命令，json格式<br>
	 * */
	public static final String CMDINFO = "cmdInfo";
	
	/**
	 * 视频播放命令的中的Key<br>
	 * */
	public static final String CMDSTRING = "cmdstring";
	
	/**
	 * 应用包名<br>
	 * */
	public static final String APPPACKAGENAME = Project.get().getConfig().getPackageName();
	
	/**
	 * Livetv中的数据标识的类型<br>
	 * */
	public static final String IDENTIFIERTYPE = "identifierType";
	
	public static final String ALBUMID = "albumId";
	
}
