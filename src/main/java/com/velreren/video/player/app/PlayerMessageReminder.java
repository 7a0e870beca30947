/*
 * Turns player lifecycle callbacks into on-screen tips and toasts. onPreparing records the video,
 * and onPrepared and the stop paths set pendingStart so the next onStarted shows start tips and
 * builds a PositionHintHelper with a hint five seconds before the end. PositionHintListener turns
 * that hint into a next-video tip; onPaused stops the helper and a later start resumes it. A
 * buffering start may schedule an offline toast ten seconds later, which the buffering end
 * cancels. Ad and bit-stream callbacks show tips through TipUtils, and release clears the hint
 * helper, the pending toast and the player reference.
 */
package com.velreren.video.player.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IMessageReminder;
import com.velreren.sdk.player.ITipCallback;
import com.velreren.sdk.player.PositionHintHelper;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.player.feature.PlayerFeatures;
import com.velreren.video.player.utils.DataHelper;
import com.velreren.video.player.utils.TipTextHelper;
import com.velreren.video.player.utils.TipUtils;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.utils.BitStreamFactory;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

/**
 * This class is used to handle message reminders for the player, such as tips and hints.<br/>
 * 播放器消息提醒类，用于处理播放过程中产生的需要提醒用户的消息，包括TIP或者hint
 *
 */
public class PlayerMessageReminder implements IMessageReminder {
	final String tag;
	Context context;
	
	private IBasicVideo video;
	/**
	 * Set by onInfo code 920 and read by onAdStart to choose the forced-ad text; cleared in
	 * onPreparing and onStopping.
	 */
	private boolean forceAd = false;
	/**
	 * True when the next onStarted is a fresh start that should show start tips and rebuild the
	 * hint helper. It is set by onPrepared, onCompleted, onStopping and release, and cleared by
	 * onStarted.
	 */
	private boolean pendingStart = true;
	/**
	 * Holds the last onAdStart's isMidAd flag, so onAdEnd posts its closing tip only after a mid
	 * ad.
	 */
	private boolean adPlaying = true;
	
	/**
	 * Bound to the main looper so the delayed offline toast runs on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * Set in onStarted and cleared by release; the helper classes read it, so position queries and
	 * next-video tips stop once it is null.
	 */
	IHybridPlayer player;
	private PositionHintHelper hintHelper;
	/**
	 * True between OnBitStreamChanging and OnBitStreamChanged; a restart in that window skips the
	 * start tips.
	 */
	private boolean bitStreamChanging;
	
	private PositionHintHelper.PositionProvider positionProvider = new PlayerPositionProvider(this);
	private PositionHintHelper.HintListener hintListener = new PositionHintListener(this);
	private Runnable offlineToastRunnable = new OfflineToastRunnable(this);
	/**
	 * Being static final, this is read once when the class loads, and later config changes are not
	 * seen.
	 */
	private static final boolean isOfflineEnabled = PlayerConfigProvider.getInstance().getConfig().isAddOffLine();
	public ITipCallback tipCallback;
	/**
	 * Number of offline toasts shown for the current video; reset when onPreparing sees a
	 * different video.
	 */
	int toastShownCount;
	
	public PlayerMessageReminder(Context ctx) {
		// The hash suffix tells instances apart in the log.
		tag = "Player/App/MessageReminder@" + Integer.toHexString(hashCode());
		// The application context is kept rather than ctx, so the reminder does not hold on to the
		// caller's context.
		context = ctx.getApplicationContext();
	}
	
	
	@Override
    public void onBufferStart(IHybridPlayer player) {
		// A toast is only scheduled here; onBufferEnd cancels it, so it appears only if buffering
		// lasts ten seconds.
		showOfflineToastDelayed();
    }
	
	@Override
    public void onBufferEnd(IHybridPlayer player) {
		cancelOfflineToast();
    }
	
