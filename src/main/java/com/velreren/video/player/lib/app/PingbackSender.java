/*
 * Turns player, activity and UI callbacks into analytics pingbacks sent through PingbackManager,
 * with one process-wide instance obtained from getInstance. Activity hooks and user actions
 * (replay, next, change video, new intent, home switch) reset initBeginTime and record a
 * PlaybackEvent. onPreparing reads that event to choose click and play types, sends a play-start
 * report, then resets the event. onStarted begins a main-looper Handler loop that reports watched
 * time at intervals growing from 15 to 60 to 120 seconds, net of seek jumps added up in onSeekEnd;
 * pause, completion and stopping report the remaining time and reset the counters. Most callbacks
 * share mCurrentVideo and mPlayer and return early while either is null, and
 * mIsDefinitionSwitching mutes several reports between onBitStreamChanging and onBitStreamChanged.
 */
package com.velreren.video.player.lib.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.tv.client.plugin.activity.ActivityHooker;
import com.velreren.tv.client.plugin.event.OnSpecialEventListener;
import com.velreren.tv.client.plugin.event.SpecialEvent;
import com.velreren.tv.client.plugin.player.AssociativeData.AssociativeType;
import com.velreren.tv.client.plugin.player.ErrorType;
import com.velreren.tv.client.plugin.player.IMovie;
import com.velreren.tv.client.plugin.player.OnUserReplayListener;
import com.velreren.tv.client.plugin.player.OnUserSeekListener;
import com.velreren.tv.client.plugin.player.OnUserSkipHeadTailChangeListener;
import com.velreren.tv.client.plugin.player.OnUserVideoChangeListener;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.tvapi.type.UserType;
import com.velreren.video.player.lib.MenuPanelVisibilityListener;
import com.velreren.video.player.lib.PlayerContext;
import com.velreren.video.player.lib.PlaylistListener;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.lib.data.IVideoProvider;
import com.velreren.video.player.lib.data.VideoDataListener;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.error.PlayerError;
import com.velreren.video.player.lib.pingback.PingbackManager;
import com.velreren.video.player.lib.player.AdStateListener;
import com.velreren.video.player.lib.player.IHybridPlayer;
import com.velreren.video.player.lib.player.PlaybackListener;
import com.velreren.video.player.lib.player.PlayerListener;
import com.velreren.video.player.lib.player.PlayerStateListener;
import com.velreren.video.player.lib.player.PreparingListener;
import com.velreren.video.player.lib.player.StreamListener;
import com.velreren.video.player.lib.ui.BottomPanelListener;
import com.velreren.video.player.lib.ui.DefinitionListener;
import com.velreren.video.player.lib.ui.OnStorageSelectedListener;
import com.velreren.video.player.lib.ui.PauseAdListener;
import com.velreren.video.player.lib.utils.ListUtils;
import com.velreren.video.player.lib.utils.StreamUtils;
import com.velreren.video.player.lib.utils.StringUtils;
import com.velreren.video.player.lib.utils.job.JobError;
import com.velreren.video.ui.detail.data.PingbackParams;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageManager;
import com.velreren.video.utils.storage.LocalStorageVolume;
import com.velreren.video.widget.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class PingbackSender extends ActivityHooker implements OnSpecialEventListener,
	OnUserReplayListener,
	OnUserSeekListener,
	OnUserSkipHeadTailChangeListener,
	OnUserVideoChangeListener,
	VideoDataListener,
	MenuPanelVisibilityListener,
	PlaylistListener,
	AdStateListener,
	PreparingListener,
	PlaybackListener,
	PlayerListener,
	StreamListener,
	PlayerStateListener,
	BottomPanelListener,
	DefinitionListener,
    PauseAdListener,
    OnStorageSelectedListener {

	/**
	 * The last user or activity action seen before the next prepare. onPreparing reads it to
	 * choose click and play types, then resets it to PLAYBACK_EVENT_NONE. onStopping treats
	 * CHANGE_VIDEO, NEW_INTENT and HOME_PAGE_SWITCHED as leaving the current video, so it sends a
	 * quit report instead of a completion.
	 */
	private enum PlaybackEvent {
		PLAYBACK_EVENT_NONE,
		PLAYBACK_EVENT_NEW,
		PLAYBACK_EVENT_REPLAY,
		PLAYBACK_EVENT_PLAY_NEXT,
		PLAYBACK_EVENT_CHANGE_VIDEO,
		HOME_PAGE_SWITCHED,
		PLAYBACK_EVENT_NEW_INTENT
	}

	/**
	 * The only message code mHandler handles. Each delivery runs checkPlaybackTime, which posts
	 * the message again, so removeMessages with this code stops the timing loop.
	 */
	private static final int MSG_PLAYBACK_TIMING = 1;

	/**
	 * Playback timing interval (in ms): 15s, 60s, 120s
	 * Positive integer!
	 */
	private static final int[] playbackIntervals = { 15 * 1000, 60 * 1000, 120 * 1000 };
	
	/**
	 * Created by the first getInstance call and never cleared here, so the PlayerContext passed on
	 * that first call stays in the static playerContext for the life of the process.
	 */
	private static PingbackSender sInstance;

	/**
	 * Private so that instances come only from getInstance. It writes the static playerContext
	 * that every PingbackManager lookup in this class uses.
	 */
	private PingbackSender(PlayerContext playerContext) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "<init>");
		}

		PingbackSender.playerContext = playerContext;
	}

	/**
	 * Returns the singleton instance of PingbackSender.
	 * 
	 * @param playerContext - the player context
	 * @return the singleton instance
	 */
	@SuppressWarnings("javadoc")
	public synchronized static PingbackSender getInstance(PlayerContext playerContext) {
		// Later calls return the existing instance and ignore their playerContext argument. The
		// method is synchronized, so two threads making a first call at once cannot build two
		// instances.
		if (sInstance == null) {
			sInstance = new PingbackSender(playerContext);
		}

		return sInstance;
	}

	/**
	 * Initializes the pingback sender.
	 * 
	 * @param context - the context object
	 * @param s1 - source name
	 * @param s2 - secondary source name
	 * @param eventId - the event ID to identify a series of pingbacks
	 * @param screenMode - the screen mode
	 * @param playMode - the play mode
	 */
	@SuppressWarnings("javadoc")
	public void initialize(Context context, String s1, String s2, String eventId, ScreenMode screenMode, String playMode) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "initialize: s1=" + s1 + ", s2=" + s2 + ", eventId=" + eventId + ", playMode="+ playMode + ", context=" + context);
		}

		// Held weakly so the process-wide singleton does not keep the caller's Context alive.
		// onAdStart and onStorageSelected read it back with get(), which yields null once the
		// Context has been collected.
		mContextRef = new WeakReference<Context>(context);
		// Only the secondary name s2 is kept. onPreparing sends it as the source name unless a
		// recommendation change overrides it for one report.
		sourceName = s2;
		mScreenMode = screenMode;
		// These flags are reset for each session. mIsClearVideoPending makes the next onPreparing
		// forget the previous video, so the first play-start after initialize counts as coming
		// from a different album.
		mIsFinishing = false;
		mIsDefinitionSwitching = false;
		mIsClearVideoPending = true;

		PingbackManager.getInstance(playerContext).initialize(context, s1, sourceName, eventId, playMode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Marks the start of page init. onPreparing later reports initEndTime - initBeginTime as
		// the start-up span. Clearing lastSentAlbumId lets onFullEpisodeReady handle an album
		// again even if it was handled before this create.
		long now = SystemClock.uptimeMillis();
		mIsCreated = true;
		mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_NEW;
		initBeginTime = now;
		lastSentAlbumId = null;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onCreate: initBeginTime=" + initBeginTime);
		}
	}

	@Override
	public void onResume() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onResume mIsCreated=" + mIsCreated);
		}

		long now = SystemClock.uptimeMillis();

		// mIsCreated is only ever set to true, so after the first onCreate every resume moves
		// initEndTime. onPreparing overwrites it again before onAdStart uses it.
		if (mIsCreated) {
			initEndTime = now;
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onResume: initEndTime=" + initEndTime);
			}
		}
	}

	@Override
	public void onPause() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPause");
		}

		// Captured here because the activity may be gone by the time onStopping runs. A finishing
		// activity makes onStopping send a quit report instead of a completion.
		if (getActivity() != null) {
			mIsFinishing = getActivity().isFinishing();
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPause: isFinishing=" + mIsFinishing);
		}
	}

	@Override
	public void onDestroy() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onDestroy");
		}
		
		// Forces the quit branch in any later onStopping.
		mIsFinishing = true;
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onNewIntent");
		}
		
		// A new intent replaces the current video. onStopping therefore reports quit rather than
		// completion, and onPreparing takes its default case and keeps clickType "click".
		mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_NEW_INTENT;
	}

	@Override
	public void onSpecialEvent(SpecialEvent event) {
		long now = SystemClock.uptimeMillis();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onSpecialEvent(event:" + event + "): now=" + now);
		}

		// Only HOME_PAGE_SWITCHED is recorded. Every other special event type leaves
		// mPlaybackEvent as it was, so a pending replay or next event survives.
		switch (event.getEventType()) {
		case HOME_PAGE_SWITCHED:
			mPlaybackEvent = PlaybackEvent.HOME_PAGE_SWITCHED;
			break;
		default:
			break;
		}
	}

	@Override
	public void onAdStart(IHybridPlayer player, boolean isPreAd) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onAdStart: dataComing=" + isPreAd);
		}

		// no pingback during definition switching
		if (mIsDefinitionSwitching) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "<< onAdStart: definition switching, ignore");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onAdStart: current video is null!");
			}
			return;
		}

		long now = SystemClock.uptimeMillis();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onAdStart: now=" + now + ", initEndTime=" + initEndTime + ", dataComing=" + isPreAd);
		}
		adStartTime = now;

		// "1" for VIP videos and empty otherwise. onAdEnd and onPreparing use the same rule.
		String qiyiPrivilege = mCurrentVideo.isVip() ? "1" : "";

		PingbackManager.getInstance(playerContext).sendAdStart(mCurrentVideo.getAlbum(), now - initEndTime, qiyiPrivilege,
				ScreenMode.WINDOWED == mScreenMode);

		if (!isPreAd) {
			// mContextRef is set by initialize, so initialize must run before any ad starts. A
			// collected Context is passed on as null.
			UserType userType = playerContext.getUserType(mContextRef.get());
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onAdStart: userType=" + userType);
			}

			if (UserType.PLATINUM_VIP_MEMBER == userType) {
				PingbackManager.getInstance(playerContext).sendAdPlatinum(mCurrentVideo.getAlbum());
			}
		}
	}

	@Override
	public void onAdEnd(IHybridPlayer player) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onAdEnd");
		}

		// no pingback during definition switching
		if (mIsDefinitionSwitching) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "<< onAdEnd: definition switching, ignore");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onAdEnd: current video is null!");
			}
			return;
		}

		long now = SystemClock.uptimeMillis();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onAdEnd: now=" + now + ", adStartTime=" + adStartTime);
		}
		// Kept for onStarted, which reports now - adEndTime as the gap from the end of the ad to
		// the start of playback.
		adEndTime = now;

		long adTime = adEndTime - adStartTime;
		// Ads of one second or less are reported as zero. For example, start 50000 and end 50800
		// give 800, sent as 0, while end 52500 gives 2500, sent as is.
		if (adTime <= 1000) {
			adTime = 0;
		}

		String qyError = mCurrentVideo.isVip() ? "1" : "";

		PingbackManager.getInstance(playerContext).sendAdEnd(mCurrentVideo.getAlbum(), adTime, qyError,
				ScreenMode.WINDOWED == mScreenMode);
	}

	@Override
	public void onPreparing(IHybridPlayer player) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onPreparing:");
		}

		// Set by initialize, so the first prepare after it drops the previous session's video.
		// oldVideo is then null, isFromSameAlbum returns false and isChangingAlbum is true.
		if (mIsClearVideoPending) {
			LogUtils.d(TAG, "onPreparing clear mCurrentVideo");
			mCurrentVideo = null;
			mIsClearVideoPending = false;
		}
		
		// mPlayer and mCurrentVideo are updated even while a definition switch is in progress, so
		// later timing and seek callbacks follow the new player.
		mPlayer = player;
		
		VideoItem oldVideo = mCurrentVideo;
		mCurrentVideo = player.getCurrentVideo();
		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onPreparing: current video is null!");
			}
			// Returning here, or at the definition-switch check below, leaves mPlaybackEvent
			// unchanged. The event then applies to the next prepare that does send a play-start.
			return;
		}
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPreparing: current video=" + mCurrentVideo + ", playback event=" + mPlaybackEvent + "oldVideo = "+ oldVideo);
		}
		
		// no pingback during definition switching
		if (mIsDefinitionSwitching) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "<< onPreparing: definition switching, ignore");
			}
			return;
		}

		long now = SystemClock.uptimeMillis();
		// initEndTime now marks the prepare moment. initBeginTime is reset by onCreate,
		// onPlayNext, onReplay, onVideoChange and outsideChangeVideo, so the span covers the time
		// since the latest of these.
		initEndTime = now;
		long timeSpan = initEndTime - initBeginTime;
		String qyError="";
		IVideoProvider provider = mCurrentVideo.getProvider();
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "onPreparing: video provider=" + provider);
		}
		SourceType sourceType;
		if(provider != null){
			sourceType = provider.getSourceType();
		}else{
			// A video without a provider is treated as COMMON. This matters for the play-next and
			// change-video rules below that clear the playlist id.
			sourceType = SourceType.COMMON;
		}
		// Defaults for an ordinary click. The switch below may override clickType, playType, mPlid
		// and currentSourceName.
		mPlid = getPlaylistId(mCurrentVideo);
		clickType = "click";
		playType = "push";
		String currentSourceName = sourceName;
		boolean isChangingAlbum = false;
		// For example, oldVideo in album A and the new video in album B gives true. So does a null
		// album id on either side, or a null oldVideo.
		isChangingAlbum = !isFromSameAlbum(oldVideo, mCurrentVideo);
		int playlistSource=0;
		if(provider != null){
			playlistSource = provider.getPlaylistSource();
		}
		LogUtils.d(TAG, "onPreparing: isChangingAlbum="+isChangingAlbum+",playlistSource="+playlistSource);
		switch (mPlaybackEvent) {
		// The transition is reported as cont_episode when it stays within the album. Leaving the
		// album gives cont_rec for playlist source 1 and cont_album otherwise. oldVideo holds the
		// video kept from the previous prepare.
		case PLAYBACK_EVENT_PLAY_NEXT:
			if (oldVideo != null) {
				if (isChangingAlbum) {
					if (playlistSource == 1) {
						clickType = "cont_rec";
					} else {
						clickType = "cont_album";
					}
				} else {
					clickType = "cont_episode";
				}
			} else {
				LogUtils.e(TAG, "onPreparing: should not reach here!");
			}
			
			// For COMMON sources the playlist id belongs to the old album, so it is dropped when
			// the album changes. Other source types keep it.
			switch (sourceType) {
			case COMMON:
				if (isChangingAlbum) {
					mPlid = null;
					LogUtils.d(TAG, "onPreparing: isChangingAlbum clear mPlid");
				}
				break;
			default:
				break;
			}
			break;
		case PLAYBACK_EVENT_REPLAY:
			// playType is changed to "replay" only for THROW replays and is set back to "push" at
			// each prepare. sendThrowTiming reads it; the play-start report uses getPlayType
			// instead.
			if (sourceType == SourceType.THROW) {
				playType = "replay";
			}
			break;
		case PLAYBACK_EVENT_CHANGE_VIDEO:
			if (SourceType.COMMON == sourceType && isChangingAlbum) {
				mPlid = null;
				LogUtils.d(TAG, "onPreparing: clear mPlid");
			}
			// The "rec" marker set by onVideoChange replaces the source name only when the
			// provider's playlist source is 1.
			if ("rec".equals(secondarySource) && playlistSource == 1) {
				currentSourceName = secondarySource;
			}
			break;
		default:
			break;
		}

		String playTypeTemp = getPlayType(player);
		// secondarySource is used by a single prepare and then cleared, so a later change without
		// a new marker falls back to sourceName.
		secondarySource = null;
		if (mCurrentVideo.isVip()) {
			qyError = "1";
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPreparing: current playback event=" + mPlaybackEvent + ", timeSpan=" + timeSpan +
					", qy_prv=" + qyError + ", initial s2=" + sourceName + ", new s2=" + currentSourceName + ", sourceType=" + sourceType);
		}
		PingbackManager.getInstance(playerContext).sendPlayStart(mCurrentVideo.getAlbum(), currentSourceName, timeSpan, qyError,
				ScreenMode.WINDOWED == mScreenMode, clickType,
				getIChannelName(mCurrentVideo), 
				getNewsType(mCurrentVideo), mPlid,
				playTypeTemp);

		// reset playback event
		mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_NONE;
	}
	
	

	/**
	 * Play type for throw timing: "push" by default and "replay" after a THROW replay.
	 * sendThrowTiming reads it.
	 */
	private String playType = "push";
	/**
	 * Maps player type 1 to "system". Type 2 gives "native_system" when StreamUtils.getStreamType
	 * on the player settings with argument 3 returns 2, and "native" otherwise. Any other player
	 * type gives an empty string.
	 */
	private String getPlayType(IHybridPlayer player){
		String ptype = "";
		if(player.getPlayerType() == 1){
			ptype = "system";
		}else if (player.getPlayerType() == 2) {
			if (StreamUtils.getStreamType(playerContext.getSettings(), 3) == 2) {
				ptype = "native_system";
			}else{
			    ptype = "native";
			}
		}

		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "<<getPlayType ret="+ptype);
		}
		return ptype;
	}

	/**
	 * True only when both items exist and both album ids are non-null and equal. A null item or a
	 * null album id on either side counts as a different album.
	 */
	private boolean isFromSameAlbum(VideoItem currentItem, VideoItem nextItem) {
		boolean result = false;
		if (currentItem != null && nextItem != null) {
			result = true;
		}
		
		if (result) {
			result = (currentItem.getAlbumId() != null && nextItem.getAlbumId() != null);
		}
		
		if (result) {
			result &= (currentItem.getAlbumId().equals(nextItem.getAlbumId()));
		}
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "<<isFromSameAlbum ret=" + result);
		}
		
		return result;
	}

	@Override
	public void onPrepared(IHybridPlayer player) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onPrepared(player:" + player + ")");
		}

		if (player == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onPrepared: mPlayer is null");
			}
			return;
		}
		
		if (player.getCurrentVideo() == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< video: mPlayer is null");
			}
			return;
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPrepared ");
		}
	}

	@Override
	public void onStarted(IHybridPlayer player) {
		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onStarted: mPlayer is null");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onStarted: current video is null!");
			}
			return;
		}

		long now = SystemClock.uptimeMillis();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onStarted: currentPos=" + mPlayer.getCurrentPosition() + ", now=" + now + ", adEndTime=" + adEndTime
					+ ", has started=" + mIsPlaybackStarted);
		}

		if (mIsPlaybackStarted) {
			if (mIsPlaybackPaused) {
				PingbackManager.getInstance(playerContext).sendResume(mCurrentVideo.getAlbum(),
						ScreenMode.WINDOWED == mScreenMode);
				mIsPlaybackPaused = false;
				mHandler.removeMessages(MSG_PLAYBACK_TIMING);
				// The timer restarts with the current interval. onPaused already moved the
				// baseline mLastPlaybackTime, so time before the pause is not counted again.
				mHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_TIMING, getSendInterval());
			}

			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onStarted: already started! + mIsPlaybackPaused=" + mIsPlaybackPaused);
			}

			return;
		}

		mIsPlaybackStarted = true;

		String qyError = "";
		// For purchasable albums, qyError tells whether this video is paid, "1" or "0". For other
		// albums it stays empty.
		if (mCurrentVideo.getAlbum().isPurchase()) {
			qyError = mCurrentVideo.isPaid() ? "1" : "0";
		}

		String definition = String.valueOf(mCurrentVideo.getCurrentBitStream().getValue());

		// now - adEndTime is the gap from the last ad end to playback. adEndTime keeps whatever
		// value the last onAdEnd stored, or 0 if none ran.
		PingbackManager.getInstance(playerContext).sendStarted(mCurrentVideo.getAlbum(), now - adEndTime, qyError, definition,
				ScreenMode.WINDOWED == mScreenMode);

		// Resets the send count, baseline and seek time before queuing the first check. mSendCount
		// is 0 after the reset, so the first check comes after 15000 ms.
		resetPlaybackTiming();
		mHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_TIMING, getSendInterval());

		// Negative positions are clamped to 0, so the first interval is measured from the start.
		mLastPlaybackTime = Math.max(0, mPlayer.getCurrentPosition());
		
		sendThrowTiming( now );
	}

	/**
	 * Sends a timing report only for THROW sources. The report carries the time from initBeginTime
	 * to playback start, the fixed rseat "video" and the current playType.
	 */
	private void sendThrowTiming(long now){
		if(mCurrentVideo == null){
			return;
		}
		SourceType sourceType = mCurrentVideo.getProvider() == null? null: mCurrentVideo.getProvider().getSourceType();
		if(sourceType != null && SourceType.THROW == sourceType){
			long timeSpan = now -initBeginTime;
			String rseat = "video";
			PingbackManager.getInstance(playerContext).sendThrowTiming(rseat, timeSpan, playType);
		}

	}

	/**
	 * Returns an empty string when no video is known. Otherwise it returns the URL that
	 * PingbackManager builds for the current album and screen mode.
	 */
	public String getNoSmoothUrl(){
		if(mCurrentVideo == null){
			LogUtils.d(TAG, "getNoSmoothUrl null == mCurrentVideo !");
			return "";
		}else{
			return PingbackManager.getInstance(playerContext).buildNoSmoothUrl(mCurrentVideo.getAlbum(), mScreenMode==ScreenMode.WINDOWED);
		}
	}
	
	/**
	 * Called by mHandler on the main looper. Watched time is the distance the position moved since
	 * the baseline, minus seek jumps. Example with mSendCount 0 (interval 15000): position 20000,
	 * baseline 3000 and seek 1000 give 16000, so 15 seconds are sent, the baseline becomes 20000,
	 * the count becomes 1 and the next check comes in 60000 ms. With position 12000 instead,
	 * watched time is 8000 and the next check waits 7000 ms.
	 */
	final void checkPlaybackTime() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> checkPlaybackTime: mLastPlaybackTime=" + mLastPlaybackTime + ", mSeekTime=" + mSeekTime);
		}

		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<<checkPlaybackTime: mPlayer is null");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<<checkPlaybackTime: current video is null");
			}
			return;
		}

		int currentPos = mPlayer.getCurrentPosition();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "checkPlaybackTime: currentPos=" + currentPos);
		}

		// playback timing -- According to SeekTime
		int playbackTime = currentPos - mLastPlaybackTime - mSeekTime;

		int sendInterval = getSendInterval();

		// Clears any queued timing message so that exactly one is pending after either branch.
		mHandler.removeMessages(MSG_PLAYBACK_TIMING);
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "checkPlaybackTime: actual playback time=" + playbackTime + ", interval=" + sendInterval);
		}
		if (playbackTime >= sendInterval) {
			// Each report is capped at one interval. Time beyond the interval is dropped when the
			// baseline moves to currentPos.
			int pbTime = Math.min(sendInterval, playbackTime);
			PingbackManager.getInstance(playerContext).sendPlaybackTiming(mCurrentVideo.getAlbum(), pbTime / 1000,
					ScreenMode.WINDOWED == mScreenMode);

			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "checkPlaybackTime: SEND: " + pbTime + "ms");
			}

			mSeekTime = 0;
			mLastPlaybackTime = currentPos;
			mSendCount ++;
			mHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_TIMING, getSendInterval());
		} else {
			// Zero or negative watched time waits a full interval. Positive watched time waits
			// only for the remainder.
			int waitTime = sendInterval;
			if (playbackTime > 0) {
				waitTime -= playbackTime;
			}

			mHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_TIMING, waitTime);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "checkPlaybackTime: WAIT: " + waitTime + "ms");
			}
		}
	}

	/**
	 * Player from the last onPreparing. Most playback callbacks return early while it is null, and
	 * the quit branch of onStopping clears it.
	 */
	private IHybridPlayer mPlayer;

	
	@Override
	public void onPaused(IHybridPlayer player) {
		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, ">> onPaused: mPlayer is null");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, ">> onPaused: current video is null!");
			}
			return;
		}

		int curPos = mPlayer.getCurrentPosition();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onPaused: curPos=" + curPos + ", mLastPlaybackTime=" + mLastPlaybackTime + ", mSeekTime="
					+ mSeekTime);
		}

		// playback timing -- According to SeekTime
		int time = curPos - mLastPlaybackTime - mSeekTime;

		// The last interval, 120000, serves as the cap. Integer division below truncates, so 999
		// ms is sent as 0.
		int pbTime = Math.max(0, Math.min(playbackIntervals[playbackIntervals.length - 1], time));
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPaused: playback timing=" + pbTime + "ms");
		}

		// A video without a provider logs null values here, as onKeyEvent does.
		SourceType sourceType = mCurrentVideo.getProvider() == null ? null : mCurrentVideo.getProvider().getSourceType();
		IVideoProvider.SubType subType = mCurrentVideo.getProvider() == null ? null : mCurrentVideo.getProvider().getSubType();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPaused: sourceType=" + sourceType + ", subType=" + subType + ", mPlid=" + mPlid + ")");
		}
		PingbackManager.getInstance(playerContext).sendPlaybackTiming(mCurrentVideo.getAlbum(), pbTime / 1000,
				ScreenMode.WINDOWED == mScreenMode);
		PingbackManager.getInstance(playerContext).sendPause(mCurrentVideo.getAlbum(),
				ScreenMode.WINDOWED == mScreenMode);

		// now reset the playback timing
		mSeekTime = 0;

		if (curPos > 0) {
			mLastPlaybackTime = curPos;
		}

		mIsPlaybackPaused = true;
	}
	
	@Override
	public void onCompleted(IHybridPlayer player) {
		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, ">> onCompleted: mPlayer is null");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, ">> onCompleted: current video is null!");
			}
			return;
		}

		int curPos = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		int stopPos = mPlayer.getStoppedPosition();
		int videoEndTime = mCurrentVideo.getEndTime();
		// The player's stop position is used when it is positive; otherwise the video's end time
		// marks the end. For example, stopPos 0 and end time 1500000 give endPos 1500000.
		int endPos = stopPos > 0 ? stopPos : videoEndTime;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onCompleted: curPos=" + curPos + ", duration=" + duration + ", stoppedPosition=" + stopPos
					+ ", mLastPlaybackTime=" + mLastPlaybackTime + ", mSeekTime=" + mSeekTime + ", video end time="
					+ videoEndTime);
		}

		// playback timing -- According to SeekTime
		int time = endPos - mLastPlaybackTime - mSeekTime;

		// Example: endPos 1500000, baseline 1440000 and seek 0 give 60000, sent as 60 seconds. A
		// larger gap is capped at 120000, and a negative one becomes 0.
		int pbTime = Math.max(0, Math.min(time, playbackIntervals[playbackIntervals.length - 1]));
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onCompleted: playback timing=" + pbTime + "ms");
		}

		mLastPlaybackTime = curPos;

		SourceType sourceType = mCurrentVideo.getProvider().getSourceType();
		IVideoProvider.SubType subType = mCurrentVideo.getProvider().getSubType();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onCompleted: sourceType=" + sourceType + ", subType=" + subType + ", mPlid=" + mPlid + ")");
		}
		PingbackManager.getInstance(playerContext).sendPlaybackTiming(mCurrentVideo.getAlbum(), pbTime / 1000, ScreenMode.WINDOWED == mScreenMode);

        PingbackManager.getInstance(playerContext).sendCompleted(mCurrentVideo.getAlbum(), ScreenMode.WINDOWED == mScreenMode);

		// now reset the playback timing
		resetPlaybackTiming();

		mIsPlaybackStarted = false;
		mIsPlaybackPaused = false;
	}
	

	@Override
	public void onStopping(IHybridPlayer player) {
		if (LogUtils.mIsDebug) {
			LogUtils.w(TAG, ">> onStopping");
		}
		
		if (!mIsPlaybackStarted) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<< onStopping: playback not started, ignore");
			}
			return;
		}

		// no pingback during definition switching
		if (mIsDefinitionSwitching) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "<< onStopping: definition switching, ignore");
			}
			return;
		}

		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onStopping: mPlayer is null");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onStopping: current video is null!");
			}
			return;
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onStopping player=(" + player +")");
		}

		int stopPos = mPlayer.getStoppedPosition();
		int videoEndTime = mCurrentVideo.getEndTime();
		// With a positive end time, the stop position is capped at it. For example, stop 1520000
		// and end 1500000 give 1500000, while end time 0 keeps 1520000.
		int endPos = videoEndTime > 0 ? Math.min(videoEndTime, stopPos) : stopPos;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onStopping: stoppedPos=" + stopPos + ", endPos=" + videoEndTime + ", finalPos=" + endPos);
		}

		boolean isQuit = false;
		// These events mean the viewer is leaving this video for another page or video, so the
		// stop counts as a quit.
		if (mPlaybackEvent == PlaybackEvent.PLAYBACK_EVENT_CHANGE_VIDEO
				|| mPlaybackEvent == PlaybackEvent.PLAYBACK_EVENT_NEW_INTENT
				|| mPlaybackEvent == PlaybackEvent.HOME_PAGE_SWITCHED ) {
			isQuit = true;
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onStopping: current event=" + mPlaybackEvent + ", isFinishing=" + mIsFinishing);
		}

		// If the activity is not finishing and no leave event is pending, the stop is treated like
		// a completion, ready for a replay. Otherwise a quit report carries the end position in
		// seconds.
		if (!mIsFinishing && !isQuit) {
			// prepare for replay
			
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStopping(continue): mLastPlaybackTime=" + mLastPlaybackTime + ", mSeekTime=" + mSeekTime);
			}

			// playback timing -- According to SeekTime
			int time = endPos - mLastPlaybackTime - mSeekTime;

			int btTime = Math.max(0, Math.min(time, playbackIntervals[playbackIntervals.length - 1]));
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStopping(continue): playback timing=" + btTime + "ms");
			}

			mLastPlaybackTime = mPlayer.getCurrentPosition();
			PingbackManager.getInstance(playerContext).sendPlaybackTiming(mCurrentVideo.getAlbum(), btTime / 1000,
					ScreenMode.WINDOWED == mScreenMode);
			
			PingbackManager.getInstance(playerContext).sendCompleted(mCurrentVideo.getAlbum(), ScreenMode.WINDOWED == mScreenMode);

			// now reset the playback timing
			resetPlaybackTiming();
			mIsPlaybackStarted = false;
			mIsPlaybackPaused = false;

		} else {
			// quit
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStopping(quit): mLastPlaybackTime=" + mLastPlaybackTime + ", mSeekTime=" + mSeekTime);
			}

			// playback timing -- According to SeekTime
			int time = endPos - mLastPlaybackTime - mSeekTime;

			int btTime = Math.max(0, Math.min(time, playbackIntervals[playbackIntervals.length - 1]));
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStopping(quit): playback timing=" + btTime + "ms");
			}

			PingbackManager.getInstance(playerContext).sendPlaybackTiming(mCurrentVideo.getAlbum(), btTime / 1000,
					ScreenMode.WINDOWED == mScreenMode);
			
			PingbackManager.getInstance(playerContext).sendQuit(mCurrentVideo.getAlbum(), endPos / 1000,
					ScreenMode.WINDOWED == mScreenMode);

			// now reset the playback timing
			resetPlaybackTiming();
			mIsPlaybackStarted = false;
			mIsPlaybackPaused = false;

			// Clearing mPlayer makes later timing, seek and buffer callbacks return early until
			// onPreparing sets a player again.
			mPlayer = null;
		}

	}

	@Override
	public void onStopped(IHybridPlayer player) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onStopped(" + player + ")");
		}
	}

	@Override
	public boolean onError(IHybridPlayer player, VideoItem video, PlayerError error) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onError(player:" + player + ", error:" + error + ")");
		}

		mIsPlaybackStarted = false;

		if (video == null) {
			return false;
		}

		if(error != null && (error.getDetailType() == ErrorType.Detail.SPECIAL_EVENT_PREVIEW_FINISHED)){
			//预览结束相关的都不发失败pingback了
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "<< onError preview Finished");
			}
			return false;
		}
		
		String qyError = null;
		if (error != null) {
			qyError = error.getCode();
		}
		
		if (error != null && ErrorType.AUTH_ERROR == error.getType()) {
			PingbackManager.getInstance(playerContext).sendError(video.getAlbum(), "315008", qyError, error.getMessage(), "Auth",
					ScreenMode.WINDOWED == mScreenMode);
		} else {
			if(player!=null && video == player.getCurrentVideo()){
				boolean isSystemPlayer = (player.getPlayerType() == 1); 
				String pingbackRseat = isSystemPlayer? "315004": "315007";
				PingbackManager.getInstance(playerContext).sendErrorCode(video.getAlbum(), pingbackRseat, qyError,
						ScreenMode.WINDOWED == mScreenMode);
			}
		}
		return false;
	}
	@Override
	public void onBufferStart(IHybridPlayer player) {
		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, ">> onBufferStart: mPlayer is null");
			}
			return;
		}

		long now = SystemClock.uptimeMillis();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onBufferStart: curPos=" + mPlayer.getCurrentPosition() + ", now=" + now);
		}

		// Uptime stamp read by onBufferEnd, which then overwrites the field with the buffering
		// duration.
		bufferStartTime = now;
	}

	@Override
	public void onBufferEnd(IHybridPlayer player) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onBufferEnd(" + player + ")");
		}

		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<< onBufferEnd: mPlayer is null");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onBufferEnd: current video is null!");
			}
			return;
		}

		// Buffering before the first start, such as initial loading, is not reported.
		if (!mIsPlaybackStarted) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onBufferEnd: not started");
			}
			return;
		}

		long now = SystemClock.uptimeMillis();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onBufferEnd: curPos=" + mPlayer.getCurrentPosition() + ", now=" + now + ", mPlayerSeekEndPos="
					+ mSeekEndPos);
		}

		// bufferStartTime and mSeekEndTime are both uptime stamps in ms. A report goes out only
		// when this difference is over 5000 and the buffering itself lasted over 1000 ms.
		long seekTime = bufferStartTime - mSeekEndTime;

		// The field is reused to hold the buffering duration. Example: the seek ended at 100000,
		// buffering began at 106000 and ended at 107500. seekTime is 6000 and the duration 1500,
		// so a report is sent. Had buffering begun at 103000, seekTime would be 3000 and no report
		// would go out.
		bufferStartTime = now - bufferStartTime;

		if (bufferStartTime > 1000) {
			if (seekTime > 5 * 1000) {
				PingbackManager.getInstance(playerContext).sendBufferEnd(mCurrentVideo.getAlbum(), ScreenMode.WINDOWED == mScreenMode);
			}
		}
	}

	@Override
	public void onSeekBegin(View view, int progress) {
		if (LogUtils.mIsDebug) {
			LogUtils.w(TAG, ">> onSeekBegin(user): mPlayer=" + mPlayer + ", progress=" + progress);
		}

		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<< onSeekBegin(user): mPlayer is null");
			}
			return;
		}

		// Stored so that onSeekEnd(View, int) can report where the user's seek began.
		mSeekProgress = progress;
	}

	@Override
	public void onSeekEnd(View view, int progress) {
		if (LogUtils.mIsDebug) {
			LogUtils.w(TAG, ">> onSeekBegin(user): mPlayer=" + mPlayer + ", progress=" + progress);
		}

		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<< onSeekEnd(user): mPlayer is null");
			}
			return;
		}


		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onSeekEnd(user): current video is null!");
			}
			return;
		}

		// Reports the user seek from the progress stored by onSeekBegin to the final progress,
		// both in whole seconds. For example, 65400 and 130900 are sent as 65 and 130.
		PingbackManager.getInstance(playerContext).sendSeek(mCurrentVideo.getAlbum(), mSeekProgress / 1000, progress / 1000,
				ScreenMode.WINDOWED == mScreenMode);
	}

	@Override
	public void onSeekStart(IHybridPlayer player, int position) {
		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, ">> onSeekStart(player): mPlayer is null");
			}
			return;
		}

		// Start of a player-side seek. onSeekEnd(IHybridPlayer, int) subtracts it from the end
		// position to get the jump.
		mSeekStartPos = position;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onSeekStart(player): seekStartPos=" + mSeekStartPos + ", curPos=" + mPlayer.getCurrentPosition());
		}
	}

	@Override
	public void onSeekEnd(IHybridPlayer player, int position) {
		if (mPlayer == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, ">> onSeekEnd(player): mPlayer is null");
			}
			return;
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, ">> onSeekEnd(player): current video is null!");
			}
			return;
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onSeekEnd(player): pos=" + position);
		}

		int videoEndTime = mCurrentVideo.getEndTime();
		// A seek target past a positive end time is capped at that end time, so the recorded jump
		// never reaches beyond the video's end.
		position = videoEndTime > 0 ? Math.min(videoEndTime, position) : position;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onSeekEnd(player): video end time=" + videoEndTime);
		}

		mSeekEndPos = position;
		mSeekEndTime = SystemClock.uptimeMillis();

		// Forward jumps grow mSeekTime and backward jumps shrink it. For example, seeking from
		// 30000 to 90000 adds 60000, so the next timing report does not count the skipped minute
		// as watched. mSeekEndTime feeds the buffering check in onBufferEnd.
		int dur = mSeekEndPos - mSeekStartPos;
		mSeekTime += dur;
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onSeekEnd(player): seekEndPos=" + mSeekEndPos + ", seekDelta=" + dur + ", curPos=" + mPlayer.getCurrentPosition()
					+ ", mSeekTime=" + mSeekTime);
		}
	}

	/**
	 * mSendCount 0 gives 15000 ms, 1 gives 60000 ms, and 2 or more stays at 120000 ms.
	 */
	private int getSendInterval() {
		int index = mSendCount;
		if (index >= playbackIntervals.length) {
			index = playbackIntervals.length - 1;
		}

		return playbackIntervals[index];
	}

	/**
	 * Called at start, completion and stop. It also drops any queued timing message, so the loop
	 * stays stopped until onStarted queues a new one.
	 */
	private void resetPlaybackTiming() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "resetPlaybackTiming");
		}

		mSendCount = 0;
		mLastPlaybackTime = 0;
		mSeekTime = 0;
		mHandler.removeMessages(MSG_PLAYBACK_TIMING);
	}

	@Override
	public void onPreprocessBegin(IHybridPlayer currentPlayer, VideoItem video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onPreprocessBegin(player:" + currentPlayer + ", video:" + video + ")");
		}
	}

	@Override
	public void onPreprocessEnd(IHybridPlayer currentPlayer, VideoItem video, JobError error) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onPreprocessEnd(player:" + currentPlayer + ", video:" + video + ", joberror:" + error + ")");
		}

		if (video == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "onPreprocessEnd: video is null");
			}
			return;
		}

		boolean isPreload = (currentPlayer == null) ? true : false;
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPreprocessEnd: isPreload=" + isPreload);
		}

		// Success, unknown error, cancellation and timeout all count as "0". For example,
		// "psc_cancelled" is sent as "0", while any other code is sent unchanged.
		String errCode = error.getCode();
		errCode = 
				"psc_success".equals(errCode) || 
				"psc_unknown_error".equals(errCode) ||
				"psc_cancelled".equals(errCode) ||
				"psc_timedout".equals(errCode) 
				? "0" : errCode;

		String qyError = "";
		if (video.isVip()) {
			qyError = "1";
		}

		PingbackManager.getInstance(playerContext).sendPreprocessEnd(video.getAlbum(),
				errCode, 
				video.getCurrentBitStream().getValue(),
				isPreload,
				qyError,
				(mScreenMode == ScreenMode.WINDOWED));
	}

	@Override
	public void onBitStreamChanging(IHybridPlayer player, int fromBitStream, int toBitStream) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> OnBitStreamChanging: from=" + fromBitStream + ", to=" + toBitStream);
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, ">> OnBitStreamChanging: current video is null!");
			}
			return;
		}

		// enter definition switching mode
		mIsDefinitionSwitching = true;

		PingbackManager.getInstance(playerContext).sendBitStreamChanging(mCurrentVideo.getAlbum(), toBitStream,
				ScreenMode.WINDOWED == mScreenMode);
	}

	@Override
	public void onBitStreamChanged(IHybridPlayer player, int bitStream) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "OnBitStreamChanged(player:" + player + ", toDefinition:" + bitStream + ")");
		}

		mIsDefinitionSwitching = false;
		// The flag is cleared unconditionally, even when onBitStreamChanging returned early
		// without setting it. The report carries the player's type from getPlayType.
		PingbackManager.getInstance(playerContext).sendBitStreamChanged(getPlayType(player));
	}

	/**
	 * Uptime stamps in ms. The begin stamp is reset by onCreate and by each user transition; the
	 * end stamp is set by onResume and onPreparing. Their difference is the play-start span.
	 */
	private long initBeginTime;
	private long initEndTime;

	private long adStartTime;
	private long adEndTime;

	private long bufferStartTime;

	/**
	 * s2 from initialize, the default source name for play-start reports.
	 */
	private String sourceName;

	/**
	 * Marker set by onVideoChange or outsideChangeVideo. The next change-video prepare uses it and
	 * then clears it.
	 */
	private String secondarySource;

	private ScreenMode mScreenMode;

	private WeakReference<Context> mContextRef;

	/**
	 * The video that reports refer to. onPreparing sets it from the player and, once after each
	 * initialize, drops the previous one first. Most callbacks return early while it is null.
	 */
	private VideoItem mCurrentVideo;

	/**
	 * Timing state in media-position ms. mSendCount picks the interval, mLastPlaybackTime is the
	 * baseline position and mSeekTime is the net seek jump since that baseline. mSeekStartPos and
	 * mSeekEndPos bound the last player seek, and mSeekEndTime is its uptime stamp.
	 */
	private int mSendCount;
	private int mLastPlaybackTime;
	private int mSeekTime;
	private int mSeekStartPos;
	private int mSeekEndPos;
	private long mSeekEndTime;
	private int mSeekProgress;

	private boolean mIsCreated;
	private boolean mIsFinishing;
	private boolean mIsDefinitionSwitching;
	/**
	 * Tells the first onStarted apart from resumes and gates onStopping, onBufferEnd and
	 * onKeyEvent. onCompleted, onStopping, onError and onException clear it.
	 */
	private boolean mIsPlaybackStarted;
	private boolean mIsPlaybackPaused;
	/**
	 * Set to true by initialize and consumed by the next onPreparing.
	 */
	private boolean mIsClearVideoPending = false;

	/**
	 * Starts as NEW, so a prepare before any user action keeps the default click type.
	 */
	private PlaybackEvent mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_NEW;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_PLAYBACK_TIMING) {
				checkPlaybackTime();
			}
		}
	};

	@Override
	public void onPlayNext(IHybridPlayer currentPlayer, VideoItem video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onPlayNext(player:" + currentPlayer + ", video:" + video + ")");
		}

		// video page init -- reset time
		initBeginTime = SystemClock.uptimeMillis();

		int playlistsource = 0;
		boolean isChangingAlbum = false;
		playlistsource = video.getProvider().getPlaylistSource();
		// isChangingAlbum is what isFromOtherAlbum returns. Playlist albums are sent only when
		// the playlist source is 1 and it is true.
		isChangingAlbum = video.isFromOtherAlbum(mCurrentVideo);
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPlayNext: playlist source=" + playlistsource + ", is changing album=" + isChangingAlbum);
		}

		if (playlistsource == 1 && isChangingAlbum) {
			sendPlaylistAlbums(video);
		}

		// change event to PLAYBACK_EVENT_PLAY_NEXT
		mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_PLAY_NEXT;
	}

	/**
	 * Collects the provider's playlist albums whose event id is neither empty nor "0" and reports
	 * them with the source name and the next video's album. The list sent may be empty.
	 */
	private void sendPlaylistAlbums(VideoItem video) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onPlayNext: playlist (recommend) size=" + video.getProvider().getPlaylistSize());
		}

		List<Album> albums = new ArrayList<Album>();
		for (Album album : video.getProvider().getPlaylistAlbums()) {
			String eventId = album.eventId;
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onPlayNext: video{" + album.getAlbumSubName() + ", " + album.qpId + ", " + album.tvQid
						+ "}: event id=" + eventId);
			}

			if (!StringUtils.isEmpty(eventId) && !"0".equals(eventId)) {
				albums.add(album);
			}
		}

		PingbackManager.getInstance(playerContext).sendPlaylistAlbums(video.getProvider().getSource().getName(), video.getAlbum(), albums);
	}

	@Override
	public void onReplay(View view) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onReplay(view:" + view + ")");
		}

		// video page init -- reset time
		initBeginTime = SystemClock.uptimeMillis();

		mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_REPLAY;
	}

	@Override
	public void onVideoChange(View view, IMovie video) {
		VideoItem vi = (VideoItem) video;
		String newSecondarySource = null;
		if (vi.getProvider().getAssociativeType() == AssociativeType.RECOMMENDATION) {
			newSecondarySource = "rec";
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onVideoChange(view:" + view + ", video:" + vi + ", secondarySource:" + newSecondarySource + ")");
		}

		// video page init -- reset time
		initBeginTime = SystemClock.uptimeMillis();

		if (!StringUtils.isEmpty(newSecondarySource)) {
			secondarySource = newSecondarySource;
		}

		mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_CHANGE_VIDEO;
	}

	@Override
	public void onAssociativesShown(List<IMovie> associatives, AssociativeType associativeType,
			int itemsPerPage, int currentPage) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onAssociativesShown(associatives size:" + (associatives != null ? associatives.size() : "NULL")
					+ ", associativeType=" + associativeType + ", itemsPerPage:" + itemsPerPage + ", currentPage:" + currentPage
					+ ")");
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, ">> onAssociativesShown: current video is null!");
			}
			return;
		}

		if (associativeType != AssociativeType.RECOMMENDATION) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "onAssociativesShown: not guess you like!");
			}
			return;
		}

		if (ListUtils.isEmpty(associatives)) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "onAssociativesShown: list is empty!");
			}
			return;
		}

		int startIndex = itemsPerPage * currentPage;
		int endIndex = startIndex + itemsPerPage - 1;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onAssociativesShown: item index range=" + startIndex + " -> " + endIndex);
		}

		int size = associatives.size();
		if (!((startIndex >= 0) && (startIndex <= size - 1) && (endIndex >= 0) && (endIndex <= size - 1))) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onAssociativesShown: invalid range!");
			}
			return;
		}

		List<Album> albums = new ArrayList<Album>();
		for (int i = startIndex; i <= endIndex; ++i) {
			IMovie am = associatives.get(i);
			albums.add(((VideoItem) am).getAlbum());
		}

		PingbackManager.getInstance(playerContext).sendAssociativesShown(mCurrentVideo.getAlbum(), albums);
	}

	@Override
	public void onAssociativesClicked(List<IMovie> associatives, AssociativeType associativeType,
			int itemsPerPage, int currentPage, int positionInPage) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onAssociativesClicked(associatives size:" + (associatives != null ? associatives.size() : "NULL")
					+ ", associativeType=" + associativeType + ", itemsPerPage:" + itemsPerPage + ", currentPage:" + currentPage
					+ ", positionInPage:" + positionInPage + ", current video=" + mCurrentVideo);
		}

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onAssociativesClicked: current video is null!");
			}
			return;
		}

		if (ListUtils.isEmpty(associatives)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onAssociativesClicked: list is empty!");
			}
			return;
		}

		List<Album> albums = new ArrayList<Album>();
		for (IMovie am : associatives) {
			albums.add(((VideoItem) am).getAlbum());
		}

		int index = itemsPerPage * currentPage + positionInPage;
		Album clickedAlbum = index >= 0 && index < associatives.size() ? ((VideoItem) associatives.get(index)).getAlbum() : null;
		if (clickedAlbum == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "<< onAssociativesClicked: null == clickedAlbum! index=" + index);
			}
			return;
		}

		String fromQid;
		// Album-type entries are identified by qpId, all others by tvQid.
		if (clickedAlbum.getType() == AlbumType.ALBUM) {
			fromQid = clickedAlbum.qpId;
		} else {
			fromQid = clickedAlbum.tvQid;
		}

		switch (associativeType) {
		case RECOMMENDATION:
			PingbackManager.getInstance(playerContext).sendRecommendClicked(index, mCurrentVideo.getAlbum(), albums);
			PingbackManager.getInstance(playerContext).sendClicked(fromQid, "player", "rec", String.valueOf(index + 1), "", String.valueOf(clickedAlbum.chnId));
			break;
		case PLAYLIST:
		{
			VideoItem v = mCurrentVideo;
			SourceType sourceType = v.getProvider().getSourceType();
			IVideoProvider.SubType subType  = v.getProvider().getSubType();
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onAssociativesClicked: sourceType=" + sourceType);
			}

			String rpage = "videolist";
			String rseat = "";
			// COMMON playlists send rseat "1" for flower albums and "0" otherwise. I_KAN_TAB and
			// DAILY_NEWS use rpage "playlist". Other source types keep "videolist" with an empty
			// rseat.
			switch (sourceType) {
			case COMMON:
				rpage = "videolist";
				rseat = clickedAlbum.isFlower() ? "1" : "0";
				break;
			case I_KAN_TAB:
				rpage = "playlist";
				break;
			case DAILY_NEWS:
			    rpage = "playlist";
				break;
			default:
				break;
			}
			
			PingbackManager.getInstance(playerContext).sendClicked(fromQid, "player", rpage, String.valueOf(index + 1), rseat, String.valueOf(clickedAlbum.chnId));
			
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onDefinitionSelected(int definition) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onDefinitionSelected(" + definition + ")");
		}

		// Last chosen definition, -1 until one is chosen. onStorageSelected reads it.
		mDefinition = definition;
	}

	@Override
	public void onStorageSelected(LocalStorageVolume volume) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onStorageSelected(" + volume + ")");
		}

		if (volume != null) {
			boolean isExternalPath = !LocalStorageManager.instance(mContextRef.get()).isInternalStorage(volume);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStorageSelected: isExternalPath=" + isExternalPath);
			}

			Album album = mCurrentVideo.getAlbum().copy();
			album.vid = String.valueOf(mDefinition);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStorageSelected: offline definition=" + album.vid);
			}
		}
	}

	@Override
	public void onProgressChanged(View v, int progress) {
	}

	@Override
	public void onSkipChange(View v, boolean isSkip) {
	}

	@Override
	public void onVideoDataReady(VideoItem video) {
		
	}
	
	/**
	 * Album id of the last album handed to EpisodeListFetcher. onCreate clears it.
	 */
	private String lastSentAlbumId;
	@Override
	public void onFullEpisodeReady(VideoItem currentItem) {
		LogUtils.d(TAG, "onFullEpisodeReady mLastSendAlbumId=" + lastSentAlbumId);
		
		String albumId = currentItem.getAlbumId();
		boolean noEpisodeListPingback = (ListUtils.isEmpty(currentItem.getEpisodes()) || currentItem.getEpisodes().size() != currentItem.getTotalEpisodes());
		boolean isSameAlbum = albumId.equals(lastSentAlbumId);
		boolean alreadySent = isSameAlbum || noEpisodeListPingback;
		if( alreadySent || currentItem.isLive() ){
			return;
		}
		
		new Thread(new EpisodeListFetcher(this, albumId, currentItem)).start();
		lastSentAlbumId = albumId;
	}
	
	@Override
	public void onException(int errorCode, VideoItem video, JobError jobError) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onException(video:" + video + ", error:" + jobError + ")");
		}
		
		if(video != null && jobError != null){
			PingbackManager.getInstance(playerContext).sendError(video.getAlbum(), "315008", jobError.getCode(), jobError.getMessage(), jobError.getDetail(),
					ScreenMode.WINDOWED == mScreenMode);
		}

		mIsPlaybackStarted = false;
	}

	@Override
	public void onVideoLoaded(VideoItem video) {
	}

	@Override
	public void onVideoRemoved(VideoItem video) {
	}

	@Override
	public void onVideoUpdated(VideoItem video) {
	}

	/**
	 * Passes the error code "315008" only when qyError is non-empty, and an empty code otherwise,
	 * together with fresh PingbackParams.
	 */
	public void sendPingback(String rseat, String date, long timeSpan, String qyPrv, String qyError ){
		String errorCode = !StringUtils.isEmpty(qyError) ? "315008" : "";

		PingbackManager.getInstance(playerContext).sendPingback(rseat, date, timeSpan, qyPrv, errorCode, qyError , PingbackParams.create() );
	}

	/**
	 * Works like onVideoChange, but the caller supplies the marker. An empty or null from keeps
	 * the earlier marker.
	 */
	public void outsideChangeVideo(String from){
		LogUtils.d(TAG, "outsideChangeVideo from="+from);
		// video page init -- reset time
		initBeginTime = SystemClock.uptimeMillis();

		if (!StringUtils.isEmpty(from)) {
			secondarySource = from;
		}

		mPlaybackEvent = PlaybackEvent.PLAYBACK_EVENT_CHANGE_VIDEO;
	}

	/**
	 * Returns a shared DefaultPlayerListener created once when the class loads.
	 */
	public static PlayerListener getDefaultListener() {
		return defaultListener;
	}

	/**
	 * Static and package-visible, and written only by the constructor.
	 */
	static PlayerContext playerContext;
	private static PlayerListener defaultListener = new DefaultPlayerListener();
	@Override
	public void onScreenModeChanged(ScreenMode screenMode) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> onScreenModeChanged(" + screenMode + ")");
		}

		// Every report compares this mode with WINDOWED to flag windowed playback.
		mScreenMode = screenMode;
	}
	private static final String TAG = "Player/Lib/Pingback/PingbackSender";

	/**
	 * Playlist id from getPlaylistId. onPreparing clears it when a COMMON source changes album.
	 */
	private String mPlid;

	/**
	 * Click type of the last play-start. onPreparing resets it to "click" before applying the
	 * event rules.
	 */
	private String clickType = "click";
	
	private int mDefinition = -1;

    /**
     * For I_KAN_TAB providers, subtype IKAN gives the video's sub-playlist id only for playlist
     * type IKAN_BODAN and null otherwise, while other subtypes give the provider's playlist id.
     * DAILY_NEWS gives an empty string, every other source gives the provider's playlist id, and a
     * missing item or provider gives null.
     */
    private String getPlaylistId(VideoItem videoItem) {
        String plid = null;
        if (videoItem != null && videoItem.getProvider() != null) {
            IVideoProvider provider = videoItem.getProvider();
            SourceType sourceType = provider.getSourceType();
            IVideoProvider.SubType subType = provider.getSubType();
            if (sourceType == SourceType.I_KAN_TAB) {
                if (subType == IVideoProvider.SubType.IKAN) {
                    if (provider.getPlaylistType() == IVideoProvider.PlaylistType.IKAN_BODAN) {
                        plid = videoItem.getSubPlaylistId();
                    }
                } else {
                    plid = provider.getPlaylistId();
                }
            }else if(sourceType == SourceType.DAILY_NEWS){
            	plid="";
            } else {
                plid = provider.getPlaylistId();
            }

			LogUtils.d(TAG, "getPlaylistId playlistId="+plid+", video="+videoItem);
        }
        
        return plid;
    }

    /**
     * Non-null only for I_KAN_TAB providers of subtype IKAN, where it is the video's own channel
     * name.
     */
    private String getIChannelName(VideoItem video) {
    	String ikanChannelName = null;
    	if (video != null && video.getProvider() != null) {
    		SourceType type = video.getProvider().getSourceType();
    		IVideoProvider.SubType subType = video.getProvider().getSubType();
    		if ((SourceType.I_KAN_TAB == type) && (IVideoProvider.SubType.IKAN == subType)) {
    			ikanChannelName = video.getIChannelName();
    		}
    		
    		if (LogUtils.mIsDebug) {
    			LogUtils.d(TAG, "<<getIChannelName iChannelName=" + ikanChannelName);
    		}
    	}
    	return ikanChannelName;
    }

    /**
     * For DAILY_NEWS sources this is the provider's playlist name. Any other source, or a missing
     * video or provider, gives null.
     */
    private String getNewsType(VideoItem video) {
    	String newsType = null;
    	if (video != null && video.getProvider() != null) {
    		SourceType type = video.getProvider().getSourceType();
    		IVideoProvider.SubType subType = video.getProvider().getSubType();
    		if (SourceType.DAILY_NEWS == type) {
    			newsType = video.getProvider().getPlaylistName();
    		}
    		
    		if (LogUtils.mIsDebug) {
    			LogUtils.d(TAG, "<<getNewsType newsType=" + newsType);
    		}
    	}
    	return newsType;
    }
    
    @Override
	public void onBottomPanelShown() {
		LogUtils.e(TAG, ">> onBottomPanelShown:");

		if (mCurrentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, ">> onBottomPanelShown: current video is null!");
			}
			return;
		}
		
		PingbackManager.getInstance(playerContext).sendBottomPanelShown(mCurrentVideo.getAlbum());
	}

	//used for send noplayList
	private void sendEpisodeNoPlayListPingback(String albumId,
			List<VideoItem> episodeList, int realEpisodeCount) {
		// Sends one report per episode number in the set. The set is a TreeSet, so numbers go out
		// in ascending order. A null or empty set sends nothing.
		TreeSet<Integer> noplayTreeSet = getEpisodeNoPlayList(episodeList,
				realEpisodeCount);
		if (noplayTreeSet != null && !noplayTreeSet.isEmpty()) {
			LogUtils.d(
					TAG,
					"sendEpisodeNoPlayListPingback size="
							+ episodeList.size() + ", episodeCount="
							+ realEpisodeCount);
			for (Object episodeNum : noplayTreeSet) {
				String episodeNumCompare = String.valueOf(episodeNum);
				PingbackManager.getInstance(playerContext)
						.sendEpisodeNoPlay(albumId, episodeNumCompare);
			}
			LogUtils.d(TAG, "sendEpisodeNoPlayListPingback end");
		} else {
			LogUtils.e(TAG, "sendEpisodeNoPlayListPingback not find!");
		}

	}
	
	/**
	 * Returns null for an empty list or a negative count. Otherwise it builds the numbers 1 to the
	 * count, capped at 10000, and the positive orders found in the list, and returns
	 * CollectionUtils.symDifference of the two sets. For example, count 5 and orders 1, 2 and 4
	 * give the sets {1, 2, 3, 4, 5} and {1, 2, 4}.
	 */
	private TreeSet<Integer> getEpisodeNoPlayList(List<VideoItem> episodeList,
			int realEpisodeCount) {
		TreeSet<Integer> treeSet = null;
		LogUtils.d(TAG, "getEpisodeNoPlayList episodeCount=" + realEpisodeCount);
		if (!ListUtils.isEmpty(episodeList) && realEpisodeCount >= 0) {
			List<Integer> allEpisodeList = new ArrayList<Integer>();
			int maxEpisodesSize = realEpisodeCount > 10000 ? 10000
					: realEpisodeCount;
			for (int i = 1; i <= maxEpisodesSize; i++) {
				allEpisodeList.add(i);
			}
			LogUtils.d(TAG, "getEpisodeNoPlayList actualEpisodes.size = "
					+ allEpisodeList.size());
			List<Integer> realEpisodeList = new ArrayList<Integer>();
			for (VideoItem videoItem : episodeList) {
				// Orders of 0 or less are skipped. Duplicate orders collapse once the list becomes
				// a TreeSet.
				if (videoItem.getAlbumInfo().order > 0) {
					realEpisodeList.add(videoItem.getAlbumInfo().order);
				}
			}
			LogUtils.d(TAG, "getEpisodeNoPlayList realEpisodes.size = "
					+ realEpisodeList.size());

			TreeSet<Integer> allEpisodes = new TreeSet<Integer>(allEpisodeList);
			TreeSet<Integer> realEpisodes = new TreeSet<Integer>(realEpisodeList);
			LogUtils.d(TAG,"getEpisodeNoPlayList before CollectionUtils.symDifference");
			treeSet = CollectionUtils.symDifference(allEpisodes, realEpisodes);
			int size = treeSet.size();
			LogUtils.d(TAG, "getEpisodeNoPlayList after CollectionUtils.symDifference treeSet.size" + size);
		} else {
			LogUtils.d(TAG, "getEpisodeNoPlayList return");
		}
		return treeSet;
	}

	/**
	 * Forwards to PingbackManager with the fixed first argument "player" and fresh PingbackParams.
	 */
	public void sendTimedPingback(String page, long timeSpan, long readDuration, long timedTimestamp, String inBackgroundMode, boolean isWindowed){
		PingbackManager.getInstance(playerContext).sendTimedPingback("player",
			 page, timeSpan, readDuration, timedTimestamp, inBackgroundMode, isWindowed, PingbackParams.create());
	}

	/**
	 * Removes every queued message, which stops the timing loop. The playback flags and counters
	 * keep their values.
	 */
	public void release2(){
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "release()"  );
		}
		// remove all pending messages and callbacks
		mHandler.removeCallbacksAndMessages(null);
	}
	//KeyEvent record
	private boolean menuPanelShow;
	/**
	 * pauseAdShow follows onPauseAdShow and onPauseAdHide and picks the pause block name.
	 * menuPanelShow follows onVisibilityChange, and key events are not reported while it is true.
	 */
	private boolean pauseAdShow;
	/**
	 * Reports one click per key press. Only the first down event, with no repeat, counts, and only
	 * while a started video exists and the menu panel is hidden. Keys without a seat name are
	 * ignored.
	 */
	public void onKeyEvent(KeyEvent event){
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">>onKeyEvent"  +KeyEvent.keyCodeToString(event.getKeyCode()));
		}
		if(event.getAction()==KeyEvent.ACTION_UP || event.getRepeatCount() > 0){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "<<onKeyEvent ACTION_UP repeatCount="+event.getRepeatCount());
			}
			return;
		}

		//prepared
		if(mCurrentVideo == null){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "<<onKeyEvent null == mCurrentVideo");
			}
			return;
		}
		//start
		if(!mIsPlaybackStarted){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "<<onKeyEvent not mIsPlaybackStarted");
			}
			return;
		}
		//MenuPanelShown
		if(menuPanelShow){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "<<onKeyEvent MenuPanelShow");
			}
			return;
		}

		SourceType sourceType = mCurrentVideo.getProvider() == null? null: mCurrentVideo.getProvider().getSourceType();
		boolean isUgc = ( sourceType != null &&
			SourceType.THROW == sourceType);
		String rseat = getRSeatByKeyEvent(event, isUgc);
		if(StringUtils.isEmpty(rseat)){
			if(LogUtils.mIsDebug){
				LogUtils.d(TAG, "<<onKeyEvent rseat is invalid");
			}
			return;
		}

		String rpage = isUgc? "ugcplayer":"player";
		// THROW sources give ugcpause or ugcplaying. Otherwise a paused video gives pause_ad or
		// pause_noad depending on whether the pause ad is shown, and a playing video gives
		// playing.
		String block = mIsPlaybackPaused? (isUgc? "ugcpause" :(pauseAdShow?"pause_ad": "pause_noad")) : (isUgc?"ugcplaying" :"playing");

		PingbackManager.getInstance(playerContext).sendClicked("", rpage,block,rseat,"","");
	}

	@Override
	public void onPauseAdShow(int competitorId, String curVid) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "onPauseAdShow()");
		}
		pauseAdShow = true;
	}

	@Override
	public void onPauseAdHide(int competitorId, String curVid) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "onPauseAdHide()");
		}
		pauseAdShow = false;
	}

	@Override
	public void onVisibilityChange(boolean visible) {
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, ">>onVisibilityChange()"+visible);
		}
		menuPanelShow = visible;
	}

	/**
	 * D-pad and volume keys map to fixed names. MENU maps to "menu" only for THROW sources. Any
	 * other key gives an empty string, which onKeyEvent treats as nothing to report.
	 */
	private String getRSeatByKeyEvent(KeyEvent event, boolean isUgc){
		String seat = "";
		switch(event.getKeyCode()){
			case KeyEvent.KEYCODE_DPAD_UP:
			seat = "up";
			break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			seat = "down";
			break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
			seat = "left";
			break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			seat = "right";
			break;
			case KeyEvent.KEYCODE_VOLUME_UP:
			seat = "volup";
			break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			seat = "voldown";
			break;
			case KeyEvent.KEYCODE_MENU:
			seat = isUgc? "menu":"";
			break;
			default:
				seat = "";
		}
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "<<getRSeatByKeyEvent ret=" +  seat);
		}
		return seat;
	}

	@Override
	public void onEpisodeClick(int epNum) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">>onEpisodeClick" + epNum);
		}
		if (mCurrentVideo != null) {
			boolean isCharged = false;
			for (VideoItem video : mCurrentVideo.getEpisodes()) {
				if (video.getAlbumInfo().order == epNum) {
					isCharged = video.isCharged();
					break;
				}
			}
			PingbackManager
					.getInstance(playerContext)
					.sendClicked(
							mCurrentVideo.getAlbumId(),
							"player",
							"videolist",
							String.valueOf(epNum),
							isCharged ? "1" : "0",
							String.valueOf(mCurrentVideo.getChannelId()));

		} else {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, ">> onEpisodeClick: current video is null!");
			}
			return;
		}
	}
	
}
