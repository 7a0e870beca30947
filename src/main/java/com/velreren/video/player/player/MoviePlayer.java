/*
 * Wraps one inner IHybridPlayer that MovieManager picks by the current video's player type, and
 * replaces it when a new video or definition needs another type. syncPlayer does the swap: it
 * moves the pending seek onto the new player, rewires every inner listener, attaches the view's
 * surface and copies the video and settings kept on this object. Inner events are relayed through
 * the base class's notify methods. A queued next video goes to the inner player only when it needs
 * the same player type; otherwise continuePlayNext stops and restarts playback itself once the
 * inner player completes or stops.
 */
package com.velreren.video.player.player;

import android.view.SurfaceHolder;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class MoviePlayer extends AbsHybridPlayer {
	//SurfaceHolder在被销毁以后就失效了，所以MoviePlayer要记录当前的SurfaceHolder并传递给被代理的播放器
	private MovieVideoView mVideoView;
	
	/**
	 * Null until the first prepareAsync or switchBitStream runs syncPlayer; while null, the
	 * getters return fixed defaults and setters only update this object's fields.
	 */
	private IHybridPlayer mPlayer;

	/**
	 * Last requested action: prepareAsync sets 3, start 6, pause 7, stop(true) 1 (unless it is 0)
	 * and release 9; continuePlayNext refuses to advance while it is 9, 1 or 0.
	 */
	protected final AtomicInteger mTargetState = new AtomicInteger(1);
	
	/**
	 * True when the inner player holds the queued next video, or when nothing is queued; false
	 * means the next video needs another player type, so continuePlayNext must advance by itself.
	 */
	private boolean mNextVideoFilled = true;

	/**
	 * Seek position in ms asked for before any inner player existed; -1 means none, and syncPlayer
	 * applies it to the player it picks.
	 */
	private int mSeekWhenInited = -1;
	/**
	 * Set while a definition change runs on a different player type; it blocks continuePlayNext,
	 * and the new player's first onStarted clears it and reports the changed definition.
	 */
	private boolean mSwitchPlayerForDifBitStream;
	
	/**
	 * The inner player gets the holder at once when one exists; otherwise syncPlayer attaches the
	 * view's surface later. On destroy it gets null, so it does not keep a dead holder.
	 */
	private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceHolder = holder;
			if (mPlayer != null) {
				mPlayer.setDisplay(mSurfaceHolder);
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w,
				int h) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "surfaceChanged(" + w + ", " + h + ") mSurfaceWidth="
						+ mSurfaceWidth + ", mSurfaceHeight="
						+ mSurfaceHeight);
			}
			// The size is stored before notifyDisplayRect, which sends these fields to the inner
			// player.
			mSurfaceWidth = w;
			mSurfaceHeight = h;
			notifyDisplayRect();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			mSurfaceHolder = null;
			if (mPlayer != null) {
				mPlayer.setDisplay(null);
			}
		}
	};
	
	/**
	 * Does nothing when no inner player or view is set; otherwise it stores the view's screen
	 * position in the base fields and passes it along with the last recorded surface size.
	 */
	private void notifyDisplayRect() {
		if ((mPlayer != null) && (mVideoView != null)){
			//required location coordinates of screen.
			int[] location = new int[2];
			mVideoView.getLocationOnScreen(location);
			mScreenLocationLeft = location[0];
			mScreenLocationTop = location[1];
			
			//required size of display surface.
			int[] size = new int[]{ mSurfaceWidth, mSurfaceHeight };
			
			mPlayer.setDisplayRect(location, size);
		}
	}
	
	/**
	 * Lets the inner player resize the view: a fixed size becomes the view's desired dimension
	 * before the relayout.
	 */
	private IHybridPlayer.OnSurfaceSizeChangedListener mInnerSurfaceSizeChangedListener
		= new IHybridPlayer.OnSurfaceSizeChangedListener(){

		@Override
		public void onSetSizeFromLayout() {
			if (mVideoView != null) {
				mVideoView.requestLayout();
			}
		}

		@Override
		public void onSetFixedSize(int width, int height) {
			if (mVideoView != null) {
				mVideoView.setDesiredDimension(width, height);
				mVideoView.requestLayout();
			}
		}
		
	};
	
	private final IHybridPlayer.OnStateChangedListener mInnerStateChangedListener = new IHybridPlayer.OnStateChangedListener() {
		@Override
		public void onPreparing(IHybridPlayer mp) {
			notifyStatePreparing();
		}
		
		@Override
		public void onPrepared(IHybridPlayer mp) {
			notifyStatePrepared();
		}

		@Override
		public void onAdStart(IHybridPlayer mp, boolean isSwitchingBitStream) {
			notifyStateAdStarted(isSwitchingBitStream);
		}

		@Override
		public void onAdEnd(IHybridPlayer mp) {
			notifyStateAdStopped();
		}

		@Override
		public void onStarted(IHybridPlayer mp) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStarted(" + mp + ")" + dumpState());
			}
			notifyStateStarted();
			// This completes a definition switch that replaced the inner player: the flag is
			// cleared first, so the report is sent once, with the current video's definition
			// value.
			if (mSwitchPlayerForDifBitStream && (mCurrent.video != null)) {
				mSwitchPlayerForDifBitStream = false;
				notifyBitStreamChanged(mCurrent.video.getCurDefinition().getValue());
			}
		}

		@Override
		public void onPaused(IHybridPlayer mp) {
			notifyStatePaused();
		}
		
		@Override
		public void onCompleted(IHybridPlayer mp) {
			// The stopped position is stored before listeners are notified, so they can read it;
			// continuePlayNext then advances if the next video was not handed to the inner player.
			mStoppedPosition = mp.getStoppedPosition();
			notifyStateCompleted();
			continuePlayNext();
		}

		@Override
		public void onStopping(IHybridPlayer mp) {
			mStoppedPosition = mPlayer.getStoppedPosition();
			notifyStateStopping();
		}

		@Override
		public void onStopped(IHybridPlayer mp) {
			mStoppedPosition = mPlayer.getStoppedPosition();
			notifyStateStopped();
			continuePlayNext();
		}
		
		@Override
		public boolean onError(IHybridPlayer mp, IVideo video, int error, JobError jobError) {
			return notifyStateError(video, error, jobError);
		}
	};

	private final IHybridPlayer.OnSeekChangedListener mInnerSeekChangedListener
	= new IHybridPlayer.OnSeekChangedListener() {
		@Override
		public void onSeekStart(IHybridPlayer mp, int position) {
			notifySeekStart(position);
		}

		@Override
		public void onSeekEnd(IHybridPlayer mp, int position) {
			notifySeekEnd(position);
		}
	};	

	private final IHybridPlayer.OnBufferChangedListener mInnerBufferChangedListener
	= new IHybridPlayer.OnBufferChangedListener() {
		@Override
		public void onBufferStart(IHybridPlayer mp) {
			notifyBufferStart();
		}

		@Override
		public void onBufferEnd(IHybridPlayer mp) {
			notifyBufferEnd();
		}	
	};
	
	private final IHybridPlayer.OnBitStreamChangedListener mInnerBitStreamChangedListener
		= new IHybridPlayer.OnBitStreamChangedListener() {
		@Override
		public void OnBitStreamChanging(IHybridPlayer mp, int previousBitStream, int nextBitStream) {
			notifyBitStreamChanging(previousBitStream, nextBitStream);
		}

		@Override
		public void OnBitStreamChanged(IHybridPlayer mp, int currentBitStream) {
			notifyBitStreamChanged(currentBitStream);
		}
	};

	private final IHybridPlayer.OnInfoListener mInnerInfoListener
	= new IHybridPlayer.OnInfoListener() {
		@Override
		public boolean onInfo(IHybridPlayer mp, final int what, final int extra) {
			return notifyInfo(what, extra);
		}
	};

	private final IHybridPlayer.OnCacheUpdateListener mInnerCacheUpdateListener
	= new IHybridPlayer.OnCacheUpdateListener() {
		@Override
		public void onCacheUpdate(IHybridPlayer mp, int cache) {
			notifyCacheUpdate(cache);
		}
	};
	
	private final IHybridPlayer.OnVideoSizeChangedListener mInnerVideoSizeChangedListener
	= new IHybridPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(IHybridPlayer mp, int width, int height) {
			notifyVideoSizeChanged(width, height);
		}
	};

	private final IHybridPlayer.OnSubtitleUpdateListener mInnerSubtitleUpdateListener
	= new IHybridPlayer.OnSubtitleUpdateListener() {
		@Override
		public void onSubtitleUpdate(IHybridPlayer mp, String subtitle) {
			notifySubtitleUpdate(subtitle);
		}
	};
	
	/**
	 * The inner player has moved on to the video it was given through setNextVideo, so the queued
	 * entry becomes current and the queue is emptied, even when the two videos differ.
	 */
	private final IHybridPlayer.OnPlayNextListener mInnerPlayNextListener
	= new IHybridPlayer.OnPlayNextListener() {
		@Override
		public void onPlayNext(IHybridPlayer mp, IVideo video) {
			if (mNext.video != video) {
				LogUtils.w(TAG, "Why video not equal??? my next=" + mNext.video + ", inner next=" + video);
			}
			mCurrent.copy(mNext);
			mNext.clear();
			notifyPlayNext(video);
		}
	};
	
	private IHybridPlayer.OnPreprocessListener mInnerPreprocessListener = new IHybridPlayer.OnPreprocessListener() {
		@Override
		public void onPreprocessBegin(IHybridPlayer mp, IVideo video) {
			notifyPreprocessBegin(video);
		}

		@Override
		public void onPreprocessEnd(IHybridPlayer mp, IVideo video,	JobError error) {
			notifyPreprocessEnd(video, error);
		}
	};
	
	/**
	 * The identity hash tells apart the log lines of separate instances.
	 */
	private final String TAG = "MoviePlayer[" + Integer.toHexString(hashCode()) + "]";

	/**
	 * The view must be non-null, because its holder gets the surface callback at once; release
	 * removes it again.
	 */
	public MoviePlayer(MovieVideoView view) {
		super(true);
		
		mVideoView = view;
		mVideoView.getHolder().addCallback(mSurfaceCallback);
		
		mSkipAd = false;
	}

	@Override
	public void setVideo(IVideo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setVideo(" + video + ")" + dumpState());
		}
		// The inner player gets the video at once only when one exists; otherwise syncPlayer hands
		// it mCurrent.video later.
		super.setVideo(video);
		if (mPlayer != null) {
			mPlayer.setVideo(video);
		}
	}

	@Override
	public void setNextVideo(IVideo video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setNextVideo(" + video + ")" + dumpState());
		}
		super.setNextVideo(video);
		
		checkNextCanFilled();	
	}

	/**
	 * Acts only when the queued video differs from what the inner player holds. With V2 queued in
	 * both, nothing changes. With V3 queued and the same player type, V3 is passed down and the
	 * flag becomes true. With V3 needing another type, the inner queue is cleared and the flag
	 * becomes false. With nothing queued but V2 still inside, the inner queue is cleared and the
	 * flag becomes true. When both are null, nothing happens.
	 */
	private void checkNextCanFilled() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "checkNextCanFilled()" + dumpState());
		}
		//check whether need set next video to player
		if (mPlayer != null) {
			if (((mNext.video != null) || (mPlayer.getNextVideo() != null))
				&& ((mNext.video == null) || !mNext.video.equals(mPlayer.getNextVideo()))){
				if (mNext.video != null) {
					if (MovieManager.instance().getPlayerType(mNext.video) == mPlayer.getType()) {
						mNextVideoFilled = true;
						mPlayer.setNextVideo(mNext.video);
					}
					else {
						mNextVideoFilled = false;
						mPlayer.setNextVideo(null);
					}
				}
				else { //mNextVideo == null but mPlayer.getNextVideo() != null
					mNextVideoFilled = true;
					mPlayer.setNextVideo(null);
				}
			}
		}
	}
	
	private void continuePlayNext() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "continuePlayNext()" + dumpState());
		}
		final int targetState = mTargetState.get();
		// Every condition must hold: the target is not 9, 1 or 0, a surface exists, no definition
		// switch is running, the next video was not handed to the inner player, a next video
		// exists, and the config allows auto play for the current video's source type.
		if ((targetState != 9) && (targetState != 1) && (targetState != 0)
				 && (mSurfaceHolder != null)
				 && !mSwitchPlayerForDifBitStream 
				 && !mSwitchingBitStream
				 && !mNextVideoFilled
				 && (mNext.video != null) 
				 && Project.get().getConfig().isAutoPlayNext(mCurrent.video.getProvider().getSourceType())){
			mCurrent.copy(mNext);
			mNext.clear();
			// stop(false) stops the inner player but keeps the queued-video state, skip settings
			// and target state, so the steps below run with the same settings.
			stop(false);
			notifyPlayNext(mCurrent.video);
			// prepareAsync runs syncPlayer, which may swap in a player of another type for the new
			// current video.
			prepareAsync();
			start();
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "continuePlayNext() targetState=" + targetState);
		}
	}

	@Override
	public void setSkipAd(boolean skipAd) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setSkipAd(" + skipAd + ")" + dumpState());
		}
		super.setSkipAd(skipAd);
		if (mPlayer != null) {
			mPlayer.setSkipAd(skipAd);
		}
	}
	
	@Override
	public void setSkipHeadAndTail(boolean on) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setSkipHeadAndTail(" + on + ")" + dumpState());
		}
		super.setSkipHeadAndTail(on);
		if (mPlayer != null) {
			mPlayer.setSkipHeadAndTail(on);
		}
	}

	@Override
	public void setAdFetcher(IHybridPlayer.IAdFetcher fetcher) {
		super.setAdFetcher(fetcher);
		if (mPlayer != null) {
			mPlayer.setAdFetcher(fetcher);
		}
	}
	
	@Override
	public void setPreprocessCallback(IHybridPlayer.PreprocessCallback callback) {
		super.setPreprocessCallback(callback);
		if (mPlayer != null) {
			mPlayer.setPreprocessCallback(callback);
		}
	}

	@Override
	public void setProfile(IHybridProfile profile) {
		super.setProfile(profile);
		if (mPlayer != null) {
			mPlayer.setProfile(profile);
		}
	}
	
	/**
	 * The display is driven from the view's surface callback and syncPlayer, so values passed here
	 * are dropped.
	 */
	@Override
	public void setDisplayRect(int[] screenLocation, int[] size) {
		LogUtils.w(TAG, "Don't need call this function!");
	}

	@Override
	public void setDisplay(SurfaceHolder display) {
		LogUtils.w(TAG, "Don't need call this function!");
	}
	
	@Override
	public boolean isPlaying() {
		return (mPlayer != null) && mPlayer.isPlaying();
	}
	
	/**
	 * Without an inner player, this reports the type MovieManager would pick for the current
	 * video, or -1 when there is no current video either.
	 */
	@Override
	public int getType() {
		int result = -1;
		if (mPlayer != null) {
			result = mPlayer.getType();
		}
		else if (mCurrent.video != null){
			result = MovieManager.instance().getPlayerType(mCurrent.video);
		}
		return result;
	}
	
	@Override
	public void prepareAsync() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "prepareAsync()" + dumpState());
		}
		mCurrentState.set(1);
		// syncPlayer must run first so that mPlayer exists and already holds the current video
		// when it is prepared.
		syncPlayer();

		if (mPlayer != null) {
			mPlayer.prepareAsync();
		}
		mTargetState.set(3);
	}

	@Override
	public void start() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "start()" + dumpState());
		}
		if (mPlayer != null) {
			mPlayer.start();
		}		
		mTargetState.set(6);
	}

	@Override
	public void pause() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "pause()" + dumpState());
		}
		if (mPlayer != null) {
			mPlayer.pause();
		}		
		mTargetState.set(7);
	}
	
	@Override
	public void stop() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "stop()" + dumpState());
		}
		stop(true);
	}
	
	/**
	 * With clear set, the queued videos, skip flags and pending seek are reset, and the target
	 * drops to 1 unless it is 0. The stopped position is read only after the inner stop.
	 */
	private void stop(boolean clear) {
		if (clear) {
			mCurrent.clear();
			mNext.clear();
		
			mSkipAd = false;
			mSkipHeadAndTail = false;
			
			mNextVideoFilled = false;
			mSeekWhenInited = -1;
			if (mTargetState.get() != 0) {
				mTargetState.set(1);
			}
		}
		if (mPlayer != null) {
			mPlayer.stop();
			
			mStoppedPosition = mPlayer.getStoppedPosition();
		}
	}

	/**
	 * Resets this object's settings and detaches it from the view and its surface callback.
	 * Setting the target to 9 makes continuePlayNext refuse any later auto advance.
	 */
	@Override
	public void release() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "release()" + dumpState());
		}
	
		mAdFetcher = null;		
		mNextVideoFilled = false;
		mPreprocessCallback = null;
		
		mProfile = null;
		
		mScreenLocationLeft = -1;
		mScreenLocationTop = -1;
		mSkipAd = false;
		mSkipHeadAndTail = false;
		mSurfaceHeight = -1;
		mSurfaceWidth = -1;
		mSwitchingBitStream = false;
		mSwitchPlayerForDifBitStream = false;
		
		if (mVideoView != null) {
			mVideoView.getHolder().removeCallback(mSurfaceCallback);
		}
		mVideoView = null;
		
		if (mPlayer != null) {
			mPlayer.release();
		}
		mTargetState.set(9);
	}

	/**
	 * Example: seekTo(30000) before prepareAsync stores 30000; prepareAsync then runs syncPlayer,
	 * which calls seekTo(30000) on the new player and resets the field to -1.
	 */
	@Override
	public void seekTo(int msec) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "seekTo(" + msec + ")" + dumpState());
		}
		if (mPlayer != null) {
			mPlayer.seekTo(msec);
			mSeekWhenInited = -1;
		}
		else {
			mSeekWhenInited = msec;
		}
	}
	
	@Override
	public void switchBitStream(int definition) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "switchBitStream(" + definition + ")" + dumpState());
		}
		// Nothing happens with no current video or an unchanged definition, so repeated calls with
		// the same value are ignored.
		if (mCurrent.video == null) {
			LogUtils.w(TAG, "switchBitSteam(" + definition + ") why mVideo is null?? " + dumpState());
			return;
		}
		if (definition == mCurDefinition) {
			return;
		}
		mLastDefinition = mCurDefinition;
		mCurDefinition = definition;

		//change mPlayer
		int nextPlayerType = MovieManager.instance().getPlayerType(mCurrent.video);
		if ((mPlayer != null) && (mPlayer.getType() != nextPlayerType)) {
			// The position is read before syncPlayer swaps the player, so the new one resumes
			// there: 125000 ms leads to seekTo(125000), while 0 gives no seek.
			int oldPos = mPlayer.getCurrentPosition();
			
			mSwitchPlayerForDifBitStream = true;
			notifyBitStreamChanging(mLastDefinition, mCurDefinition);
			
			syncPlayer();
			// The replacement player skips ads, so the definition change does not start an ad.
			mPlayer.setSkipAd(true);
			mPlayer.prepareAsync();
			mPlayer.start();
			
			if (oldPos > 0) {
				mPlayer.seekTo(oldPos);
			}
		}
		else {
			// syncPlayer still runs here, so that a missing inner player is created before the
			// switch is handed to it.
			syncPlayer();
			mPlayer.switchBitStream(mCurDefinition);
		}
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "switchBitStream(" + definition + ")" + dumpState());
		}
	}
	
	/**
	 * The old player's stopped position is read before the swap and kept only if the instance
	 * changes. A pending seek goes to whichever player is picked, even if it is the same one.
	 */
	private void syncPlayer() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "syncPlayer()" + dumpState());
		}
		int nextPlayerType = MovieManager.instance().getPlayerType(mCurrent.video);
		IHybridPlayer nextPlayer;
		IHybridPlayer curPlayer = mPlayer;
		int nextPlayerStoppedPos = -1;
		if (mPlayer != null) {
			nextPlayerStoppedPos = mPlayer.getStoppedPosition();
		}
		nextPlayer = MovieManager.instance().getPlayer(nextPlayerType);
		
		mPlayer = nextPlayer;
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "syncPlayer() new player=" + mPlayer);
		}
		//Copy seek first
		if (mSeekWhenInited >= 0) {
			mPlayer.seekTo(mSeekWhenInited);
			mSeekWhenInited = -1;
		}
		if (mPlayer != curPlayer) {
			mStoppedPosition = nextPlayerStoppedPos;
			
			//Copy listeners
			mPlayer.setOnBitStreamChangedListener(mInnerBitStreamChangedListener);
			mPlayer.setOnBufferChangedListener(mInnerBufferChangedListener);
			mPlayer.setOnCacheUpdateListener(mInnerCacheUpdateListener);
			mPlayer.setOnInfoListener(mInnerInfoListener);
			mPlayer.setOnPlayNextListener(mInnerPlayNextListener);
			mPlayer.setOnSeekChangedListener(mInnerSeekChangedListener);
			mPlayer.setOnStateChangedListener(mInnerStateChangedListener);
			mPlayer.setOnSubtitleUpdateListener(mInnerSubtitleUpdateListener);
			mPlayer.setOnVideoSizeChangedListener(mInnerVideoSizeChangedListener);
			mPlayer.setOnPreprocessListener(mInnerPreprocessListener);
			
			// If the view has no surface yet, surfaceCreated attaches it later.
			if (mVideoView.isSurfaceAvaliable()) {
				mPlayer.setDisplay(mVideoView.getHolder());
				mSurfaceWidth = mVideoView.getSurfaceWidth();
				mSurfaceHeight = mVideoView.getSurfaceHeight();
				notifyDisplayRect();
			}
			
			//Copy video
			mPlayer.setVideo(mCurrent.video);
			mPlayer.setSkipAd(mSkipAd);
			mPlayer.setSkipHeadAndTail(mSkipHeadAndTail);
			// Only what was set on this facade replaces the strategy's settings from MovieManager.
			if (mAdFetcher != null) {
				mPlayer.setAdFetcher(mAdFetcher);
			}
			if (mPreprocessCallback != null) {
				mPlayer.setPreprocessCallback(mPreprocessCallback);
			}
			if (mProfile != null) {
				mPlayer.setProfile(mProfile);
			}
			
			//Link SizeChangedListener
			mPlayer.setOnSurfaceSizeChangedListener(this.mInnerSurfaceSizeChangedListener);
		}
		
		// This runs after every sync, because a change of player type decides whether the queued
		// video can go to the inner player.
		checkNextCanFilled();
	}
	
	/**
	 * With no inner player, this and the getters below return fixed defaults: position 0, duration
	 * -1, buffer and cache 0, false for the flags and 0 for the ad countdown.
	 */
	@Override
	public int getCurrentPosition() {
		int result = 0;
		if (mPlayer != null) {
			result = mPlayer.getCurrentPosition();
		}
		return result;
	}
	
	@Override
	public int getDuration() {
		int result = -1;
		if (mPlayer != null) {
			result = mPlayer.getDuration();
		}
		return result;
	}
	
	@Override
	public int getBufferPercent() {
		int result = 0;
		if (mPlayer != null) {
			result = mPlayer.getBufferPercent();
		}
		return result;
	}
	
	@Override
	public int getCachePercent() {
		int result = 0;
		if (mPlayer != null) {
			result = mPlayer.getCachePercent();
		}
		return result;
	}
	
	@Override
	public boolean isAdPlaying() {
		boolean result = false;
		if (mPlayer != null) {
			result = mPlayer.isAdPlaying();
		}
		return result;
	}
	
	@Override
	public boolean isPaused() {
		boolean result = false;
		if (mPlayer != null) {
			result = mPlayer.isPaused();
		}
		return result;
	}
	
	@Override
	public boolean isInPlaybackState() {
		boolean result = false;
		if (mPlayer != null) {
			result = mPlayer.isInPlaybackState();
		}
		return result;
	}
	
	@Override
	public int getAdCountDown() {
		int result = 0;
		if (mPlayer != null) {
			result = mPlayer.getAdCountDown();
		}
		return result;
	}
	
	@Override
	public boolean isSupport(int property) {
		// Only valid once an inner player exists; the assertion message ties this to onPrepared.
		Utils.assertTrue((mPlayer != null), "isSupport() only avaliable after onPrepared()");
		boolean result = mPlayer.isSupport(property);
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "isSupport(" + property + ") return " + result);
		}
		return result;
	}
	
	/**
	 * Builds the state summary added to the debug logs.
	 */
	private String dumpState() {
		return " " + TAG + "(mCurrentState=" + mCurrentState + ", mTargetState=" + mTargetState
				+ ", mNextVideoFilled=" + mNextVideoFilled
				+ ", mSeekWhenInited=" + mSeekWhenInited
				+ ", mCurDefinition=" + mCurDefinition
				+ ", mSwitchingBitStream=" + mSwitchingBitStream
				+ ", mSwitchPlayerForDifBitStream=" + mSwitchPlayerForDifBitStream
				+ ", mSurfaceHolder=" + mSurfaceHolder + ", mPlayer=" + mPlayer
				+ ", mVideo=" + mCurrent + ", mNextVideo=" + mNext
				+ ")";
	}
	
	@Override
	public String toString() {
		return "MoviePlayer@" + Integer.toHexString(hashCode()) + ", player type=" + getType();
	}
}
