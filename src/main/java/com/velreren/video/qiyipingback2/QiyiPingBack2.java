/*
 * Collects client analytics events through one shared instance. Each event method stamps the
 * current time and passes a fixed integer, an event name and the caller's string arguments to a
 * single PingbackDispatcher. Shared settings live in static fields of PingbackConfig: the init
 * overloads and setters fill them, and PingbackUtils.setCommonParams rebuilds
 * PingbackConfig.commonParams from them. Some setters write config on the calling thread, while
 * others queue the write on the dispatcher's executor, so those changes apply only once the queued
 * task runs; init is expected before events are sent.
 */
package com.velreren.video.qiyipingback2;

import android.content.Context;
import android.util.Log;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class QiyiPingBack2
{
	/**
	 * Used only by getNoSmoothUrl; the constructor sets it, and errorApp recreates it if it is
	 * ever null.
	 */
	private PingbackApi pingbackApi = null;
	/**
	 * Every event method, every queued setter and clearThread go through this one dispatcher, so
	 * they all share its executor and delay setting.
	 */
	private PingbackDispatcher dispatcher = new PingbackDispatcher();
	/**
	 * Created eagerly by the static initializer, so get() normally returns this object straight
	 * away, and the private constructor keeps this the only instance made here.
	 */
	private static QiyiPingBack2 instance = new QiyiPingBack2();

	private QiyiPingBack2()
	{
		pingbackApi = new PingbackApi();
	}

	public static QiyiPingBack2 get()
	{
		// Nothing in this class sets instance back to null, so this branch runs only if the static
		// initializer has not assigned it yet.
		if (instance == null)
		{
			instance = new QiyiPingBack2();
		}
		return instance;
	}

	/** auth信息收集 */
	public void authAPP(String... args)
	{
		// Unlike startupAPP and similar methods, auth rebuilds the common parameters every time,
		// so an auth event picks up any config changed since the last rebuild.
		PingbackUtils.setCommonParams();
		dispatcher.dispatch(System.currentTimeMillis(), 1, "auth", args);
	}

	/** startup信息收集 */
	public void startupAPP(String... args)
	{
		// Rebuilds only when commonParams is still empty. This covers callers that used an init
		// overload without setCommonParams, such as the six-argument init, and then send startup
		// first.
		if (PingbackConfig.commonParams.equals(""))
		{
			PingbackUtils.setCommonParams();
		}
		dispatcher.dispatch(System.currentTimeMillis(), 2, "startup", args);
	}

	/** environment信息收集 */
	public void environmentAPP(String... args)
	{
		if (PingbackConfig.commonParams.equals(""))
		{
			PingbackUtils.setCommonParams();
		}
		dispatcher.dispatch(System.currentTimeMillis(), 0, "environment", args);
	}

	/** exit信息收集 */
	public void exitAPP(String... args)
	{
		// No rebuild check here, so if commonParams was never built, the exit event goes out with
		// whatever commonParams holds.
		dispatcher.dispatch(System.currentTimeMillis(), 0, "exitApp", args);
	}

	/** 构建播放器的信息收集 */
	public void buildPlayer(String... args)
	{
		if (PingbackConfig.commonParams.equals(""))
		{
			PingbackUtils.setCommonParams();
		}
		dispatcher.dispatch(System.currentTimeMillis(), 20, "buildPlayer", args);
	}

	/** 初始化播放器信息收集 */
	public void initPlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 27, "init", args);
	}

	/** 准备播放信息收集 */
	public void prepareMovie(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 21, "prepareMovie", args);
	}

	/** 片头播放开始信息收集 */
	public void startAd(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 23, "startAd", args);
	}

	/** 片头播放结束信息收集 */
	public void endAd(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 23, "endAd", args);
	}

	/** 开始播放主内容信息收集 */
	public void startPlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 29, "startPlay", args);
	}

	/** 播放中的timing信息收集 */
	public void playingPlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 26, "timing", args);
	}

	/** 片中播放开始信息收集 */
	public void startMidAd(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 20, "startMidAd", args);
	}

	/** 片中播放结束信息收集 */
	public void endMidAd(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 21, "endMidAd", args);
	}

	/** 启动爱奇艺片头信息收集 */
	public void startQiyiAd(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 20, "startQiyiAd", args);
	}

	/** 跳过爱奇艺片头信息收集 */
	public void skipQiyiAd(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 15, "skipQiyiAd", args);
	}

	/** getNoSmooth信息收集 */
	public void nosmoothPlayer(String... args)
	{
		// The no-smooth event is handed to the dispatcher first; the two IPs are cleared
		// afterwards, and setUserIp and setDispip must be called again before they are set anew.
		dispatcher.dispatch(System.currentTimeMillis(), 21, "noSmooth", args);
		PingbackConfig.userIp = "";
		PingbackConfig.dispip = "";
	}

	/** 播放结束 */
	public void endPlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 22, "end", args);
	}

	/** 退出播放器信息收集 */
	public void stopPlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 23, "stop", args);
	}

	/** 拖动播放的信息收集 */
	public void seekPlaying(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 17, "sendSeek", args);
	}

	/** 码流选择的信息收集 */
	public void changeStream(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 17, "changeStream", args);
	}

	/** 暂停播放的信息收集 */
	public void pausePlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 13, "pausePlayer", args);
	}

	/** 继续播放的信息收集 */
	public void resumePlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 13, "resumePlayer", args);
	}

	/** 手机连接TV的信息收集 */
	public void phoneConnection(String... args)
	{
		if (PingbackConfig.commonParams.equals(""))
		{
			PingbackUtils.setCommonParams();
		}
		dispatcher.dispatch(System.currentTimeMillis(), 0, "phoneConnection", args);
	}

	/** 手机遥控TV的信息收集 */
	public void phoneControl(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 1, "phoneControl", args);
	}

	/** 播放错误的信息收集 */
	public void errorPlaying(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 24, "sendPlayerError", args);
	}

	/** 剧集播放错误的信息收集 */
	public void errorEpisode(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 6, "sendPlayerErrorEpisode", args);
	}

	/** App错误的信息收集 */
	public void errorApp(String... args)
	{
		if (pingbackApi == null)
		{
			pingbackApi = new PingbackApi();
		}
		// The event name sent here is "sendErrorO", while error() below sends "sendError" with the
		// same integer.
		dispatcher.dispatch(System.currentTimeMillis(), 3, "sendErrorO", args);
	}

	/** App错误的信息收集 */
	public void error(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 3, "sendError", args);
	}

	/** Add Download Task信息收集 */
	public void addOfflineTask(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 5, "offlineTask", args);
	}

	/** Suggest信息收集 */
	public void Suggest(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 10, "Suggest", args);
	}

	/** 返回搜索数据信息收集 */
	public void requestSearch(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 11, "requestSuggestSearch", args);
	}

	/** 搜索点击演员信息收集 */
	public void searchActor(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 0, "searchActor", args);
	}

	/** 搜索影片信息收集 */
	public void searchMovie(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 0, "searchMovie", args);
	}

	/** 选择推荐词信息收集 */
	public void searchResultSelectedSuggest(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 10, "searchResultSelectedSuggest", args);
	}

	/** 搜索结果点击热词信息收集 */
	public void searchResultSelectedHot(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 10, "searchResultSelectedHot", args);
	}

	/** 搜索结果历史热词信息收集 */
	public void searchResultSelectedHistory(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 10, "searchResultSelectedHistory", args);
	}

	/** 搜索界面推荐片源点击信息收集 */
	public void searchResultSelected(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 11, "searchResultSelected", args);
	}

	/** 多级点击信息收集 */
	public void multistageClick(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 3, "multistageClick", args);
	}

	/** 多级结果点击信息收集 */
	public void multistageResultClickByPos(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 6, "multistageResultClick", args);
	}

	/** 多级返回结果信息收集 */
	public void multistageQuest(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 8, "multistageRequest", args);
	}

	/** 猜你喜欢展示信息收集 */
	public void guessYourLikeShow(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 8, "guessYourLikeShow", args);
	}

	/** 猜你喜欢点击信息收集 */
	public void guessYourLikeClick(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 10, "guessYourLikeClick", args);
	}

	/** 猜你喜欢继续展示信息收集 */
	public void guessYourLikeContinue(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 10, "guessYourLikeContinue", args);
	}

	/** 初始化影剧的信息收集 */
	public void initMovie(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 5, "initMovie", args);
	}

	/** 展示影剧的信息收集 */
	public void displayMovie(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 11, "displayMovie", args);
	}

	/** 点击影剧的信息收集 */
	public void clickMovie(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 11, "clickMovie", args);
	}

	/** 每日资讯推送显示事件 */
	public void dailyInfoShow(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 8, "dailyInfoShow", args);
	}

	/** 每日资讯推送点击事件 */
	public void dailyInfoClick(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 9, "dailyInfoClick", args);
	}

	/** 新版展示页面点击事件 */
	public void pageClick(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 45, "pageClick", args);
	}

	/** 登录成功信息收集 */
	public void loginEvent(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 3, "loginEvent", args);
	}

	/** 新版页面展示事件 */
	public void pageShow(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 41, "pageShow", args);
	}

	/** jumpAd信息收集 */
	public void jumpAd(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 2, "jumpAd", args);
	}

	/** app接收到后台消息，信息收集 */
	public void receiveMessage(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 4, "receiveMessage", args);
	}

	/** 下载图片超时失败事件信息收集 */
	public void downloadPicFail(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 8, "downloadPicTimeout", args);
	}

	/** 请求categorylist接口的信息收集事件 */
	public void getCategoryListDailyInfo(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 1, "getCategoryListDailyInfo", args);
	}

	/** 请求categorylist接口的success信息收集事件 */
	public void getCategoryListSuccessDailyInfo(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 2, "getCategoryListSuccessDailyInfo", args);
	}

	/** 每日资讯获取到第一个栏目数据的信息收集事件 */
	public void getFirstDataDailyInfo(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 3, "getFirstListContentDailyInfo", args);
	}

	/** 退出每日资讯的信息收集 */
	public void exitDailyInfo(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 1, "exitDailyInfo", args);
	}

	/** 每日资讯获取数据错误的信息收集事件 */
	public void getDataErrorDailyInfo(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 3, "getDataErrorDailyInfo", args);
	}

	/** 网络诊断的结果信息收集事件 */
	public void netDocResult(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 2, "netDocResult", args);
	}

	/** 支付成功信息收集 */
	public void paySuccess(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 7, "paySuccess", args);
	}

	/** 返回支付码信息收集 */
	public void payCode(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 4, "payCode", args);
	}

	/** 日志上传信息收集 */
	public void uploadFeedback(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 6, "uploadFeedback", args);
	}

	/** 数据请求信息收集 */
	public void dataRequest(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 14, "dataRequest", args);
	}

	/** 初始化页面信息收集 */
	public void initPage(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 5, "initPage", args);
	}

	/** 加载页面信息收集 */
	public void loadPage(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 4, "loadPage", args);
	}

	/** 离开页面信息收集 */
	public void exitPage(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 9, "exitPage", args);
	}

	/** 缓冲播放信息收集 */
	public void playerLoading(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 19, "playerLoading", args);
	}

	/** 中断播放信息收集 */
	public void breakPlayer(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 30, "breakoffPlayer", args);
	}

	/** 加载插件信息收集 */
	public void loadingPlugin(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 7, "loadingPlugin", args);
	}

	/**
	 * The event name dispatched is "sendTVAssistantPingback", not the method name;
	 * initPhonePingback is the matching init for this path.
	 */
	public void sendPhonePingback(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 1, "sendTVAssistantPingback", args);
	}

	/** vr接口 */
	public void sendVRPingback(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 1, "sendVRPingback", args);
	}

	/** 自定义的pingback */
	public void sendCustomT11(Map<String, String> map)
	{
		// One timestamp is taken before the loop, so the event time does not include the time
		// spent encoding values.
		long currentTime = System.currentTimeMillis();
		String extra = "";
		// A null or empty map still dispatches the event, with extra left as "".
		if (map != null && map.size() > 0) {
			for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
				// Only values go through urlEncode; keys are used as given. Order follows the
				// map's iteration order. Example: a map holding a="1" and b="x y" yields "&a=1&b="
				// plus the encoded "x y".
				extra += "&" + entry.getKey() + "=" + PingbackUtils.urlEncode(entry.getValue());
			}
		}
		// The whole query fragment is sent as a single argument rather than one argument per
		// entry.
		dispatcher.dispatch(currentTime, 1, "sendCustomT11", new String[] { extra });
	}

	/** 广告加载完成信息收集 */
	public void loadADFinish(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 3, "loadADFinish", args);
	}

	/** ExternalCall */
	public void externalCall(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 5, "externalCall", args);
	}

	/** CarouselChannel */
	public void carouselChannel(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 2, "carouselChannel", args);
	}

	public void pageShowH5(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 8, "pageShowH5", args);
	}

	public void pageClickH5(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 6, "pageClickH5", args);
	}

	public void paySuccessH5(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 8, "paySuccessH5", args);
	}

	public void errorH5(String... args)
	{
		dispatcher.dispatch(System.currentTimeMillis(), 3, "errorH5", args);
	}

	/**
	 * 设置账号类型
	 */
	public void setAccountType(final String accountType)
	{
		// The write runs on the dispatcher's executor instead of the caller's thread. Events
		// dispatched before the task runs can see the old account type.
		dispatcher.executor().execute(new Runnable(){

			@Override
			public void run()
			{
				Log.d("pingbacklog-set", "QiyiPingBack2.setAccountType is be used, hu = " + accountType);
				PingbackConfig.accountType = accountType;
			}

		});
	}

	/**
	 * 设置手机连接标志
	 */
	public void setPhoneContectFlag(final boolean flag)
	{
		dispatcher.executor().execute(new Runnable() {
			@Override
			public void run() {
				// Queued like setAccountType, so getPhoneContectFlag called right after this may
				// still return the previous value.
				PingbackConfig.phoneContectFlag = flag;
			}
		});
	}
	
	/**
	 * Reads the static field directly, with no wait for a pending setPhoneContectFlag task.
	 */
	public boolean getPhoneContectFlag() {
		return PingbackConfig.phoneContectFlag;
	} 

	/**
	 * 设置用户id
	 */
	public void setPassportId(String userId)
	{
		// Unlike the queued setters, this one writes userId and rebuilds commonParams on the
		// calling thread, so the new id is part of commonParams once this method returns.
		Log.d("pingbacklog-set", "QiyiPingBack2.setPassportId is be used, UserId = " + userId);
		PingbackConfig.userId = userId;
		PingbackUtils.setCommonParams();
	}

	/**
	 * 窗口是否开启
	 */
	public void setWindowDisableFlag(boolean isWindowEnable)
	{
		// An enabled window is stored as 0 and a disabled one as 1, matching init(PingbackInitParms).
		PingbackConfig.windowDisableFlag = isWindowEnable ? 0 : 1;
	}

	public String getNoSmoothUrl(String channelId, String ra, String tvid, String s1, String prv, String eventId,
			String playMode, String isWindow, String vvfrom)
	{
		// Delegates to PingbackApi and passes the nine arguments in the same order; no config is
		// read or changed here.
		return pingbackApi.getNoSmoothDefine(channelId, ra, tvid, s1, prv, eventId, playMode, isWindow, vvfrom);
	}

	/**
	 * A null list throws when iteration starts; an empty list returns "".
	 */
	public String getDocs(List<Album> alArray)
	{
		String str = "";
		for (Album album : alArray)
		{
			// Each album adds "doc_id,site,chnId;", so two albums give "d1,s1,c1;d2,s2,c2;" with a
			// trailing semicolon.
			str = str + album.doc_id + "," + album.site + "," + album.chnId + ";";
		}

		return str;
	}

	public String getUrlSearch(String baiduKey, String pageSize, String pageNum, String ctgName, String site)
	{
		// Values are concatenated without URL encoding, so a key holding '&' or '=' changes the
		// resulting query.
		return "key=" + baiduKey + "&pageSize=" + pageSize + "&pageNum=" + pageNum + "&ctgName=" + ctgName + "&site="
				+ site;
	}

	public String creatPlayerEventId()
	{
		// A random UUID has 36 characters with four hyphens; removing them leaves a 32-character
		// hex id.
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * Leaves pf, p, pSub, mac, userId and the window flag as they were, and does not rebuild
	 * commonParams; event methods that check for an empty commonParams rebuild it on first use.
	 */
	public void init(Context context, boolean isNewUser, String version, String vrsUUID, String p2, String deviceId)
	{
		PingbackConfig.context = context;
		PingbackConfig.isNewUser = isNewUser;
		PingbackConfig.version = version;
		PingbackConfig.vrsUUID = vrsUUID;
		PingbackConfig.extraParam = p2;
		PingbackConfig.deviceId = deviceId;
		PingbackConfig.chip = DeviceInfo.getChip();
	}

	/**
	 * Same as the six-argument init, but also sets pf, p and pSub unconditionally, so empty
	 * strings here overwrite earlier values.
	 */
	public void init(Context context, boolean isNewUser, String version, String vrsUUID, String p2, String deviceId,
			String pf, String p, String pSub)
	{
		PingbackConfig.context = context;
		PingbackConfig.isNewUser = isNewUser;
		PingbackConfig.version = version;
		PingbackConfig.vrsUUID = vrsUUID;
		PingbackConfig.extraParam = p2;
		PingbackConfig.deviceId = deviceId;
		PingbackConfig.pf = pf;
		PingbackConfig.p = p;
		PingbackConfig.pSub = pSub;
		PingbackConfig.chip = DeviceInfo.getChip();
	}

	/**
	 * Like the six-argument init, except extraParam gets a fixed value instead of a
	 * caller-supplied one.
	 */
	public void initPhonePingback(Context context, boolean isNewUser, String version, String vrsUUID, String deviceId)
	{
		PingbackConfig.context = context;
		PingbackConfig.isNewUser = isNewUser;
		PingbackConfig.version = version;
		PingbackConfig.vrsUUID = vrsUUID;
		PingbackConfig.extraParam = "2223";
		PingbackConfig.deviceId = deviceId;
		PingbackConfig.chip = DeviceInfo.getChip();
	}

	/**
	 * The fullest init: copies every field from parmObj and ends by rebuilding commonParams, so
	 * the events that follow carry the new values without a lazy rebuild.
	 */
	public void init(PingbackInitParms parmObj)
	{
		PingbackConfig.context = parmObj.ctx;
		PingbackConfig.isNewUser = parmObj.isNewUser;
		PingbackConfig.version = parmObj.version;
		PingbackConfig.vrsUUID = parmObj.vrsUUID;
		PingbackConfig.extraParam = parmObj.p2;
		PingbackConfig.deviceId = parmObj.deviceId;
		// Only an exact empty string keeps the existing pf; a null pf is not equal to "" and so
		// replaces it. The same rule applies to p and p1 below.
		if (!"".equals(parmObj.pf))
		{
			PingbackConfig.pf = parmObj.pf;
		}
		if (!"".equals(parmObj.p))
		{
			PingbackConfig.p = parmObj.p;
		}
		if (!"".equals(parmObj.p1))
		{
			PingbackConfig.pSub = parmObj.p1;
		}
		PingbackConfig.chip = DeviceInfo.getChip();
		PingbackConfig.mac = parmObj.mac;
		PingbackConfig.isSupport = parmObj.isSupport;
		PingbackConfig.anonymityId = parmObj.anonymityId;
		PingbackConfig.userId = parmObj.userId;
		// A true windowDisableFlag is stored as 1 and false as 0, the same encoding
		// setWindowDisableFlag uses.
		PingbackConfig.windowDisableFlag = parmObj.windowDisableFlag ? 1 : 0;
		// Must stay after all the assignments above, since the rebuild reads them.
		PingbackUtils.setCommonParams();
	}

	/**
	 * mac地址
	 */
	public void setMacAddress(String macAddress)
	{
		PingbackConfig.mac = macAddress;
	}

	/**
	 * RamMode
	 * 
	 * @param ramMode
	 *            0: lower 1: low 2: normal
	 */
	public void setRamMode(int ramMode)
	{
		Log.d("pingbacklog-set", "setRamMode=" + ramMode);
		// Values other than 0, 1 and 2 leave ramMode unchanged; commonParams is still rebuilt
		// below.
		switch (ramMode)
		{
			case 0:
				PingbackConfig.ramMode = "lower";
				break;
			case 1:
				PingbackConfig.ramMode = "low";
				break;
			case 2:
				PingbackConfig.ramMode = "normal";
				break;
			default:
				break;
		}
		// Rebuilds on the calling thread, so a valid ramMode is in commonParams when this returns.
		PingbackUtils.setCommonParams();
	}

	/**
	 * 设置是否支持银河统一的（Pingback）入库
	 */
	public void isSupportYinHePingback(final boolean isSupport)
	{
		// Queued on the executor like the other async setters, so events already queued before
		// this task can see the previous isSupport value.
		dispatcher.executor().execute(new Runnable(){

			@Override
			public void run()
			{
				PingbackConfig.isSupport = isSupport;
			}

		});
	}

	public void setDelaySendDuration(long delaySendDuration)
	{
		Log.d("pingbacklog-set", "setDelaySendDuration" + delaySendDuration);
		// Only passes the value on; how the delay is applied to sending is up to
		// PingbackDispatcher.
		dispatcher.setDelay(delaySendDuration);
	}

	public void setAnonymityId(String anonymityId)
	{
		PingbackConfig.anonymityId = anonymityId;
		Log.d("pingbacklog-set", "QiyiPingBack2.setAnonymityId is be used, mAnonymityId = "
				+ PingbackConfig.anonymityId);
	}
	
	/**
     * 获取芯片信息
     * 
     * @return String 芯片信息
     */
    public String getChip() {
        // Holds whatever DeviceInfo.getChip returned during the most recent init overload.
        return PingbackConfig.chip;
    }

    /**
     * 设置电视机型号
     */
    public void setMod(String mod) {
       // Sets the field only; commonParams is not rebuilt here.
       PingbackConfig.mod = mod;
    }
    
    public String getMod() {
    	return PingbackConfig.mod;
    }
    
    public String getTabSrc() {
    	return PingbackConfig.tabSrc;
    }
    
    public void setTabSrc(String src) {
    	PingbackConfig.tabSrc = src;
    	Log.d("pingbacklog-set", "QiyiPingBack2.setTabSrc is be used, src = " + src);
    }
    
    /**
     * 设置用户IP
     */
    public void setUserIp(String userIP) {
    	// nosmoothPlayer clears this field again after its event is dispatched.
    	PingbackConfig.userIp = userIP;
    }
    
    public String getUserIp() {
        return PingbackConfig.userIp;
    }
    
    /**
     * 设置下载服务器IP
     */
    public void setDispip(String disip) {
    	PingbackConfig.dispip = disip;
    }
    
    public String getDispip() {
        return PingbackConfig.dispip;
    }
    
    public void clearThread() {
    	Log.e("pingbacklog-set", "clearThread is be used");
    	// Delegates to the dispatcher; setter tasks queued earlier on its executor are subject to
    	// whatever clear does to that executor.
    	dispatcher.clear();
    }
    
    public void setDayModel() {
    	dispatcher.executor().execute(new Runnable(){
			@Override
			public void run() {
				// A plain text swap inside the built commonParams: it changes anything only if
				// "skinName=green" is present. An empty commonParams stays empty, and a later
				// setCommonParams rebuild replaces the result.
				PingbackConfig.commonParams = PingbackConfig.commonParams.replace("skinName=green", "skinName=skin1");
			}
		});
    }
    
    public void setNightModel() {
    	dispatcher.executor().execute(new Runnable(){
			@Override
			public void run() {
				// The reverse swap of setDayModel; "skinName=skin1" becomes "skinName=green" only
				// where it already appears.
				PingbackConfig.commonParams = PingbackConfig.commonParams.replace("skinName=skin1", "skinName=green");
			}
		});
    }
    
    public void setVipAct(final String act) {
    	dispatcher.executor().execute(new Runnable(){
			@Override
			public void run() {
				// Queued, so a vipAct change is not visible to code that reads the field before
				// this task runs.
				PingbackConfig.vipAct = act;
			}
		});
    }
    
    public void setExternalCallParms(final String entermode, final String channel) {
    	dispatcher.executor().execute(new Runnable(){
			@Override
			public void run() {
				Log.e("pingbacklog-set", "setExternalCallParms has be used, entermode = " + entermode + ", channel = " + channel);
				// Both fields are set before the rebuild inside the same task, so the rebuilt
				// commonParams holds the new mode and channel together.
				PingbackConfig.enterMode = entermode;
				PingbackConfig.channel = channel;
				PingbackUtils.setCommonParams();
			}
		});
    }
    
}