	private void showOfflineToastDelayed() {
		// Before the first onStarted or after release, player is null and nothing is scheduled.
		if (player == null || video == null || !isOfflineEnabled) {
			return;
		}
		
		VideoBitStream videoBitstream = video.getBitStreamCapability();
		IOfflineSource offlineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
		String offlinePath = PlayerFeatures.getInstance().getFeature().getOfflineMangerFactory().createOfflineManager().getOfflinePath(video.getTvId());
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "showOfflineToastDelayed: video=" + video + ", offlinePath=" + offlinePath +
					", videoUrl=" + video.getUrl() + ", shown toast count=" + toastShownCount);
		}
		
		final boolean isLowestDefinition = videoBitstream != null &&
				video.getCurrentBitStream() == videoBitstream.getLowestBitStream();
		// A null offline path, or one different from the video URL, means the video is not playing
		// from its offline file.
		final boolean isPlayingOnlineVideo = offlinePath == null || !offlinePath.equals(video.getUrl());
		final boolean isDownloading = offlineSource != null && offlineSource.isDownloading();
		// With a count of 0 or 1 a toast may be scheduled; after two toasts for this video no more
		// are.
		final boolean toastLimitNotReached = toastShownCount < 2;
		final boolean isInPlayingState = player.isPlaying();
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "showOfflineToastDelayed: is lowest definition=" + isLowestDefinition +
					", isPlayingOnlineVideo=" + isPlayingOnlineVideo + ", isDownloading=" + isDownloading +
					", toastLimitNotReached=" + toastLimitNotReached + ", isInPlayingState=" + isInPlayingState);
		}
		
		final boolean showToast = isLowestDefinition &&
				isPlayingOnlineVideo && isDownloading &&
				toastLimitNotReached && isInPlayingState;
		if (showToast) {
			// 10 * 1000 ms is ten seconds. removeCallbacks in cancelOfflineToast drops every
			// pending post of this runnable.
			handler.postDelayed(offlineToastRunnable, 10 * 1000);
		}
	}
	
	private void cancelOfflineToast() {
		handler.removeCallbacks(offlineToastRunnable);
	}
	
	
	@Override
    public void onPreparing(IHybridPlayer player) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, ">> onPreparing");
		}
		
		// The previous video is kept so a change can be detected, with equalVrsTv deciding whether
		// the two are the same.
		IBasicVideo previous = video;
		video = player.getVideo();
		forceAd = false;
		
		// A null video skips the reset, and a restart of the same video keeps its toast count.
		if (video != null && !video.equalVrsTv(previous)) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(tag, "onPreparing: video changed");
			}
			
			toastShownCount = 0;
			cancelOfflineToast();
		}
	}
	
	@Override
    public void onPrepared(IHybridPlayer player) {
		pendingStart = true;
	}
	
	@Override
    public void onAdStart(IHybridPlayer player, boolean isMidAd) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(tag, "onAdStart(" + isMidAd + ") mForceAd=" + forceAd);
		}
		
		// Only a mid ad shows a tip; for any other ad adPlaying stays false, so onAdEnd does
		// nothing.
		adPlaying = isMidAd;
		
		if(adPlaying) {
			String text = null;
			text = forceAd ? context.getResources().getString(R.string.player_msg_ad_force) :
					context.getResources().getString(R.string.player_msg_ad);
			// With forceAd, the text from TipTextHelper.getForceAdText is used, falling back to
			// the player_msg_ad_force string when it is empty. Otherwise getAdText is used, and an
			// empty result means no tip is shown.
			if(forceAd){
				text = context.getResources().getString(R.string.player_msg_ad_force);
				String string = TipTextHelper.getForceAdText();
				if(StringUtils2.isEmpty(string)){
					string = text;
				}
				text = string;
			}else{
				text = context.getResources().getString(R.string.player_msg_ad);
				String string = TipTextHelper.getAdText();
				if(!StringUtils2.isEmpty(string)){
					text = string;
				}else{
					return;
				}
			}
			
			TipUtils.showTip(PlayerFeatures.getInstance().getFeature().getTipFactory().createTip(1, Integer.MAX_VALUE, text, null, null, 0, 0));
		}		
	}
	
	@Override
    public void onAdEnd(IHybridPlayer player) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(tag, "onAdEnd");
		}
		
		if(adPlaying) {
			// Clearing the flag means a second onAdEnd posts nothing.
			adPlaying = false;
			
			TipUtils.showTip(PlayerFeatures.getInstance().getFeature().getTipFactory().createTip(2, 0, "", null, null, 0, 0));
		}
	}
	
	@Override
    public void setTipCallback(ITipCallback callback) {
		tipCallback = callback;
	}

	@Override
    public void onStarted(IHybridPlayer player, boolean isFirstStart) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "onStarted(isFirstStart:" + isFirstStart + "), next=" + player.getNextVideo());
		}
		
		// Stored so the position provider, hint listener, offline toast checks and onSkipChange
		// can use it until release clears it.
		this.player = player;
		
		// 如果是第一次开始播放(不是重新开始播放) 则显示一些提示信息
		if (pendingStart) {
			// A restart while a definition switch is in progress skips the start tips.
			if (!bitStreamChanging) {
				TipUtils.showStartTips(context, video, player, new TipClickRunnable(this));
			}
			
			// The old helper is stopped and reset before a new one replaces it, so two helpers
			// never poll at once.
			stopHintHelper();
			hintHelper = new PositionHintHelper(positionProvider);
			
			if (video != null) {
				int videoEndTime = video.getEndTime();
				// An end time of zero or less falls back to the full duration. For example,
				// getEndTime 0 and a duration of 600000 ms put the hint at 595000 ms.
				if (videoEndTime <= 0) {
					videoEndTime = player.getDuration();
				}
				hintHelper.addHint(videoEndTime - 5 * 1000, 0, hintListener);
			}
			
			if (hintHelper != null) {
				hintHelper.start();
			}
		}
		
		pendingStart = false;
		
		// On a resume after onPaused, pendingStart is already false and this restarts the stopped
		// helper; it also starts a helper built by onSkipChange.
		if (hintHelper != null && !hintHelper.isRunning()) {
			hintHelper.start();
		}
	}
	
	@Override
    public void onPaused(IHybridPlayer player) {
		// The helper is only stopped, not reset, so onStarted can resume it.
		if (hintHelper != null) {
			hintHelper.stop();
		}
	}
	
	@Override
    public void onCompleted(IHybridPlayer player) {
		release();
		pendingStart = true;
	}
	
	@Override
    public void onStopping(IHybridPlayer player) {
		release();
		forceAd = false;
		pendingStart = true;
	}
	
	@Override
    public void onStopped(IHybridPlayer player) {
		// Left empty intentionally
	}
	
	@Override
    public boolean onError(IHybridPlayer player, IBasicVideo currentVideo, IPlayerError error) {
		// Releases only when the error belongs to the player's current video, or when no player is
		// passed; false is returned in every case.
		if (player == null || currentVideo == player.getVideo()) {
			release();
		}
		return false;
	}
	
	@Override
    public boolean onInfo(IHybridPlayer player, int what, int extra) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "onInfo(" + what + ", " + extra + ")");
		}
		
		// Only info code 920 is acted on; it sets forceAd for the next onAdStart.
		if (920 == what) {
			forceAd = true;
		}
		
		return false;
	}
	
	@Override
    public void OnBitStreamChanging(IHybridPlayer player, int from, int to) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "OnBitStreamChanging");
		}
		
		// from is unused. The target int is turned into a BitStream whose name is appended to the
		// switch message and highlighted in it.
		BitStreamFactory source = new BitStreamFactory();
		BitStream bitStream = BitStream.get(to, source);
		String string = context.getResources().getString(R.string.player_switch_definition_to);
		string +=  DataHelper.getBitStreamName(context, bitStream);
		String code = DataHelper.getBitStreamName(context, bitStream);
		SpannableString text = TipTextHelper.getHighlightedText(string, code);
		
		TipUtils.showTip(PlayerFeatures.getInstance().getFeature().getTipFactory().createTip(2, 5, text, null, null, 0, 0));
		// Set after the tip is shown and cleared by OnBitStreamChanged.
		bitStreamChanging = true;
	}
	
	@Override
    public void OnBitStreamChanged(IHybridPlayer player, int bitStream) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "OnBitStreamChanged");
		}
		bitStreamChanging = false;
	}
	
	@Override
    public void onPlayNext(IHybridPlayer player, IBasicVideo next) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(tag, "onPlayNext");
		}
	}
	
	/**
	 * Remove reminders and clear state 
	 * 清除状态， 释放资源
	 */
	@Override
    public void release() {
		// Also setting pendingStart here means that after onError's release the next onStarted is
		// a fresh start.
		pendingStart = true;
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "release");
		}
		
		stopHintHelper();
		cancelOfflineToast();
		// Clearing player makes getPosition return -1 and stops the next-video tip and the offline
		// checks.
		player = null;
	}
	
	@Override
	public void onSkipChange(View view, boolean checked) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "onSkipChange(" + checked + ") mPlayer=" + player);
		}
		
		// Needs a started player and a prepared video; otherwise the current helper is left as it
		// is.
		if (player == null || video == null) {
			return;
		}
		
		stopHintHelper();
		// The new helper gets 1 instead of 0 as the second addHint argument and is not started
		// here; onStarted starts it because it is not running.
		hintHelper = new PositionHintHelper(positionProvider);
		
		int videoEndTime = video.getEndTime();
		if (videoEndTime <= 0) {
			videoEndTime = player.getDuration();
		}
		hintHelper.addHint(videoEndTime - 5 * 1000, 1, hintListener);
	}
	
	@Override
    public void onSpecialEvent(int specialEventId) {
		// Only event 1001 shows a tip; clicking it reports code 4 through tipCallback.
		if (specialEventId == 1001) {
			TipUtils.showSpecialEventTip(context, video, new SpecialEventTipRunnable(this));
		}
	}
	
	
	/**
	 * Handle AD info such as warnings
	 * 处理广告相关的警告信息
	 */
	@Override
    public void onAdInfo(IHybridPlayer player, int what, Object extra) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(tag, "onAdInfo(what=" + what + ", extra=" + extra + ")");
		}
		
		switch (what) {
		// Only code 301 shows a tip; other codes are logged and ignored.
		case 301:
			TipUtils.showAdInfoTip(context);
			break;
		}
	}
	
	@Override
    public void onMiddleAdStart(IHybridPlayer player) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(tag, "onMiddleAdStart()");
		}
		
		String text = context.getResources().getString(R.string.player_msg_ad);
		String string = TipTextHelper.getAdText();
		// An empty text from TipTextHelper.getAdText means no tip is shown.
		if(!StringUtils2.isEmpty(string)){
			text = string;
		}else{
			return;
		}
		
		TipUtils.showTip(PlayerFeatures.getInstance().getFeature().getTipFactory().createTip(1, Integer.MAX_VALUE, text, null, null, 0, 0));
	}
	
	@Override
    public void onMiddleAdEnd(IHybridPlayer player) {
		// Left empty intentionally
	}
	
	/**
	 * The helper is stopped, reset and nulled, so later null checks treat it as gone.
	 */
	private void stopHintHelper() {
		if (hintHelper != null) {
			hintHelper.stop();
			hintHelper.reset();
			hintHelper = null;
		}
	}
}
