/*
 * Adapts a callback-driven NativePlayer to the AbsHybridPlayer interface. Public calls such as
 * prepareAsync, start, pause, seekTo and stop record a target state and forward to the native
 * player only once it exists and is initialized, while the NativePlayer.Listener callbacks turn
 * native events into the base class's notify methods. A main-looper Handler polls the cache
 * percentage once a second and handles authorization results and a deferred error. A preload path
 * prepares a video without notifying listeners, and a later prepareAsync for that same video
 * replays the held notifications instead of preparing again. Gapless next-video handoff, ad vvids
 * from CupidAdController and position hints for preview ends and middle ads all share videoHolder,
 * nextVideoHolder, targetState and currentState, and a ReentrantLock guards the prepare, error and
 * release paths.
 */
package com.velreren.video.player.lib2.player.qiyi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.iqiyi.player.qyplayer.QYPlayerError;
import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.FutureAdSlotInfo;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.PositionHintHelper;
import com.velreren.sdk.player.VideoRatio;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.PreviewStatus;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.provider.PreprocessTask;
import com.velreren.video.player.lib2.error.AuthError;
import com.velreren.video.player.lib2.error.NativePlayerError;
import com.velreren.video.player.lib2.player.AbsHybridPlayer;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.player.lib2.utils.WatchedReentrantLock;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class NativePlayerAdapter extends AbsHybridPlayer
{
	/**
	 * Message codes for messageHandler. The next-video authorization result is dispatched as
	 * MSG_DO_PREPARE + 1, which is 3, so 3 must not be given to another message.
	 */
	private static final int MSG_UPDATE_CACHE = 1;
	private static final int MSG_DO_PREPARE = 2;
	private static final int MSG_CALLBACK_ERROR_LATER = 4;

	private Context context;

	/**
	 * State of the single background preload: the video being preloaded, flags for the preparing
	 * and prepared notifications held back while it runs, and the listeners handed in for it;
	 * onVipReady sends VIP state to the preload listener instead of the public one.
	 */
	private IBasicVideo preloadVideo;
	private boolean preloadPreparing;
	private boolean preloadPrepared;
	private IHybridPlayer.OnVipStateChangedListener preloadVipStateChangeListener;
	private IHybridPlayer.OnPreprocessListener preloadPreprocessListener;

	/**
	 * Created lazily in doPrepareAsync2 and set to null by release and clearPreloadData2;
	 * onInitialized and onPrepared ignore callbacks from any other instance.
	 */
	NativePlayer nativePlayer;
	private NativePlayerListenerProxy listenerWrapper;

	private final ReentrantLock lock;
	/**
	 * Set only in onInitialized for the current player and cleared whenever that player is
	 * released; isInPlaybackState, setDisplay, setDisplayRect and switchBitStream all require it.
	 */
	private volatile boolean initialized = false;
	/**
	 * Seek kept while the player cannot take one, -1 meaning none; setupPlayerWithVideo uses it as
	 * the start position and onAdEnd issues it after the front ad.
	 */
	private int seekWhenPrepared = -1;
	/**
	 * Set by start and cleared by an app stop; preloadVideo2 refuses to preload while it is true,
	 * so a playing adapter is never taken over for a preload.
	 */
	private final AtomicBoolean inForeground = new AtomicBoolean(false);
	/**
	 * True once the next video, or an empty next slot, has been handed to the native player;
	 * prepareNextVideo does nothing while it is set and setNextVideo resets it.
	 */
	private boolean nextFilled;
	/** 设置了缓冲消息 */
	private boolean cacheUpdating;
	/**
	 * Last cache percent reported, so the poll notifies only on change; -1 makes the first real
	 * reading differ.
	 */
	private int lastCachePercent = -1;
	/**
	 * Ratio last passed to setVideoRatio, applied again on the next start() and then dropped, so a
	 * ratio set before the player existed still reaches it.
	 */
	private VideoRatio pendingVideoRatio;
	/**
	 * True between a 301 announcement of a middle ad and either the ad starting or a 302 being
	 * sent; stop and release send 302 if it is still set.
	 */
	private boolean middleAdComing;

	/**
	 * 发起seek的位置
	 */
	private int seekTargetPos;

	/**
	 * Bound to the main looper, so cache polling and authorization results run on the main thread
	 * whichever thread posted them.
	 */
	private Handler messageHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public final void handleMessage(Message msg)
		{
			DualLogger.logDebug(logTag, "handleMessage(" + msg + ")");

			switch (msg.what) {
				case MSG_UPDATE_CACHE:
					// The poll reschedules itself only while cacheUpdating is set and playback is
					// possible; once either fails it lapses without queuing another message.
					if (cacheUpdating && (nativePlayer != null) && isInPlaybackState()) {
						int percent = nativePlayer.getCachePercent();
						if (lastCachePercent != percent) {
							lastCachePercent = percent;
							notifyCacheUpdate2(percent);
						}
						messageHandler.sendEmptyMessageDelayed(MSG_UPDATE_CACHE, 1000);
					}
					break;
				case MSG_DO_PREPARE: {
					// A break inside this try leaves the switch but finally still unlocks. Results
					// for a video that is no longer current, or from a cancelled job, are dropped;
					// a code other than psc_success reports an AuthError and stops playback unless
					// the target is already 0, 9 or 1; success sets up the player only while the
					// target is still 3, 6 or 7.
					lock.lock();
					try {
						AuthInfo authInfo = (AuthInfo) msg.obj;

						if ((authInfo == null) || (authInfo.video == null)
								|| (!authInfo.video.equals(videoHolder.video))) {
							break;
						}

						if (authInfo.auth.isCancelled2()) {
							break;
						}

						if (!"psc_success".equals(authInfo.jobError.getCode())) {
							int currentTarget = targetState.get();
							if ((currentTarget != 0) && (currentTarget != 9) && (currentTarget != 1)) {
								targetState.set(0);
								clearPreloadInfo2();
								stopCacheUpdating2();
								endStopPerfStep();
								notifyStateError2(videoHolder.video, new AuthError(authInfo.jobError));
								stopPlayback(true);
							}
							break;
						}

						int state = targetState.get();
						if ((nativePlayer != null) && ((state == 3) || (state == 6) || (state == 7))) {
							setupPlayerWithVideo(authInfo.video);
						}
					} finally {
						lock.unlock();
					}
				}
					break;
				// Same staleness and cancel checks against nextVideoHolder, but a failure only
				// reports the error and leaves the current playback running; no lock is taken on
				// this path.
				case NativePlayerAdapter.MSG_DO_PREPARE + 1: {
					AuthInfo authInfo = (AuthInfo) msg.obj;

					if ((authInfo == null) || (authInfo.video == null)
							|| (!authInfo.video.equals(nextVideoHolder.video))) {
						break;
					}

					if (authInfo.auth.isCancelled2()) {
						break;
					}

					if (!"psc_success".equals(authInfo.jobError.getCode())) {
						notifyStateError2(authInfo.video, new AuthError(authInfo.jobError));
						break;
					}

					prepareNextVideo(authInfo.video);
				}
					break;
				// Feeds a fixed native error through nativeListener.onError as if the native
				// player had failed, then stops that player.
				case MSG_CALLBACK_ERROR_LATER:
					post(new Runnable() {
						@Override
						public void run() {
							if (nativeListener != null) {
								nativeListener.onError(nativePlayer, new NativePlayerError(new QYPlayerError(
										4011,
										200,
										"0",
										null), ""));
							}
							if (nativePlayer != null) {
								nativePlayer.stop();
							}
						}
					});
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Receives every native player event; doPrepareAsync2 may wrap it in a
	 * NativePlayerListenerProxy when post-callbacks are enabled for debugging.
	 */
	NativePlayer.Listener nativeListener = new NativePlayer.Listener()
	{
		@Override
		public final void onInitialized(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onInitialized()");
			lock.lock();
			try {
				// A callback from a replaced or released player must not touch the current one, so
				// it is logged and ignored.
				if (nativePlayer != player) {
					DualLogger.logDebug(logTag, "mListener.onInitialized(" + player + ") mPlayer=" + nativePlayer
							+ " different player!!");
					return;
				}

				initialized = true;

				// setDisplay and setDisplayRect do not forward anything before initialization, so
				// a surface set earlier is applied here with the scaled rect.
				if ((surfaceHolder != null) && (nativePlayer != null)) {
					nativePlayer.setDisplay(surfaceHolder);
					int[] point = { displayX, displayY };
					int[] size = { displayWidth, displayHeight };
					fixupVideoRect2(point, size);
					nativePlayer.setDisplayRect(point, size);
				}
			} finally {
				lock.unlock();
			}
		}

		@Override
		public final void onStartPrepareMovie(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onStartPrepareMovie(" + player + ")");
			notifyStartPrepareMovie2();
		}

		@Override
		public final void onPrepared(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onPrepared(" + player + ")");
			// Unlike onInitialized, this check and the handoff below run without the lock.
			if (nativePlayer != player) {
				DualLogger.logWarn(logTag, "mListener.onInitialized(" + player + ") mPlayer=" + nativePlayer
						+ " different player!!");
				return;
			}

			int targetState = NativePlayerAdapter.this.targetState.get();

			// 切换到已填充的下一个视频
			if ((currentState.get() != 2) && (nextVideoHolder.video != null)) {
				videoHolder.copyFrom(nextVideoHolder);
				nextVideoHolder.clear();

				seekTargetPos = -1;
				// The next video stays promoted, but with the target at 9 (set by release), 1 (set
				// by stopPlayback or preloadVideo2) or 0 (set by onError) nothing is configured or
				// notified.
				if ((targetState == 9) || (targetState == 1) || (targetState == 0)) {
					return;
				}

				nativePlayer.setSkipHeadAndTail(skipHeadAndTail);
				nativePlayer.setVideo(videoHolder.video);
				CupidAdController.stopCupid2();
				CupidAdController.prepareCurrentVvid2(videoHolder.vvid, adInfoListener, profile);
				nativePlayer.setCupidVvid(videoHolder.vvid);
				// The native next slot is emptied to match the cleared nextVideoHolder.
				nativePlayer.setNextVideo(null, 0, Integer.MIN_VALUE);

				notifyPlayNext2(videoHolder.video);

				notifyStatePreparing2();
				notifyStartPrepareMovie2();
			}

			DualLogger.logDebug(logTag, "startCacheUpdating()");
			// Cache polling restarts on every prepare; removing pending messages first keeps a
			// single poll chain running.
			cacheUpdating = true;
			messageHandler.removeMessages(MSG_UPDATE_CACHE);
			messageHandler.sendEmptyMessage(MSG_UPDATE_CACHE);

			// During a preload, or with target 1, readiness goes into preloadPrepared instead of a
			// notification, and prepareAsync replays it later.
			if (preloadingMode || (NativePlayerAdapter.this.targetState.get() == 1)) {
				preloadPrepared = true;
			}
			else {
				notifyStatePrepared2();
			}

			if (nativePlayer != null) {
				boolean autoPlay = true;
				if (preloadingMode) {
					autoPlay = false;
				}
				nativePlayer.setAutoStart(autoPlay);

				targetState = NativePlayerAdapter.this.targetState.get();
				DualLogger.logDebug(logTag, "onPrepared(), targetState = " + targetState);
				if ((targetState == 6) || (targetState == 7)) {
					nativePlayer.start();
				}
			}
			else {
				return;
			}

			// The next video is handed over once per setNextVideo; with none queued an empty slot
			// is set and still counts as filled.
			if (nextFilled) {
				return;
			}

			if (nextVideoHolder.video == null) {
				nativePlayer.setNextVideo(null, 0, Integer.MIN_VALUE);
				nextFilled = true;
			}
			else {
				prepareNextVideo(nextVideoHolder.video);
				// Preprocessing for the next video starts here as well, with its VIP results
				// arriving through preprocessListener.
				new PreprocessTask(context, preprocessListener, (IVideo) nextVideoHolder.video, 2, playerLibProfile)
						.start4();
			}
		}

		@Override
		public final void onVideoStartRendering(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onVideoStartRendering(" + player + ")");
			notifyVideoStartRendering2();
		}

		@Override
		public final void onAdStart(NativePlayer player, boolean dataComing)
		{
			DualLogger.logDebug(logTag, "onAdStart(" + player + ", dataComing:" + dataComing + ")");
			if (dataComing) {
				CupidAdController.notifyAdStart2();
			}

			notifyStateAdStarted2(dataComing);
		}

		@Override
		public final void onAdEnd(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onAdEnd(" + player + ")");
			notifyStateAdStopped2();

			if (nativePlayer == null) {
				return;
			}

			// Only a positive pending seek runs here, so a pending seek to 0 is dropped;
			// setupPlayerWithVideo consumes any seek made before setup, so this covers seeks made
			// after it.
			if (seekWhenPrepared > 0) {
				nativePlayer.seekTo(seekWhenPrepared);
				notifySeekStart2(seekWhenPrepared);
				seekWhenPrepared = -1;
			}

			// start() and pause() always record targetState but reach the native player only in
			// playback state; the recorded wish is applied now that the ad has ended.
			int targetState = NativePlayerAdapter.this.targetState.get();
			if (targetState == 7) {
				nativePlayer.pause();
			}
			else if (targetState == 6) {
				nativePlayer.start();
			}
		}

		@Override
		public final void onStarted(NativePlayer player, boolean isFirstStart, NativePlayer.StartInfo preVideoInfo)
		{
			DualLogger.logDebug(logTag, "onStarted(" + player + ", isFirstStart:" + isFirstStart + ", preVideoInfo:"
					+ preVideoInfo + ")");
			IBasicVideo curVideo = videoHolder.video;

			if (curVideo != null) {
				DualLogger.logDebug(logTag, "updateVideoInfoAfterPrepare(" + preVideoInfo + ", " + curVideo + ")");

				if ((curVideo != null) && (preVideoInfo != null)) {
					// Preview type 1 sets a minute preview with its time and type 2 an episode
					// preview; any other value leaves the preview flags unchanged.
					if (preVideoInfo.previewType == 1) {
						curVideo.setPreviewTime(preVideoInfo.previewTime);
						curVideo.getPreviewStatus().setPreviewType(PreviewStatus.PreviewType.PREVIEW_TYPE_MINUITE);
						curVideo.setIsPreview(true);
					}
					else if (preVideoInfo.previewType == 2) {
						curVideo.getPreviewStatus().setPreviewType(PreviewStatus.PreviewType.PREVIEW_TYPE_EPISODE);
						curVideo.setIsPreview(true);
					}
					//如果mVideo.getBitStreamCapability() 不为空，则先清空再添加
					if(curVideo.getBitStreamCapability() != null){
						curVideo.getBitStreamCapability().clearAllBitStreams();
					}
					curVideo.setBitStreamCapability(preVideoInfo.bitStreams, VideoBitStream.BitStreamSource.NATIVE);
					curVideo.setCurrentBitStream(preVideoInfo.currentBitStream);
					curVideo.setHeaderTime(preVideoInfo.headerTime);
					curVideo.setTailerTime(preVideoInfo.tailerTime);
					if (videoHolder.video != null) {
						QosLogUtils.d(
								logTag,
								"[VideoInfo] "
										+ "duration="
										+ getDuration()
										+ ", currentBitStream="
										+ QosLogUtils.convertToString(videoHolder.video.getCurrentBitStream())
										+ ", bitStreamList="
										+ QosLogUtils.convertToString(videoHolder.video.getBitStreamCapability())
										+ ", headerTime="
										+ videoHolder.video.getHeaderTime()
										+ ", tailTime="
										+ videoHolder.video.getTailerTime()
										+ ", previewTime="
										+ videoHolder.video.getPreviewTime()
										+ ", previewType="
										+ QosLogUtils.convertToString(videoHolder.video.getPreviewStatus()
												.getPreviewType()));
					}
					DualLogger.logDebug(logTag, "setStopSelfPosition() " + videoHolder);
					// Any earlier end hint is removed first; for a preview with a positive end
					// time, reaching that position calls stopPlayback(false), which stops without
					// clearing the video.
					positionHintHelper.removeListener(reachEndListener);
					if (videoHolder.video != null) {
						if ((videoHolder.video.getEndTime() > 0) && videoHolder.video.isPreview()) {
							positionHintHelper.addHint(videoHolder.video.getEndTime(), 0, reachEndListener);
							positionHintHelper.start();
						}
					}
				}

				DualLogger.logDebug(logTag, "curVideo.shouldUpDateBitStream()=" + curVideo.shouldUpDateBitStream());
				// A start that is not the first resumes ad tracking, and the first start after a
				// bit-stream switch also reports the requested definition.
				if (!isFirstStart) {
					CupidAdController.notifyPlaybackResume2();
				}
				notifyStateStarted2(isFirstStart);
				if (isFirstStart && switchingBitStream) {
					notifyBitStreamChanged2(currentDefinition);
				}
			}
		}

		@Override
		public final void onPaused(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onPaused(" + player + ")");
			CupidAdController.notifyPlaybackPause2();
			notifyStatePaused2();
		}

		@Override
		public final void onCompleted(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onCompleted(" + player + ")");
			// A seek that never got its onSeekEnd is closed here. stoppedPosition takes the
			// video's end time, or lastDuration when the end time is negative: end time -1 with
			// lastDuration 5400000 gives 5400000.
			if (seekTargetPos >= 0) {
				notifySeekEnd2(seekTargetPos);
				seekTargetPos = -1;
			}
			IBasicVideo video = videoHolder.video;
			int videoEndTime = (video != null) ? video.getEndTime() : -1;
			DualLogger.logDebug(logTag, "onCompleted() currentPosition=" + player.getCurrentPosition() + ", duration="
					+ player.getDuration() + ", videoEndTime=" + videoEndTime);
			stoppedPosition = (videoEndTime < 0) ? lastDuration : videoEndTime;
			stopCacheUpdating2();
			notifyStateCompleted2();
		}

		@Override
		public final void onStopped(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onStopped(" + player + ")");
			// A stop ends any switch in progress, so the flag is cleared before onStarted can read
			// it.
			switchingBitStream = false;
			if (seekTargetPos >= 0) {
				notifySeekEnd2(seekTargetPos);
				seekTargetPos = -1;
			}
			stopCacheUpdating2();
			notifyStateStopped2();
		}

		@Override
		public final void onReleased(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onReleased(" + player + ")");
			stopCacheUpdating2();
			notifyStateReleased2();
		}

		@Override
		public final void onSeekEnd(NativePlayer player, int position)
		{
			DualLogger.logDebug(logTag, "onSeekEnd(" + player + ", " + position + ")");
			// Seeks during a preload are not reported, and seekTargetPos keeps the preload target,
			// so getCurrentPosition keeps returning it.
			if (!preloadingMode) {
				seekTargetPos = -1;
				notifySeekEnd2(position);
			}
		}

		@Override
		public final void onBufferStart(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onBufferStart(" + player + ")");
			notifyBufferStart2();
		}

		@Override
		public final void onBufferEnd(NativePlayer player)
		{
			DualLogger.logDebug(logTag, "onBufferEnd(" + player + ")");
			notifyBufferEnd2();
		}

		@Override
		public final boolean onError(NativePlayer player, IPlayerError e)
		{
			DualLogger.logDebug(logTag, "onError(" + e + ")");

			// During a preload an error only drops the preload info; otherwise listeners get the
			// error and playback stops with both videos cleared. True is returned either way.
			targetState.set(0);
			lock.lock();
			try {
				if (preloadingMode) {
					clearPreloadInfo2();
				}
				else {
					clearPreloadInfo2();
					stopCacheUpdating2();
					endStopPerfStep();
					notifyStateError2(videoHolder.video, e);
					stopPlayback(true);
				}
			} finally {
				lock.unlock();
			}
			return true;
		}

		@Override
		public final void onBitStreamChanging(NativePlayer player, int from, int to)
		{
			DualLogger.logDebug(logTag, "OnBitStreamChanging(" + player + ",from: " + from + ",to:" + to + ")");
			// switchBitStream stores the previous definition in lastPosition and the new one in
			// currentDefinition, so here lastPosition holds a definition, not a time; a mismatch
			// with from/to is only logged.
			switchingBitStream = true;
			notifyBitStreamChanging2(from, to);
			if ((lastPosition != from) || (currentDefinition != to)) {
				DualLogger.logWarn(logTag, "onBitStreamChangin(" + from + ", " + to + ", "
						+ lastPosition + ", " + currentDefinition + ")");
			}
		}

		@Override
		public final void onBitStreamChanged(NativePlayer player, int definition)
		{
			DualLogger.logDebug(logTag, "OnBitStreamChanged(" + player + ",def: " + definition + ")");
			switchingBitStream = false;
			notifyBitStreamChanged2(definition);
		}

		@Override
		public final void onSubtitleUpdate(String text)
		{
			notifySubtitleUpdate2(text);
		}

		@Override
		public final void onVideoSizeChange(int width, int height)
		{
			DualLogger.logDebug(logTag, "onVideoSizeChange(" + width + "/" + height + ")");
			notifyVideoSizeChanged2(width, height);
		}

		@Override
		public final void onSetFixedSize(int mWidth, int mHeight)
		{
			DualLogger.logDebug(logTag, "onSetFixedSize(" + mWidth + "/" + mHeight + ")");
			notifySetFixedSize2(mWidth, mHeight);
		}

		@Override
		public final void onAdInfo(int adId, AdItem.AdType adType)
		{
			DualLogger.logDebug(logTag, "onAdInfo(), onAdInfo(adId:" + adId + "AdType:" + adType);
			String clickUrl = CupidAdController.getExtraInfoFromAdId2(adId);
			// Front ads report 200 and middle ads 300 with the id; when the controller has extra
			// info for that id, a 100 with an AdItem follows. Other ad types report nothing.
			switch (adType) {
				case FRONT:
					notifyAdInfo2(200, adId);
					if (!TextUtils2.isAllEmpty(new String[] { clickUrl })) {
						notifyAdInfo2(100, new AdItem(clickUrl, AdItem.AdType.FRONT));
					}
					break;
				case MIDDLE:
					notifyAdInfo2(300, adId);
					if (!TextUtils2.isAllEmpty(new String[] { clickUrl })) {
						notifyAdInfo2(100, new AdItem(clickUrl, AdItem.AdType.MIDDLE));
					}
					break;
				default:
					break;
			}
		}

		@Override
		public final void onFutureAdInfo(List<FutureAdSlotInfo> futureAdSlotInfos)
		{
			DualLogger.logDebug(logTag, "onFutureAdInfo(futureAdSlotInfos=" + futureAdSlotInfos + ")");

			notifyAdInfo2(400, futureAdSlotInfos);

			// Only the first slot is examined, and only for a middle ad. With the slot at 600000
			// ms, a position of 597000 ms announces it at once, 590000 ms sets a hint at 595000
			// ms, and 600000 ms or later does nothing.
			if (!ListUtils2.isListEmpty(futureAdSlotInfos)) {
				FutureAdSlotInfo firstSlot = futureAdSlotInfos.get(0);
				if ((firstSlot != null) && (firstSlot.getAdType() == AdItem.AdType.MIDDLE)) {
					DualLogger.logDebug(logTag, "handleMiddleAdSlot(" + firstSlot + ")");
					int currentPos = getCurrentPosition();
					int adStartTime = firstSlot.getStartTime();
					if ((currentPos >= (adStartTime - 5 * 1000)) && (currentPos < adStartTime)) {
						notifyMiddleAdComing2(adStartTime);
					}
					else if (currentPos < (adStartTime - 5 * 1000)) {
						positionHintHelper.removeHint(middleAdSlotHint);
						middleAdSlotHint = positionHintHelper.addHint(adStartTime - 5 * 1000, 0,
								new MiddleAdReadyHintListener(adStartTime));
						positionHintHelper.start();
					}
				}
			}
		}

		@Override
		public final void onBitStreamInfo(List<BitStream> list, BitStream currentStream)
		{
			notifyBitStreamInfo(list, currentStream);
		}

		@Override
		public final void onHeaderTailerInfoReady(int startTime, int endTime)
		{
			notifyHeaderTailerInfoReady(startTime, endTime);
		}

		@Override
		public final void onPreviewInfoReady(boolean isPreview, int previewTime)
		{
			notifyPreviewInfoReady(isPreview, previewTime);
		}

		@Override
		public final void onResetSurface()
		{
			notifyResetSurface2();
		}

		@Override
		public final void onMiddleAdStart(NativePlayer player)
		{
			// The follow-up hint is removed so that no 302 is sent for an ad that has begun.
			middleAdComing = false;
			positionHintHelper.removeHint(middleAdComingHint);
			notifyStateMiddleAdStarted2();
		}

		@Override
		public final void onMiddleAdEnd(NativePlayer player)
		{
			notifyStateMiddleAdEnd2();
		}
	};

	/**
	 * Ends the cache poll by clearing the flag and dropping any queued poll message, so a poll
	 * already running does not reschedule.
	 */
	private void stopCacheUpdating2()
	{
		DualLogger.logDebug(logTag, "stopCacheUpdating()");
		cacheUpdating = false;
		messageHandler.removeMessages(MSG_UPDATE_CACHE);
	}

	/**
	 * Hints are measured with getCurrentPosition, so a pending seek target counts as the current
	 * position.
	 */
	private PositionHintHelper.PositionProvider hintProvider = new PositionHintHelper.PositionProvider()
	{
		@Override
		public int getPosition()
		{
			int curPosition = getCurrentPosition();
			DualLogger.logDebug(logTag, "mHintProvider.getPosition() return " + curPosition);
			return curPosition;
		}
	};
	private PositionHintHelper.HintListener reachEndListener = new PositionHintHelper.HintListener()
	{
		@Override
		public void onHintReach(PositionHintHelper.HintItem item, int position)
		{
			DualLogger.logDebug(logTag, "mReachEndListener.onHintReach(" + position + ")");
			stopPlayback(false);
		}
	};
	/**
	 * Set only by preloadVideo2 and cleared by clearPreloadInfo2; while set, prepared, VIP and
	 * seek-end events are held back or redirected.
	 */
	private boolean preloadingMode = false;

	/**
	 * Preprocessing exceptions are only logged; VIP results go to the preload listener during a
	 * preload, otherwise to the public listeners.
	 */
	private PreprocessTask.PreprocessListener preprocessListener = new PreprocessTask.PreprocessListener()
	{
		@Override
		public void onException(int from, IVideo video, JobError error)
		{
			DualLogger.logDebug(logTag, "OnPreprocessDataListener.onException((" + from + ", " + video + ", " + error
					+ ")");
		}

		@Override
		public void onVipReady(VipState vipState)
		{
			DualLogger.logDebug(logTag, "OnPreprocessDataListener.onCheckVipReady(" + vipState + ")");
			if (preloadingMode) {
				if (preloadVipStateChangeListener != null) {
					preloadVipStateChangeListener.onVipStateChanged(vipState);
				}
			}
			else {
				notifyVipStateChanged2(vipState);
			}
		}
	};
	/**
	 * Kept so the previous hint can be removed before a replacement is added.
	 */
	private PositionHintHelper.HintItem middleAdSlotHint = null;
	private PositionHintHelper.HintItem middleAdComingHint = null;

	private IHybridPlayer.OnAdInfoListener adInfoListener = new IHybridPlayer.OnAdInfoListener()
	{
		@Override
		public void onAdInfo(IHybridPlayer player, int what, Object extra)
		{
			notifyAdInfo2(what, extra);
		}
	};

	/**
	 * logTag is already set here, because field initializers run after super(false) and before
	 * this body.
	 */
	public NativePlayerAdapter(Context context, IPlayerLibProfile playerLibProfile)
	{
		super(false);
		this.context = context;
		lock = new WatchedReentrantLock(this.logTag);
		positionHintHelper = new PositionHintHelper(hintProvider);
		this.playerLibProfile = playerLibProfile;
	}

	@Override
	public int getPlayerType()
	{
		// The same type number selects the preloader in setNextVideo.
		return 2;
	}

	@Override
	public void setDisplay(SurfaceHolder holder)
	{
		DualLogger.logDebug(logTag, "setDisplay(" + holder + ")" + getStateDescription());

		super.setDisplay(holder);

		// The surface goes to the native player only after initialization; before that,
		// onInitialized applies it.
		if (surfaceHolder != null) {
			surfaceHolder.setSizeFromLayout();
		}

		if ((nativePlayer != null) && initialized) {
			nativePlayer.setDisplay(surfaceHolder);
		}
	}

	@Override
	public void setDisplayRect(int[] point, int[] size)
	{
		super.setDisplayRect(point, size);

		DualLogger.logDebug(logTag, "setDisplayRect(" + displayX + ", " + displayY + ", " + displayWidth + ", "
				+ displayHeight + ")" + getStateDescription());

		// 第一次视频未初始化完成调用到该方法时没有player实例
		if ((nativePlayer == null) || !initialized) {
			return;
		}

		// point and size are scaled in place, so the caller's arrays hold the scaled values
		// afterwards.
		fixupVideoRect2(point, size);
		nativePlayer.setDisplayRect(point, size);
	}

	@Override
	public void setSurface(Surface surface)
	{
		DualLogger.logDebug(logTag, "setSurface()" + getStateDescription());
		super.setSurface(surface);
	}

	// 视图缩放因子
	private void fixupVideoRect2(int[] location, int[] size)
	{
		// The int casts truncate: with scale 1.5, a rect at (101, 40) sized 1279x719 becomes (151,
		// 60) sized 1918x1078.
		float scale = profile.getVideoViewScale();
		location[0] = (int) (location[0] * scale);
		location[1] = (int) (location[1] * scale);
		size[0] = (int) (size[0] * scale);
		size[1] = (int) (size[1] * scale);
		DualLogger.logDebug(logTag, "fixupVideoRect() location: " + location[0] + ", " + location[1] + " width: "
				+ size[0] + ", height: " + size[1]);
	}

	@Override
	public void prepareAsync()
	{
		DualLogger.logDebug(logTag, "prepareAsync()" + getStateDescription());
		try {
			lock.lock();
			// When the video to prepare is the one already preloaded, the held preparing and
			// prepared notifications are replayed and preload mode ends, reusing the prepared
			// native player. Any other video first discards the preload player.
			if (preloadingMode && (videoHolder.video != null) && videoHolder.video.equals(preloadVideo)) {
				if (preloadPreparing) {
					notifyStatePreparing2();
				}
				if (preloadPrepared) {
					notifyStatePrepared2();
				}
				clearPreloadInfo2();
				return;
			}
			clearPreloadData2();
			clearPreloadInfo2();
			doPrepareAsync2();
		} finally {
			lock.unlock();
		}
	}

	private void doPrepareAsync2()
	{
		QosLogUtils.d(logTag, "doPrepareAsync() begin.");
		IBasicVideo current = videoHolder.video;

		TimeUtils.begin();
		// configInitialized is static, so the ad controller is initialized once for all adapters.
		if (configInitialized == false) {
			CupidAdController.initialize2(profile, playerLibProfile);
			configInitialized = true;
		}

		if (nativePlayer == null) {
			NativePlayer.Listener listenerProxy = nativeListener;
			if (PlayerDebugUtils.getInstance().isPostCallbackEnabled()) {
				listenerWrapper = new NativePlayerListenerProxy(nativeListener);
				listenerProxy = listenerWrapper;
			}
			nativePlayer = new NativePlayer(listenerProxy, profile,
					playerLibProfile);
		}

		// Listeners see preparing now, except during a preload, where preloadPreparing records it
		// for prepareAsync to replay.
		currentState.set(1);
		if (!preloadingMode) {
			notifyStatePreparing2();
		}
		else {
			preloadPreparing = true;
		}

		// This overwrites the 1 that preloadVideo2 sets, so a preload is told apart by
		// preloadingMode rather than by the target.
		targetState.set(3);
		setupPlayerWithVideo(videoHolder.video);
		new PreprocessTask(context, preprocessListener, (IVideo) videoHolder.video, 2, playerLibProfile).start4();
		DualLogger.logDebug(logTag, "doPrepareAsync() end.");
	}

	/**
	 * Needs a non-null nativePlayer. The start position is the pending seek if set, else
	 * getStartPosition; it feeds both the ad vvid and the native start, and the pending seek is
	 * then consumed. Both callers pass the current video, which is also the one the stream setting
	 * is read from.
	 */
	private void setupPlayerWithVideo(IBasicVideo video)
	{
		nativePlayer.setSkipHeadAndTail(this.skipHeadAndTail);
		nativePlayer.setAutoStart(!preloadingMode);
		nativePlayer.setVideo(video);

		int seekWhenPrepared = this.seekWhenPrepared;
		DualLogger.logDebug(this.logTag, "mSeekWhenPrepared:" + seekWhenPrepared);
		if (seekWhenPrepared < 0) {
			seekWhenPrepared = getStartPosition(video);
		}
		BitStream stream = NativePlayerUtils.getStreamSetting(videoHolder.video, playerLibProfile);
		videoHolder.vvid = CupidAdController.createCupidVvid2(video, NativePlayerUtils.chooseStreamType2(stream),
				seekWhenPrepared, false, switchingBitStream);

		CupidAdController.prepareCurrentVvid2(videoHolder.vvid, adInfoListener, profile);

		nativePlayer.setCupidVvid(videoHolder.vvid);
		nativePlayer.setStartPosition(seekWhenPrepared);
		this.seekWhenPrepared = -1;
	}

	/**
	 * Target 6 is recorded even when the player cannot start yet; onPrepared and onAdEnd act on it
	 * later, and auto-start lets a player still preparing begin by itself.
	 */
	@Override
	public void start()
	{
		DualLogger.logDebug(logTag, "start()" + getStateDescription());

		inForeground.set(true);

		if (nativePlayer != null) {
			nativePlayer.setAutoStart(true);
		}

		if ((nativePlayer != null) && (pendingVideoRatio != null)) {
			nativePlayer.setVideoRatio(pendingVideoRatio);
			pendingVideoRatio = null;
		}

		if (isInPlaybackState()) {
			nativePlayer.start();
			positionHintHelper.start();
		}

		targetState.set(6);
	}

	@Override
	public void pause()
	{
		DualLogger.logDebug(logTag, "pause()" + getStateDescription());

		// Target 7 is recorded even outside playback, and onAdEnd pauses on it once the ad ends.
		if (isInPlaybackState()) {
			nativePlayer.pause();
			positionHintHelper.stop();
		}

		targetState.set(7);
	}

	@Override
	public void stop()
	{
		DualLogger.logDebug(logTag, "stop()" + getStateDescription());
		endStopPerfStep();
		stopPlayback(true);
	}

	/**
	 * appStop true (stop, errors) forgets both videos, lowers a nonzero target to 1 and turns off
	 * auto-start; false (preview end reached, seek past the preview) stops the native player but
	 * keeps the videos.
	 */
	private void stopPlayback(boolean appStop)
	{
		DualLogger.logDebug(logTag, "stop(" + appStop + ")" + getStateDescription());

		if (appStop) {
			videoHolder.clear();
			nextVideoHolder.clear();
			if (targetState.get() != 0) {
				targetState.set(1);
			}
			inForeground.set(false);
			if (nativePlayer != null) {
				nativePlayer.setAutoStart(false);
			}
		}

		stopCacheUpdating2();
		if (middleAdComing) {
			middleAdComing = false;
			notifyAdInfo2(302, null);
		}

		positionHintHelper.reset();

		// stoppedPosition keeps the native position when playing, paused or in state 10, and is -1
		// otherwise.
		if ((isPlaying() || isPaused() || (currentState.get() == 10)) && (nativePlayer != null)) {
			stoppedPosition = nativePlayer.getCurrentPosition();
		}
		else {
			stoppedPosition = -1;
		}

		// The native stop also covers a player still in state 2 and a preload still preparing;
		// listeners are not told of stopping for a preload.
		if (isInPlaybackState() || ((nativePlayer != null) && (currentState.get() == 2)) || preloadPreparing) {
			if (!preloadPreparing) {
				notifyStateStopping2();
			}

			CupidAdController.stopCupid2();
			nativePlayer.stop();
		}

		seekWhenPrepared = -1;
		seekTargetPos = -1;
		clearPreloadInfo2();
	}

	@Override
	public void release()
	{
		DualLogger.logDebug(logTag, "release()" + getStateDescription());

		// Detach, reset and release run under the lock; after unlocking, queued proxy callbacks
		// and handler messages are dropped so none reach the released player, and the next
		// prepareAsync builds a new one.
		lock.lock();
		try {
			if (nativePlayer != null) {
				nativePlayer.detach();
				nativePlayer.reset();
				nativePlayer.release();
				initialized = false;
			}
			nativePlayer = null;
			lastDuration = -1;
			targetState.set(9);
			if (middleAdComing) {
				middleAdComing = false;
				notifyAdInfo2(302, null);
			}

			positionHintHelper.reset();
			pendingVideoRatio = null;
		} finally {
			lock.unlock();
		}
		if (listenerWrapper != null) {
			listenerWrapper.clearCallbacks();
		}
		this.messageHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void seekTo(int msec)
	{
		QosLogUtils.d(logTag, "seekTo(" + msec + ")");

		// A seek more than 5 s past the middle-ad hint drops it: with the hint at 595000 ms,
		// seeking to 601000 ms removes it and 598000 ms keeps it.
		if (middleAdSlotHint != null) {
			if (msec > (middleAdSlotHint.getPosition() + 5 * 1000)) {
				positionHintHelper.removeHint(middleAdSlotHint);
				middleAdSlotHint = null;
			}
		}

		// Outside playback, or while currentState is below 5, the seek is kept for
		// setupPlayerWithVideo or onAdEnd; in a preview, a seek beyond the end time stops playback
		// instead.
		if (!isInPlaybackState() || !canPostToMainThread()) {
			seekWhenPrepared = msec;
		}
		else {
			IBasicVideo video = videoHolder.video;
			if ((video != null) && video.isPreview() && (video.getEndTime() > 0)) {
				if (msec > video.getEndTime()) {
					QosLogUtils.d(logTag, "seekTo(" + msec + "), already after preview time, stop player");
					stopPlayback(false);
					return;
				}
			}
			notifySeekStart2(getCurrentPosition());
			nativePlayer.seekTo(msec);
			seekWhenPrepared = -1;
		}
		// Reported by getCurrentPosition until onSeekEnd, onCompleted, onStopped or stopPlayback
		// clears it; the preview early return skips it.
		seekTargetPos = msec;
	}

	@Override
	public void switchBitStream(int definition, boolean fromUser)
	{
		QosLogUtils.d(logTag, "switchBitStream(" + definition + ", fromuser=" + fromUser + ")");

		// Before initialization only the two definitions are recorded and no switch reaches the
		// player.
		lastPosition = currentDefinition;
		currentDefinition = definition;

		if ((nativePlayer != null) && initialized) {
			nativePlayer.switchBitStream(definition, fromUser);
		}
	}

	@Override
	public int getCurrentPosition()
	{
		// Precedence is the seek in flight, then the pending seek, then the native position, each
		// used only when positive, so a seek to 0 falls through to the native value; 0 when none
		// applies.
		int currentPosition = 0;

		if (seekTargetPos > 0) {
			currentPosition = seekTargetPos;
		}
		else if (seekWhenPrepared > 0) {
			currentPosition = seekWhenPrepared;
		}
		else {
			if (isInPlaybackState() && canPostToMainThread()) {
				currentPosition = nativePlayer.getCurrentPosition();
			}
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "getCurrentPosition() mSeekTargetPos=" + seekTargetPos + ", mSeekWhenPrepared="
					+ seekWhenPrepared + ", return " + currentPosition);
		}
		return currentPosition;
	}

	/**
	 * Last positive duration read by getDuration; release resets it to -1 and onCompleted falls
	 * back to it.
	 */
	private int lastDuration;

	@Override
	public int getDuration()
	{
		// -1 outside playback or while currentState is below 5; a positive native value is also
		// kept in lastDuration.
		int duration = -1;
		if (isInPlaybackState() && canPostToMainThread()) {
			duration = nativePlayer.getDuration();
			if (duration > 0) {
				lastDuration = duration;
			}
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "getDuration() return " + duration);
		}
		return duration;
	}

	@Override
	public int getBufferPercent()
	{
		int percent = 0;
		if (isInPlaybackState()) {
			percent = nativePlayer.getBufferPercent();
		}
		DualLogger.logDebug(logTag, "getBufferPercent() return " + percent);
		return percent;
	}

	@Override
	public int getCachePercent()
	{
		int percent = 0;
		if (isInPlaybackState()) {
			percent = nativePlayer.getCachePercent();
		}
		DualLogger.logDebug(logTag, "getCachePercent() return " + percent);
		return percent;
	}

	@Override
	public boolean isPlaying()
	{
		boolean isPlaying = false;
		if (nativePlayer != null) {
			isPlaying = nativePlayer.isPlaying();
		}

		DualLogger.logDebug(logTag, "isPlaying() return " + isPlaying);
		return isPlaying;
	}

	@Override
	public boolean isAdPlaying()
	{
		boolean isAdPlaying = false;
		if (nativePlayer != null) {
			isAdPlaying = nativePlayer.isAdPlaying();
		}
		DualLogger.logDebug(logTag, "isAdPlaying() return " + isAdPlaying);
		return isAdPlaying;
	}

	@Override
	public boolean isPaused()
	{
		DualLogger.logDebug(logTag, "isPaused() mCurrentState = " + currentState.get());
		return currentState.get() == 7;
	}

	@Override
	public int getAdCountDown()
	{
		int timeLeft = 0;
		if (isAdPlaying()) {
			timeLeft = nativePlayer.getAdCountDown();
		}
		DualLogger.logDebug(logTag, "getAdCountDown() return " + timeLeft);
		return timeLeft;
	}

	@Override
	public void setNextVideo(IBasicVideo video)
	{
		DualLogger.logDebug(logTag, "setNextVideo(" + (video != null ? video.toStringBrief() : "NULL")
				+ ") mNextVideo=" + nextVideoHolder);
		// nextFilled is reset so the new value reaches the native player: now when in playback
		// state, otherwise from onPrepared.
		super.setNextVideo(video);
		nextFilled = false;

		PlayerManager.getInstance().getPreloader3(this.getPlayerType());

		if (isInPlaybackState()) {
			if (nextVideoHolder.video == null) {
				if (nativePlayer != null) {
					nativePlayer.setNextVideo(null, 0, Integer.MIN_VALUE);
				}
				nextFilled = true;
			}
			else if ((targetState.get() != 1) && (targetState.get() != 9)) {
				prepareNextVideo(nextVideoHolder.video);
				new PreprocessTask(context, preprocessListener, (IVideo) nextVideoHolder.video, 2, playerLibProfile)
						.start4();
			}
		}
		DualLogger.logDebug(logTag, "setNextVideo(), mNext = " + nextVideoHolder);
	}

	/**
	 * Does nothing once filled or outside playback. The next video's vvid is built with the flag
	 * true, where setupPlayerWithVideo passes false for the current video.
	 */
	private void prepareNextVideo(IBasicVideo nextVideo)
	{
		if (nextFilled || !isInPlaybackState()) {
			return;
		}

		BitStream stream = NativePlayerUtils.getStreamSetting(nextVideo, playerLibProfile);
		nextVideoHolder.vvid = CupidAdController.createCupidVvid2(nextVideo,
				NativePlayerUtils.chooseStreamType2(stream), getStartPosition(nextVideoHolder.video), true, false);
		nativePlayer.setNextVideo(nextVideoHolder.video, getStartPosition(nextVideo), nextVideoHolder.vvid);
		nextFilled = true;
	}

	@Override
	public IBasicVideo getNextVideo()
	{
		DualLogger.logDebug(logTag, "getNextVideo(), mNext = " + nextVideoHolder);
		return nextVideoHolder.video;
	}

	@Override
	public void setSkipHeadAndTail(boolean enable)
	{
		super.setSkipHeadAndTail(enable);
		if (nativePlayer != null) {
			nativePlayer.setSkipHeadAndTail(enable);
		}
	}

	final void setPreloadVipStateChangeListener2(IHybridPlayer.OnVipStateChangedListener listener)
	{
		DualLogger.logDebug(logTag, "setPreloadVipStateChangeListener(" + listener + ")");
		preloadVipStateChangeListener = listener;
	}

	final IHybridPlayer.OnVipStateChangedListener getPreloadVipStateChangeListener()
	{
		return preloadVipStateChangeListener;
	}

	final void setPreloadPreprocessListener2(IHybridPlayer.OnPreprocessListener listener)
	{
		DualLogger.logDebug(logTag, "setPreloadPreprocessListener(" + listener + ")");
		preloadPreprocessListener = listener;
	}

	final IHybridPlayer.OnPreprocessListener getPreloadPreprocessListener()
	{
		return preloadPreprocessListener;
	}

	/**
	 * Ignored for null, for the video already preloaded, or while the adapter is in the
	 * foreground. currentState is 1 when seekTo runs, so the preload time is stored in
	 * seekWhenPrepared and seekTargetPos rather than sent to the native player.
	 */
	final void preloadVideo2(IBasicVideo preload, int preloadTime)
	{
		DualLogger.logDebug(logTag, "preloadVideo(" + preloadTime + ", " + preload + ") " + getStateDescription());
		if ((preload == null) || preload.equals(preloadVideo) || (inForeground.get())) {
			return;
		}

		clearPreloadData2();
		clearPreloadInfo2();
		preloadingMode = true;
		preloadVideo = preload;

		videoHolder.video = preload;

		currentState.set(1);
		targetState.set(1);
		doPrepareAsync2();
		seekTo(preloadTime);
	}

	/**
	 * Resets only the preload flags; the native player and video stay as they are.
	 */
	private void clearPreloadInfo2()
	{
		DualLogger.logDebug(logTag, "clearPreloadInfo() " + getStateDescription());
		preloadingMode = false;
		preloadVideo = null;
		preloadPreparing = false;
		preloadPrepared = false;
	}

	/**
	 * Acts only in preload mode: queued authorization messages for the current video are dropped
	 * and the preload player is torn down, so the next prepare builds a new one.
	 */
	private void clearPreloadData2()
	{
		DualLogger.logDebug(logTag, "clearPreloadData() " + getStateDescription());
		if (preloadingMode) {
			messageHandler.removeMessages(MSG_DO_PREPARE);
			if (nativePlayer != null) {
				nativePlayer.detach();
				CupidAdController.stopCupid2();
				nativePlayer.stop();
				nativePlayer.release();
				initialized = false;
				nativePlayer = null;
			}
		}
	}

	@Override
	public boolean isInPlaybackState()
	{
		// Playback needs an initialized player and a currentState other than 0, 1, 2 or 9.
		int state = currentState.get();
		boolean result = (nativePlayer != null) && initialized && (state != 0)
				&& (state != 1) && (state != 2) && (state != 9);
		DualLogger.logDebug(logTag, "isInPlaybackState() currentState=" + state + ", return " + result);
		return result;
	}

	private boolean canPostToMainThread()
	{
		// Gates native position, duration and seek calls on currentState 5 or higher.
		return currentState.get() >= 5;
	}

	@Override
	public boolean isSupport(int feature)
	{
		// Only feature 1 is supported.
		return 1 == feature;
	}

	private String getStateDescription()
	{
		String result = " " + logTag + "(";
		result += "mCurrentState=" + currentState;
		result += ", mTargetState=" + targetState;
		result += ", mPlayer=" + nativePlayer;
		result += ", mInitialized=" + initialized;
		result += ", mInForeground=" + inForeground.get();
		result += ", mSeekWhenPrepared=" + seekWhenPrepared;
		result += ", mNextFilled=" + nextFilled;
		result += ", mSurfaceWidth=" + displayWidth;
		result += ", mSurfaceHeight=" + displayHeight;
		result += ", mScreenLocationLeft=" + this.displayX;
		result += ", mScreenLocationTop=" + this.displayY;
		result += ", mSurfaceHolder=" + surfaceHolder;
		result += ", mPreloadingMode=" + preloadingMode;
		result += ", mPreloadPreparing=" + preloadPreparing;
		result += ", mPreloadPrepared=" + preloadPrepared;
		result += ", mNext=" + nextVideoHolder;
		result += ")";
		return result;
	}

	/**
	 * History counts only when positive and past the header time, and when PlayerManager reports
	 * ready the video's start time replaces it. With header 90000 and not ready, history 60000
	 * gives -1 and history 120000 gives 120000.
	 */
	private int getStartPosition(IBasicVideo video)
	{
		int result = -1;
		if (video == null) {
			DualLogger.logDebug(logTag, "getStartTime(), video is null");
		}
		else {
			int headTime = video.getHeaderTime();
			int videoHistory = video.getVideoPlayTime();
			if (videoHistory > 0) {
				if (videoHistory > headTime) {
					result = videoHistory;
				}
			}
			if (PlayerManager.getInstance().isReady()) {
				result = video.getStartTime();
			}
			QosLogUtils.d(logTag, "getStartPosition: reurn " + result + ", header=" + headTime
					+ ", history=" + videoHistory);
		}
		return result;
	}

	@Override
	public SurfaceHolder getSurfaceHolder()
	{
		return surfaceHolder;
	}

	@Override
	public void setVideo(IBasicVideo video)
	{
		DualLogger.logDebug(logTag, "setVideo(" + video + ")");
		super.setVideo(video);
	}

	@Override
	public void sendAdPingback(AdItem.AdType adType, int adId, String eventType, IHybridPlayer.AdState adState)
	{
		DualLogger.logDebug(logTag, "sendAdPingback(" + adType + "," + adId + "," + eventType + "," + adState + ")");
		CupidAdController.sendPicRelatedAdPingback3(adType, adId, eventType, adState);
	}

	@Override
	public String getName()
	{
		return logTag;
	}

	@Override
	public void setVideoRatio(VideoRatio ratio)
	{
		DualLogger.logDebug(logTag, "setVideoRatio(" + ratio + ")");
		pendingVideoRatio = ratio;
		if (nativePlayer != null) {
			nativePlayer.setVideoRatio(ratio);
		}
	}

	/**
	 * Key 101 returns the native player's version, or native_unknown when no player exists; other
	 * keys return null.
	 */
	@SuppressLint("UseValueOf")
	@Override
	public Object getPlayerProperty(int key)
	{
		Object obj = null;
		switch (key) {
			case 101:
				obj = "native_unknown";
				if (nativePlayer != null) {
					obj = nativePlayer.getVersion();
				}
				break;
			default:
				break;
		}
		DualLogger.logDebug(logTag, "getPlayerProperties(" + key + "), return prop :" + obj);
		return obj;
	}

	/**
	 * Announces once per slot: while middleAdComing is set, repeat calls do nothing. A follow-up
	 * hint 500 ms after the start, 600500 ms for a slot at 600000 ms, sends 302 unless
	 * onMiddleAdStart has removed it.
	 */
	private void notifyMiddleAdComing2(int adStartTime)
	{
		DualLogger.logDebug(logTag, "notifyMiddleAdComing(" + adStartTime + "), mMiddleAdComing=" + middleAdComing);
		if (!middleAdComing) {
			middleAdComing = true;
			notifyAdInfo2(301, null);
			positionHintHelper.removeHint(middleAdComingHint);
			middleAdComingHint = positionHintHelper.addHint(adStartTime + 500, 0, middleAdPlayedListener);
		}
	}

	@Override
	public void skipAd(AdItem.AdType adType, int adId)
	{
		DualLogger.logDebug(logTag, "skipTrueViewAd(adType:" + adType + ",adId:" + adId + ")");
		CupidAdController.skipAd2(adId);
	}

	/**
	 * Carries the cancel flag that the authorization handlers check; run does nothing and tag
	 * names its log output.
	 */
	private final class CancelableRunnable implements Runnable
	{
		private boolean cancelled;
		protected String tag;

		@Override
		public void run()
		{
		}

		public synchronized boolean isCancelled2()
		{
			DualLogger.logDebug(tag, "isCancelled() return " + cancelled);
			return cancelled;
		}
	}

	/**
	 * Payload of the authorization messages: the job's result code, the video it was for and its
	 * cancel handle.
	 */
	private final class AuthInfo
	{
		public JobError jobError;
		public IBasicVideo video;
		public CancelableRunnable auth;

		@Override
		public String toString()
		{
			return "AuthInfo(jobError=" + jobError + ", video=" + video
					+ ", auth=" + auth + ")";
		}
	}

	/**
	 * The window is checked again at the reported position, so a hint reached after seeking past
	 * the start announces nothing.
	 */
	private final class MiddleAdReadyHintListener implements PositionHintHelper.HintListener
	{
		private int startTime;

		public MiddleAdReadyHintListener(int startTime)
		{
			this.startTime = startTime;
		}

		@Override
		public void onHintReach(PositionHintHelper.HintItem item, int position)
		{
			DualLogger.logDebug(logTag, "MiddleAdReadyHintListener.onHintReach(" + position + ")");
			if ((position >= (startTime - 5 * 1000)) && (position < startTime)) {
				notifyMiddleAdComing2(startTime);
			}
		}
	}

	/**
	 * Fires when playback passes a middle-ad start without onMiddleAdStart, closing the
	 * announcement with 302.
	 */
	private PositionHintHelper.HintListener middleAdPlayedListener = new PositionHintHelper.HintListener()
	{
		@Override
		public void onHintReach(PositionHintHelper.HintItem item, int position)
		{
			DualLogger.logDebug(logTag, "mCheckMiddleAdPlayedListener.onHintReach(" + "position=" + position + ")");
			middleAdComing = false;
			notifyAdInfo2(302, null);
		}
	};

	private static boolean configInitialized = false;

	private final PositionHintHelper positionHintHelper;

	/**
	 * The instance hash in the tag tells the logs of several adapters apart.
	 */
	private final String logTag = "Player/Player/NativePlayerAdapter@" + Integer.toHexString(super.hashCode());

}
