/*
 * Sends a periodic keep-alive request for the video being played, on a dedicated background
 * thread. init must run first: it reads the cookie, picks the push or common request from the
 * video's provider, and builds the thread whose handler re-runs startHeartbeat2 on each delayed
 * message. start3 asks the server for an interval asynchronously and sends the first beat at once;
 * each beat then schedules the next one after heartbeatInterval. pause2 and resume toggle the
 * shared paused flag and the pending message, while stop3 drops the handler and quits the thread,
 * so beats stop being rescheduled until init builds a new one.
 */
package com.velreren.video.player.lib2.app;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.velreren.report.LogRecord;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.type.PlatformType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.PushVideoHelper;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultKeepaliveInterval;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.utils.LogUtils;

/**
 * 播放器操作心跳工具类.<BR>
 */
public final class PlayerHeartbeat {
	private static final String TAG = "Player/Lib/App/PlayerHeartbeat";

	private SourceType sourceType;
	private String cookie;

	/**
	 * Milliseconds between beats; init resets it to 30000 and the keep-alive interval callback may
	 * overwrite it later.
	 */
	int heartbeatInterval; // 心跳间隔，默认值为30*1000
	/**
	 * Checked again inside handleMessage, so a message already dispatched when pause2 runs sends
	 * nothing.
	 */
	private boolean paused;

	private IBasicVideo basicVideo;

	private IPlayerLibProfile playerProfile;

	private Handler handler;
	private HandlerThread handlerThread;

	/**
	 * Lazily created single instance shared by all callers of getInstance.
	 */
	private static PlayerHeartbeat instance;

	private PlayerHeartbeat() {
	}

	public synchronized static PlayerHeartbeat getInstance() {
		if (instance == null) {
			instance = new PlayerHeartbeat();
		}

		return instance;
	}

	/**
	 * 初始化必要的参数.<BR>
	 * 
	 * @param context 上下文
	 * @param basicVideo 当前播放的视频
	 * @param playerProfile 播放器配置信息
	 */
	public final void init(Context context, IBasicVideo basicVideo, IPlayerLibProfile playerProfile) {
		this.playerProfile = playerProfile;
		// The cookie is read once here and reused by every interval and keep-alive request until
		// the next init.
		cookie = this.playerProfile.getCookie(context);
		heartbeatInterval = 30 * 1000;
		this.basicVideo = basicVideo;

		IVideoProvider provider = basicVideo != null ? basicVideo.getProvider() : null;
		// A null video or provider falls back to COMMON, so only a video with a push provider
		// takes the push branch.
		sourceType = provider != null ? provider.getSourceType() : SourceType.COMMON;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "PlayerHeartbeat.<init>: sourcetype=" + sourceType);
		}

		// Each init starts a new looper thread.
		handlerThread = new HandlerThread("player-heartbeat");
		handlerThread.start();

		handler = new Handler(handlerThread.getLooper()) {

			@Override
			public void handleMessage(Message msg) {
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "handleMessage(" + msg + ")");
				}
				switch (msg.what) {
				case MSG_SEND_HEARTBEAT:
					if (!paused) {
						startHeartbeat2();
					}
					break;
				}
			}

		};
	}

	public final boolean isPaused() {
		return paused;
	}

	/**
	 * 开始心跳.<BR>
	 * 设置为不停循环，间隔为{@link #heartbeatInterval}
	 */
	public final void start3() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "start()");
		}
		// The interval arrives asynchronously, so the first beat below is usually scheduled with
		// the interval current at that moment, and the server value applies from a later beat.
		UserHelper.keepAliveInterval.call(new IVrsCallback<ApiResultKeepaliveInterval>() {

			@Override
			public void onSuccess(ApiResultKeepaliveInterval result) {
				if (result == null || result.data == null) {
					// A missing result or data falls back to 30 s; onException leaves the current
					// interval unchanged.
					heartbeatInterval = 30 * 1000;
				} else {
					// The server value is in seconds, so 45 becomes 45000 ms.
					heartbeatInterval = result.data.interval * 1000;
				}

				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "get keepAliveInterval onSuccess + ( interval=" + heartbeatInterval + ")");
				}
			}

			@Override
			public void onException(ApiException e) {
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "getHeartbeatInterval onException");
				}
			}

		}, cookie);

		// Sends one beat right away, which also arms the repeating delayed message.
		startHeartbeat2();
	}

	/**
	 * 使当前心跳暂停
	 */
	public final void pause2() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "pause()");
		}
		// Drops the pending beat so none is queued while paused.
		handler.removeMessages(MSG_SEND_HEARTBEAT);
		paused = true;
	}

	/**
	 * 启动暂停的心跳
	 */
	public final void resume() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "reStrat()");
		}
		paused = false;

		// Resuming sends a beat immediately instead of waiting out the rest of the old interval.
		startHeartbeat2();
	}

	/**
	 * 停止心跳.<BR>
	 */
	public final void stop3() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "stop()");
		}
		stopHeartbeat2();
	}

	/**
	 * 启动心跳.<BR>
	 */
	private synchronized void startHeartbeat2() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "startHeartbeat()");
		}

		// Only a video with a push provider reaches the push branch; the common beat of a null
		// video sends no tv id.
		if (sourceType == SourceType.PUSH) {
			PlatformType platformtype = playerProfile.getApiPlatformType();

			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "sendHeartBeat(push): platformtype=" + platformtype);
			}

			// 推送视频播放心跳信息
			PushVideoHelper.keepAlivePushVideo.call(new IVrsCallback<ApiResult>() {

				@Override
				public void onSuccess(ApiResult result) {
					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "sendHeartbeat(push) onSuccess");
					}
					LogRecord.d(TAG, "sendHeartbeat(push) onSuccess");
				}

				@Override
				public void onException(ApiException e) {
					if (LogUtils.mIsDebug) {
						LogUtils.w(TAG, "sendHeartbeat(push) onException:", e);
					}
					LogRecord.w(TAG, "sendHeartbeat(push) onException:", e);
				}

			}, playerProfile.getApiPlatformType(), cookie, TVApi.getTVApiProperty().getPassportDeviceId(),
					basicVideo.getTvId());
		} else {
			// 通用性播放心跳
			UserHelper.keepAlive.call(new IVrsCallback<ApiResult>() {

				@Override
				public void onSuccess(ApiResult result) {
					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "sendHeartbeat onSuccess");
					}
					LogRecord.d(TAG, "sendHeartbeat onSuccess");
				}

				@Override
				public void onException(ApiException e) {
					if (LogUtils.mIsDebug) {
						LogUtils.w(TAG, "sendHeartbeat onException:", e);
					}
					LogRecord.w(TAG, "sendHeartbeat onException:", e);
				}

			}, cookie, TVApi.getTVApiProperty().getPassportDeviceId(), basicVideo != null ? basicVideo.getTvId() : null);
		}

		// The handler is null after stop3, so a beat sent then is not rescheduled.
		if (handler != null) {
			// Clearing first keeps at most one pending beat, so a repeated start3 or resume does
			// not double the rate.
			handler.removeMessages(MSG_SEND_HEARTBEAT);
			handler.sendEmptyMessageDelayed(MSG_SEND_HEARTBEAT, heartbeatInterval);
		}
	}

	/**
	 * 停止心跳.<BR>
	 */
	private synchronized void stopHeartbeat2() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "stopHeartbeat()");
		}

		// A null token removes every pending message and callback.
		handler.removeCallbacksAndMessages(null);
		handler = null;

		handlerThread.quit();
	}

	private static final int MSG_SEND_HEARTBEAT = 1;
}
