/*
 * Wraps a native network-diagnosis library as a process-wide singleton. The two native libraries
 * are loaded once in a static block whose failures are only printed, so a missing library only
 * shows up on the first native call. Each synchronized public method forwards to one native method
 * and turns a false or unexpected result into an exception; the exception texts treat that as a
 * call made before initNetDoctor. The callback given at init is kept in mCallback, cleared by a
 * successful release and reused by getVideoInfo2NetDoctor.
 */
package com.velreren.cdnlagreport;

import android.text.TextUtils;
import android.util.Log;

public class CDNLagReport {
	private static final String TAG = "CDNLagReport";
	private static CDNLagReport sInstance;
	private ICDNReportCallback mCallback;
	static {
		try {
			System.loadLibrary("netdoc");
			System.loadLibrary("iqiyi_netdetect");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors the integer status that native_StopCheckPlay returns; fromValue maps that number
	 * back to a constant.
	 */
	static enum CheckStatus {

		STATUS_IDEL                       (0),
		STATUS_INIT			              (1),
		STATUS_STARTCHECK                 (2),
		STATUS_CHECKFINISHED              (3);

		private CheckStatus(int value){
			this.value = value;
		}

		public static CheckStatus[] getAll() {
	        return ((CheckStatus[]) values().clone());
	    }

        public int getValue(){
        	return this.value;
        }

        /**
         * Linear search over all constants by their value; a number with no constant, e.g. 4,
         * gives null.
         */
        public static CheckStatus fromValue(int value){
            CheckStatus states[] = getAll();
            CheckStatus aobjArray[];
            int len = (aobjArray = states).length;
            for (int i = 0; i < len; i++) {
                CheckStatus statu = aobjArray[i];
                if (statu.getValue() == value){
                    return statu;
                }
            }
            return null;
        }

		private int value;
	}
	
	private native void native_InitNetDoctor(String uuid, String domainName, ICDNReportCallback callback);
	private native boolean native_StartCheckPlay(String urlContent, int checkPlayType, int playerPosition);
	private native int     native_StopCheckPlay();
	private native boolean native_ReleaseNetDoctor();
	private native boolean native_SendVideoInfo2NetDoctor(String videoInfo);
	

	private CDNLagReport() {

	}

	/**
	 * Creates the single instance on first use; synchronized so two threads cannot each create
	 * one.
	 */
	public static synchronized CDNLagReport instance() {
		if (sInstance == null) {
			sInstance = new CDNLagReport();
		}
		return sInstance;
	}

	/**
	 * 描述：  SDK初始化
	 * @param uuid,需要传入生成的uuid属性
	 * @param domainName,域名，可为NULL
	 * @param callback,回调接口
	 * @exception IllegalArgumentException,参数uuid为空，抛出异常
	 */
	public synchronized void initNetDoctor(String uuid, String domainName, ICDNReportCallback callback) throws IllegalArgumentException{

		// The callback is stored before the uuid check, so it stays set even when the call throws;
		// an empty domain name reaches native code as null.
		mCallback = callback;
		if (TextUtils.isEmpty(uuid)) {
			throw new IllegalArgumentException("uuid is null");
		}
		String realDomainName = TextUtils.isEmpty(domainName) ? null : domainName;
		native_InitNetDoctor(uuid, realDomainName, callback);
	}


	/**
	 * 描述：   SDK释放
	 */
	public synchronized void releaseNetDoctor() throws Exception {
		boolean flag = native_ReleaseNetDoctor();
		if (!flag) {
			throw new Exception("uninit before release");
		}
		// Cleared only after the native release succeeded, so a failed release keeps the callback.
		mCallback = null;
		
	} 

	/**
	 * 描述： SDK检测开始
	 * @param urlContent, String URL内容
	 * @param checkPlayType,CheckFileType自定义枚举，为传入的URL类型
	 * @param playerPosition, 卡顿时间点
	 * @exception IllegalArgumentException
	 */
	public synchronized void startCheckPlay(String urlContent, int checkPlayType, int playerPosition) throws IllegalArgumentException, IllegalStateException{

		if (TextUtils.isEmpty(urlContent)) {
			throw new IllegalArgumentException("urlContent is null");
		}

	    // Only the URL is checked here; type and position go to native code unchecked, and a false
	    // result becomes IllegalStateException.
	    boolean flag = native_StartCheckPlay(urlContent, checkPlayType, playerPosition);
		if (!flag) {
			throw new IllegalStateException("uninit before startCheckPlay");
		}
		
		
	}
	/*
	 * 描述：   SDK检测状态停止
	 */
	public synchronized void stopCheckPlay() throws Exception {
		int status = native_StopCheckPlay();
		// A status with no matching constant gives null here, and a switch on null throws
		// NullPointerException.
		CheckStatus currentStatus = CheckStatus.fromValue(status);

		switch (currentStatus) {
		// Falls through, so both idle and init throw: stopping is accepted only once a check has
		// started or finished.
		case STATUS_IDEL:

		case STATUS_INIT:
			throw new Exception("you didn't invoked startCheckPlay before stopCheckPlay");

		case STATUS_STARTCHECK:
			Log.i(TAG, "stopCheckPlay currentStatus = startCheck");
			break;

		case STATUS_CHECKFINISHED:
			Log.i(TAG, "stopCheckPlay currentStatus = checkFinished");
			break;

		default:
			break;
		}
	}
	
	public synchronized void sendVideoInfo2NetDoctor(String videoInfo) throws IllegalArgumentException, IllegalStateException{
		if (TextUtils.isEmpty(videoInfo)) {
			throw new IllegalArgumentException("info is null");
		}
		
		boolean flag = native_SendVideoInfo2NetDoctor(videoInfo);
		if (!flag) {
			throw new IllegalStateException("uninit before sendVideoInfo2NetDoctor");
		}
	}
	
	/**
	 * Not synchronized; it reads mCallback as it is at call time, which is null before init or
	 * after release, and hands it with the data and the player's name string to a new
	 * VideoInfoReporter that it starts.
	 */
	public void getVideoInfo2NetDoctor(LagVideoInfo lagVideoInfo, NetInfo netinfo, PlayerType playerType) {
		VideoInfoReporter seekDownLoader = new VideoInfoReporter(lagVideoInfo, netinfo, playerType.getName(), mCallback);
		seekDownLoader.start();
	}

}
