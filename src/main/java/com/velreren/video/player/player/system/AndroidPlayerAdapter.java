/*
 * Plays one video, optionally preceded by ads, using an ad player and a video player, and reports
 * through the base adapter's notify methods. prepareAsync resets the session, queues the pre-movie
 * notifications, and then either starts a background thread or, when a cached URL already exists,
 * posts a success result to the handler. onAdDataFetched then chooses between the ad player and
 * startVideoPlayer. Calls made before the video player is prepared are kept in seekVideoMs and
 * targetState and applied in startVideoPlayer. A progress timer fires listeners near the end of
 * the video to preload the next one and to stop, and doPlayNext makes the next entry current.
 */
package com.velreren.video.player.player.system;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.velreren.video.player.app.PlayerCollector;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.VipState;
import com.velreren.video.player.data.provider.DataProviderCallback;
import com.velreren.video.player.player.PlayerAdapter;
import com.velreren.video.player.player.PushController;
import com.velreren.video.player.player.VideoEntry;
import com.velreren.video.player.utils.PlayerConfig;
import com.velreren.video.player.utils.PositionListener;
import com.velreren.video.player.utils.ProgressListener;
import com.velreren.video.player.utils.ProgressTimer;
import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.utils.LogUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class AndroidPlayerAdapter extends PlayerAdapter {
	/**
	 * The identity hash in the tag keeps log lines from separate adapter instances apart.
	 */
	final String tag = "Player/Player/AndroidPlayerAdapter@" + Integer.toHexString(super.hashCode());

	Context appContext;
	final Handler handler;

	final VideoPlayer videoPlayer = new VideoPlayer();
	AdPlayer adPlayer;
	private int seekVideoMs;

	/**
	 * Duration captured at a bit-stream switch; getDuration returns it only while
	 * switchingBitStream is true, and -1 means none has been captured.
	 */
	int duration = -1;

	boolean switchingFromAd;

	int switchCount;
	int retryCount;

	/**
	 * Pre-movie notifications in the order they must be sent: start, ad, end. Only the head of the
	 * queue may be delivered.
	 */
	Queue<PreMovieNotify> notifyQueue = new LinkedList<PreMovieNotify>();

	private ProgressTimer progressTimer;
	Runnable prepareRunnable = new PrepareRunnable(this);
	private AdCallback adCallback = new AdCallbackHandler(this);

	VideoPlayerCallback videoCallback = new VideoPlayerCallbackHandler(this);
	DataProviderCallback dataProviderCallback = new DataProviderCallbackHandler(this);
	Runnable asyncPrepareRunnable = new AsyncPrepareRunnable(this);
	private ProgressListener progressListener = new ProgressHandler(this);
	private PositionListener preloadPositionListener = new PreloadPositionHandler(this);
	private PositionListener stopSelfListener = new StopSelfPositionHandler(this);
	PlayerCollector playerCollector;

	/**
	 * Static, so every adapter instance shares the value written by setVipState.
	 */
	static VipState sVipState = VipState.UNKNOWN;

	public AndroidPlayerAdapter(Context context) {
		super(false);
		skipAd = false;
		progressTimer = new ProgressTimer(progressListener);
		appContext = context;
		// The handler runs on the creating thread's looper, or on the main looper if that thread
		// has none; it throws only if no looper is found at all.
		Looper looper = Looper.myLooper();
		if (looper != null) {
			handler = new PlayerHandler(this, looper);
		} else {
			looper = Looper.getMainLooper();
			if (null == looper)
				throw new IllegalArgumentException("Should be created in a looper thread");
			handler = new PlayerHandler(this, looper);
		}
	}

	/**
	 * Requires current.video. A non-empty ad list gets an ad player that uses the current surface
	 * and size. Otherwise playback goes straight to the video, and a cached URL is preferred over
	 * the video's own URL.
	 */
	void onAdDataFetched(AdList adData, AdEventListener adConfig) {
		if (current.video == null) {
			LogUtils.w(tag, "onAdDataFetched.run() mCurrent.video=null!");
		} else if (adData != null && adData.size() > 0) {
			adPlayer = new AdPlayer(adData, adConfig, adCallback);
			adPlayer.setDisplay(surfaceHolder);
			adPlayer.setDisplaySize(surfaceWidth, surfaceHeight);
			adPlayer.prepare();
		} else {
			// no ad to show, go straight to the video
			String url = getCachedVideoUrl();
			if (!TextUtils.isEmpty(url)) {
				startVideoPlayer(url);
			} else {
				startVideoPlayer(current.video.getUrl());
			}
		}
	}

	@Override
	public int getPlayerType() {
		return 1;
	}

	@Override
	public void setDisplaySize(int[] surfaceSize, int[] previewSize) {
		super.setDisplaySize(surfaceSize, previewSize);
		if (adPlayer != null) {
			adPlayer.setDisplaySize(surfaceWidth, surfaceHeight);
		}
		if (null != videoPlayer) {
			videoPlayer.setDisplaySize(surfaceWidth, surfaceHeight);
		}
	}

	@Override
	public void setDisplay(SurfaceHolder holder) {
		super.setDisplay(holder);
		if (adPlayer != null) {
			adPlayer.setDisplay(holder);
		}
		if (null != videoPlayer) {
			videoPlayer.setDisplay(holder);
		}
	}

	public static void setVipState(VipState vipState) {
		sVipState = vipState;
	}

	/**
	 * A negative seekVideoMs means no seek is pending, so the video's start position is used
	 * instead; for example, seekVideoMs -1 with a start position of 90000 returns 90000.
	 */
	final int getSeekOrCurrentMs() {
		int seek = seekVideoMs;
		if (seek < 0 && current.video != null) {
			seek = current.video.getStartPosition();
		}
		return seek;
	}

	private void startVideoPlayer(String url) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, ">> startVideoPlayer(" + url + ") mSeekVideoMs=" + seekVideoMs + ", mCurrentState=" + currentState
					+ ", mTargetState=" + targetState + ", " + getDebugState());
		}
		if (null != videoPlayer) {
			videoPlayer.setCallback(videoCallback);

			videoPlayer.setDisplay(surfaceHolder);
			videoPlayer.setDisplaySize(surfaceWidth, surfaceHeight);
			videoPlayer.setDataSource(url);
			videoPlayer.setOptions(settings.getOptions());
			videoPlayer.prepare();

			// Applies the state requested while preparing: 7 is what pause() stores and 6 is what
			// start() stores, and any other target leaves the player as it is.
			int target = targetState.get();
			if (target == 7) {
				videoPlayer.pause();
				progressTimer.pause();
			} else if (target == 6) {
				videoPlayer.start();
				progressTimer.start();
			}

			// Only a positive pending seek or start position is applied. It is then cleared so
			// that getCurrentPosition reads from the player and a later start does not seek again.
			int seekTo = getSeekOrCurrentMs();
			if (seekTo > 0) {
				videoPlayer.seekTo(seekTo);
			}
			seekVideoMs = -1;

			if (LogUtils.mIsDebug) {
				LogUtils.d(tag, "<< startVideoPlayer(" + url + ")");
			}
		}
	}

	@Override
	public void prepareAsync() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "prepareAsync()" + getDebugState());
		}

		// The session starts in state 1, and the target becomes 3 once the work has been
		// dispatched.
		currentState.set(1);
		seekVideoMs = -1;
		switchingFromAd = false;

		onPrepareStart();

		// The queue is reset before any result can arrive, so entries from an earlier session are
		// never delivered.
		enqueuePreMovieStates();
		String url = getCachedVideoUrl();
		// With no cached URL, resolution runs on a new thread. Otherwise message 1 with a
		// "psc_success" result is posted, so the result is still handled later on the handler's
		// looper rather than inside this call.
		if (TextUtils.isEmpty(url)) {
			Thread thread = new Thread(asyncPrepareRunnable, "async-prepare");
			thread.start();
		} else {
			Message msg = handler.obtainMessage(1, new JobResult("psc_success"));
			msg.sendToTarget();
		}
		targetState.set(3);
	}

	/**
	 * Local videos, when local play is enabled, are looked up in the video's local URL map under
	 * the current definition's value; all other videos ask the preloader chosen for the video's
	 * player type. Returns null when there is no video or no entry.
	 */
	final String getCachedVideoUrl() {
		String cachedUrl = null;
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, ">> getCachedVideoUrl()" + getDebugState());
		}

		VideoInfo video = current.video;
		if (video == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(tag, "<< getCachedVideoUrl(): video is null!");
			}
			return cachedUrl;
		}

		if (video.isLocal() && PlayerConfig.isLocalPlayEnabled()) {
			Map<Integer, String> localUrls = video.getLocalUrls();
			if (localUrls != null) {
				cachedUrl = localUrls.get(video.getCurDefinition().getValue());
			}
		} else {
			PushController pushController = PushController.getInstance();
			cachedUrl = pushController.getPreloader(pushController.getPlayerType(video)).getCacheUrl(video);
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "<< getCachedVideoUrl() return " + cachedUrl);
		}
		return cachedUrl;
	}

	@Override
	public void start() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "start()" + getDebugState());
		}

		// An existing ad player takes the start; the video player starts only if it is already
		// prepared. In every case target 6 is stored so that startVideoPlayer can start playback
		// later.
		if (null != adPlayer) {
			adPlayer.start();
		} else if (null != videoPlayer && videoPlayer.isPrepared()) {
			videoPlayer.start();
			progressTimer.start();
		}
		targetState.set(6);
	}

	@Override
	public void pause() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "pause()" + getDebugState());
		}

		// Only a prepared video player is paused now; otherwise target 7 makes startVideoPlayer
		// pause after it prepares.
		if (null != videoPlayer && videoPlayer.isPrepared()) {
			videoPlayer.pause();
			progressTimer.pause();
		}
		targetState.set(7);
	}

	@Override
	public void stop() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "stop()" + getDebugState());
		}

		stopInternal(true);
	}

	@Override
	public void release() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "release()" + getDebugState());
		}

		stopInternal(true);
		onRelease();
	}

	/**
	 * With stop true, the caches and entries are cleared and the per-session fields are reset. A
	 * bit-stream switch passes false, which keeps current and next so the same video can be
	 * prepared again. A target of 0 is left as it is; any other target becomes 1.
	 */
	private void stopInternal(boolean stop) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "stop(" + stop + ")" + getDebugState());
		}

		progressTimer.stop();

		// Each call ends the collector session and drops the collector.
		if (playerCollector != null) {
			playerCollector.endSession();
			playerCollector = null;
		}

		if (stop) {
			stopCache(current.video);
			stopCache(next.video);
			current.clear();
			next.clear();

			switchingFromAd = false;
			switchingBitStream = false;
			seekVideoMs = -1;
			duration = -1;

			if (targetState.get() != 0) {
				targetState.set(1);
			}
		}

		// The position is saved before the players are stopped, while isInPlaybackState can still
		// see them.
		if (isInPlaybackState()) {
			savedPosition = videoPlayer.getCurrentPosition();
			onStopped();
		}

		if (null != adPlayer) {
			adPlayer.stop();
			adPlayer = null;
		}

		if (null != videoPlayer) {
			videoPlayer.stop();
		}
	}

	@Override
	public void seekTo(int ms) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "seekTo(" + ms + ")" + getDebugState());
		}

		// remember the position until the video player is ready
		if (null == videoPlayer || !videoPlayer.isPrepared()) {
			seekVideoMs = ms;
		} else {
			videoPlayer.seekTo(ms);
			seekVideoMs = -1;
		}
	}

	@Override
	public void switchBitStream(int bitStream) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "switchBitStream(" + bitStream + ")" + getDebugState());
		}

		// The switch notifies listeners, captures the position and duration, stops without
		// clearing the entries, stops caching, and then prepares and starts again. seekTo then
		// restores pos either at once or as a pending seek, depending on whether the video player
		// reports that it is prepared.
		lastBitStream = AndroidPlayerAdapter.this.bitStream;
		AndroidPlayerAdapter.this.bitStream = bitStream;
		notifyBitStreamChanged(lastBitStream, AndroidPlayerAdapter.this.bitStream);

		int pos = videoPlayer.getCurrentPosition();
		duration = videoPlayer.getDuration();

		stopInternal(false);
		stopCache(current.video);
		stopCache(next.video);

		prepareAsync();
		start();
		seekTo(pos);

		onBitStreamSwitched();
	}

	@Override
	public int getCurrentPosition() {
		int getCurrentPosition;
		// A pending seek above zero is reported as the position, so callers see the requested
		// point before it has been applied.
		if (seekVideoMs > 0) {
			getCurrentPosition = seekVideoMs;
		} else if (videoPlayer != null) {
			getCurrentPosition = videoPlayer.getCurrentPosition();
		} else {
			getCurrentPosition = 0;
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "getCurrentPosition() return " + getCurrentPosition);
		}
		return getCurrentPosition;
	}

	@Override
	public int getDuration() {
		int duration = -1;

		// Precedence: the duration captured during a bit-stream switch, then the video's own
		// duration for live video, then the player's duration.
		if (switchingBitStream) {
			duration = this.duration;
		} else if (current.video != null && current.video.isLive()) {
			duration = current.video.getDuration();
		} else if (null != videoPlayer) {
			duration = videoPlayer.getDuration();
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "getDuration() return " + duration);
		}
		return duration;
	}

	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public boolean isPlaying() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "isPlaying()" + getDebugState());
		}
		return currentState.get() == 6;
	}

	@Override
	public boolean isAdPlaying() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "isAdPlaying()" + getDebugState());
		}
		return currentState.get() == 4;
	}

	@Override
	public boolean isInPlaybackState() {
		int state = currentState.get();
		// True only when at least one player exists and the state is not 0, 1, 2 or 9.
		boolean ret = !(null == videoPlayer && null == adPlayer) && (state != 0) && (state != 1)
				&& (state != 2) && (state != 9);
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "isInPlaybackState() currentState=" + state + " return " + ret + getDebugState());
		}
		return ret;
	}

	@Override
	public boolean isPaused() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "isPaused()" + getDebugState());
		}
		return currentState.get() == 7;
	}

	@Override
	public int getAdCountDown() {
		int adCountDown = 0;
		// The countdown is read only in state 4, the state isAdPlaying checks; otherwise it is 0.
		if (adPlayer != null && currentState.get() == 4) {
			adCountDown = adPlayer.getAdCountDown();
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "getAdCountDown() return " + adCountDown + getDebugState());
		}
		return adCountDown;
	}

	@Override
	public boolean isFeatureSupported(int feature) {

		return false;
	}

	@Override
	public void setVideo(VideoInfo video) {
		// The retry and switch counters belong to one video, so they restart with each new one.
		retryCount = 0;
		switchCount = 0;
		super.setVideo(video);
	}

	@Override
	public void setNextVideo(VideoInfo video) {
		// Caching for the outgoing next video is stopped before it is replaced.
		stopCache(next.video);
		super.setNextVideo(video);
		setPreloadNextPosition();
	}

	@Override
	public void setPlayNext(boolean next) {
		super.setPlayNext(next);
		setStopSelfPosition();
		setPreloadNextPosition();
	}

	/**
	 * Schedules the preload listener 30 seconds before the end of the video, or before the tail
	 * time when one is set. For example, a duration of 600000 gives 570000, and a tail time of
	 * 540000 gives 510000. With no next video the listener is removed; with no prepared player or
	 * no current video nothing changes.
	 */
	final void setPreloadNextPosition() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "setPreloadNextPosition() " + next);
		}

		if (next.video == null) {
			progressTimer.removeListener(preloadPositionListener);
			return;
		}

		if (videoPlayer == null || !videoPlayer.isPrepared() || current.video == null) {
			return;
		}

		int predict = 0;
		// The listener is removed first so that it is never registered twice.
		progressTimer.removeListener(preloadPositionListener);
		predict = getDuration() - 30 * 1000; // 30 seconds
		if (current.video.getTailTime() > 0) {
			predict = getCurrentVideo().getTailTime() - 30 * 1000;
		}
		progressTimer.addListener(predict, 0, preloadPositionListener);
		progressTimer.start();
	}

	/**
	 * The stop-self listener is placed at the tail time, and only when the tail time is positive;
	 * otherwise it simply stays removed.
	 */
	final void setStopSelfPosition() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "setStopSelfPosition() " + current);
		}

		progressTimer.removeListener(stopSelfListener);
		if (current.video != null && current.video.getTailTime() > 0) {
			progressTimer.addListener(current.video.getTailTime(), 0, stopSelfListener);
			progressTimer.start();
		}
	}

	/**
	 * Builds a VideoEntry from next, makes it current and clears next, then runs the same prepare
	 * and start sequence that a caller would.
	 */
	final void doPlayNext() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "doPlayNext()" + getDebugState());
		}

		// play next video
		VideoEntry info = new VideoEntry(next);
		current.set(info);
		next.clear();
		onVideoChanged(getCurrentVideo());

		prepareAsync();
		start();
	}

	final boolean shouldPlayNext() {
		boolean ret = true;
		int targetState = this.targetState.get();
		// Playing next is refused for a missing or live current video, when there is no next
		// video, for targets 9, 1 or 0, during a bit-stream switch, or when there is no surface.
		if (current.video == null || current.video.isLive() || next.video == null || targetState == 9
				|| targetState == 1
				|| targetState == 0
				|| switchingBitStream || surfaceHolder == null) {
			ret = false;
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "shouldPlayNext() targetState=" + targetState + " return " + ret + getDebugState());
		}
		return ret;
	}

	private void startCache(VideoInfo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "startCache(" + video + ")");
		}
		PushController.getInstance().getPreloader(getPlayerType()).start(video, -1);
	}

	private void stopCache(VideoInfo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "stopCache(" + video + ")");
		}
		// The preloader is chosen by this adapter's own player type, 1, and not by the type of the
		// video.
		PushController.getInstance().getPreloader(getPlayerType()).stop(video);
	}

	final String getDebugState() {
		String str = " " + tag + "(mCurrentState=";
		str += currentState;
		str += ", mTargetState=";
		str += targetState;
		str += ", mVideoPlayer=";
		str += videoPlayer;
		str += ", mAdPlayer=";
		str += adPlayer;
		str += ", mSwitchingFromAd=";
		str += switchingFromAd;
		str += ", mSkipAd=";
		str += skipAd;
		str += ", mSwitchingBitStream=";
		str += switchingBitStream;
		str += ", mSeekVideoMs=";
		str += seekVideoMs;
		str += ", mDuration=";
		str += duration;
		str += ", mSurfaceHolder=";
		str += surfaceHolder;
		str += ", mCurrent=";
		str += current;
		str += ", mNext=";
		str += next;
		str += ")";

		return str;
	}

	private void enqueuePreMovieStates() {
		notifyQueue.clear();
		// The ad entry defaults to false, so the ad notification has a parameter even if none
		// arrives.
		notifyQueue.offer(new PreMovieNotify(this, 3));
		notifyQueue.offer(new PreMovieNotify(this, 4, false));
		notifyQueue.offer(new PreMovieNotify(this, 5));
	}

	private void handleNotifyPreMovieState(int state, Object... params) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "handleNotifyPreMovieState(" + state + ", " + Arrays.toString(params) + "), notifyqueue = "
					+ notifyQueue);
		}

		// A state is delivered only when it is at the head of the queue. Otherwise its parameters
		// are stored on the queued entry. Example: with queue [3,4,5], state 4 with [true] is not
		// sent; the 4 entry takes [true] while 3 stays at the head.
		if (state == 3 || state == 4 || state == 5) {
			PreMovieNotify notify = notifyQueue.peek();
			if (notify != null && notify.getState() == state) {
				notifyQueue.poll();
				notifyPreMovieState(state, params);
			} else if (params != null && params.length != 0) {
				setParamToPreMovieState(state, params);
			}
		}
	}

	private void setParamToPreMovieState(int state, Object... params) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "before setParamToPreMovieState(" + state + ", " + Arrays.toString(params) + "), notifyqueue = "
					+ notifyQueue);
		}

		// The queue is drained and rebuilt so that the order is kept while matching entries get
		// the new parameters.
		Queue<PreMovieNotify> queue = new LinkedList<PreMovieNotify>();
		while (!notifyQueue.isEmpty()) {
			PreMovieNotify notify = notifyQueue.poll();
			if (notify.getState() == state) {
				notify.setParams(params);
			}
			queue.offer(notify);
		}
		notifyQueue.addAll(queue);

		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "after setParamToPreMovieState, notifyqueue = " + notifyQueue);
		}
	}

	private void notifyPreMovieState(int state, Object... params) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "notifyPreMovieState(" + state + ", " + Arrays.toString(params) + ")");
		}

		switch (state) {
		case 3:
			notifyPreMovieStart();
			break;
		case 4:
			// State 4 needs a Boolean in params[0]; the queued default of false supplies one.
			notifyPreMovieAd(((Boolean) params[0]).booleanValue());
			break;
		case 5:
			notifyPreMovieEnd();
			break;
		default:
			break;
		}
	}

}
