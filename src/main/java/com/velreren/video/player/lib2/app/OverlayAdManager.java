/*
 * Drives overlay ads (front, middle, pause, corner and common overlay) on an IQiyiAdOverlay in
 * response to player events. Ad data arrives through onAdInfo. Finished items go straight to the
 * overlay. Future slot lists become AdHintCallback entries, which a main-looper handler polls once
 * a second against the player position: it asks the fetcher for data 20 seconds ahead and shows
 * the stored item when its slot is reached. Player lifecycle callbacks start and stop that
 * polling. Overlay callbacks become pingbacks or pause, resume and skip calls on the player.
 * mPlayer is only known after onPreparing, so calls before it act as if there were no player.
 */
package com.velreren.video.player.lib2.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.AdItem.AdType;
import com.velreren.sdk.player.FutureAdSlotInfo;
import com.velreren.sdk.player.IAdPingbackSender;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridPlayer.AdState;
import com.velreren.sdk.player.IHybridPlayer.OnAdInfoListener;
import com.velreren.sdk.player.IHybridPlayer.OnStateChangedListener;
import com.velreren.sdk.player.IOverlayAdFetcher;
import com.velreren.sdk.player.OnUserSeekListener;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;
import com.velreren.sdk.player.ui.OnAdStateChangeListener;
import com.velreren.video.player.lib2.ads.AdHintCallback;
import com.velreren.video.player.lib2.ads.AdHintCallback.AdHintListener;
import com.velreren.video.player.lib2.ads.CommonOverlayAdHint;
import com.velreren.video.player.lib2.ads.CornerAdHint;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.DualLogger;

import java.util.ArrayList;
import java.util.List;

public final class OverlayAdManager implements OnAdInfoListener, OnStateChangedListener, OnUserSeekListener, OnAdStateChangeListener {
	/**
	 * The tag holds the identity hash in hex so that log lines from separate instances can be told
	 * apart.
	 */
	private final String mTag="Player/Lib/App/OverlayAdManager@"+ Integer.toHexString(super.hashCode());
	
	private IQiyiAdOverlay mOverlay;
	private IHybridPlayer mPlayer;
	/**
	 * Reports -1 when no player has been seen yet, and the hints then receive -1 as the position.
	 */
	private PositionProvider mPosProvider=new PositionProvider(){
		@Override
		public int currentPosition() {
			return (mPlayer!=null)?mPlayer.getCurrentPosition():-1;
		}
	};
	/**
	 * Bound to the main looper, so polling and every hint listener callback run on the main
	 * thread, whichever thread starts the polling.
	 */
	private final Handler mHandler=new PositionHandler(Looper.getMainLooper());
	
	/**
	 * Latest corner item; when it is not shown immediately it waits here until the corner hint's
	 * onShowData reaches its start time.
	 */
	private AdItem mCurrentCornerAdItem;
	/**
	 * Latest common overlay item; it follows the same waiting rule as the corner item, through the
	 * overlay hint listener.
	 */
	private AdItem mCurrentOverlayAdItem;
	
	private VideoFilter mVideoFilter;
	
	private IAdPingbackSender mPingbackSender;
	private IOverlayAdFetcher mOverlayAdFetcher;
	
	public OverlayAdManager(IQiyiAdOverlay overlay, VideoFilter filter){
		this.mOverlay=overlay;
		this.mVideoFilter=filter;
		DualLogger.logDebug(mTag, "init OverlayAdManager("+overlay+")");
	}
	
	public void setAdPingbackSender(IAdPingbackSender sender){
		DualLogger.logDebug(mTag, "setAdPingbackSender("+sender+")");
		this.mPingbackSender=sender;
	}
	public void setOverlayAdFetcher(IOverlayAdFetcher fetcher){
		DualLogger.logDebug(mTag, "setOverlayAdFetcher("+fetcher+")");
		this.mOverlayAdFetcher=fetcher;
	}
	
	/**
	 * Schedules one immediate position check (message 99) only when there is no filter or the
	 * filter does not accept the current video, and at least one hint exists.
	 */
	private void startCheckPos(){
		DualLogger.logDebug(mTag, "startCheckPos(), adHintItem.size = "+mAdHintItems.size());
		final IBasicVideo video=(mPlayer!=null)?mPlayer.getVideo():null;
		if ((mVideoFilter!=null?(!mVideoFilter.accept(video)):true) && !mAdHintItems.isEmpty() ){
			// Pending checks are removed first, so repeated starts such as several seeks keep a
			// single once-a-second loop instead of stacking loops.
			mHandler.removeMessages(99);
			mHandler.obtainMessage(99).sendToTarget();
		}
		return;
	}
	/**
	 * Stops the loop and drops all hints, so a later startCheckPos does nothing until a new slot
	 * list (what=400) arrives.
	 */
	private void stopCheckPos(){
		DualLogger.logDebug(mTag, "stopCheckPos()");
		mHandler.removeMessages(99);
		mAdHintItems.clear();
	}
	@Override public void onStarted(IHybridPlayer player, boolean isFirstStart) {
		DualLogger.logDebug(mTag, "onStarted("+player+",isFirstStart:"+isFirstStart+")");
		// Only the first start begins polling; a pause does not stop the loop, so a resume needs
		// no reschedule.
		if(isFirstStart)
			startCheckPos();
	}
	@Override public void onCompleted(IHybridPlayer player) {
		DualLogger.logDebug(mTag, "onCompleted("+player+")");
		stopCheckPos();
	}
	@Override public void onStopping(IHybridPlayer player) {
		DualLogger.logDebug(mTag, "onStopping("+player+")");
		stopCheckPos();
	}
	
	@Override public void onPreparing(IHybridPlayer player) {
		// This is the only place mPlayer is set; the position provider, fetchPauseAd and the click
		// and skip callbacks all depend on it.
		this.mPlayer=player;
	}
	@Override public void onPrepared(IHybridPlayer player) {
	}
	@Override public void onAdStart(IHybridPlayer player, boolean dataComing) {
	}
	@Override public void onAdEnd(IHybridPlayer player) {
	}
	@Override public void onMiddleAdStart(IHybridPlayer player) {
	}
	@Override public void onMiddleAdEnd(IHybridPlayer player) {
	}
	@Override
	public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error){
		DualLogger.logDebug(mTag, "onStopping("+player+")");
		// An error clears the hints and stops polling, just as a stop does.
		stopCheckPos();
		return false;
	}

	@Override
	public void onPaused(IHybridPlayer player) {
	}

	@Override
	public void onStopped(IHybridPlayer player) {
	}
	
	@Override
	public void onAdInfo(IHybridPlayer player, int what, Object extra) {
		DualLogger.logDebug(mTag, "onAdInfo(what="+what+", extra="+extra+")");
		// The what codes are: 100 carries an AdItem, 200 and 300 carry an Integer ad count for
		// front and middle ads, and 400 carries a List of FutureAdSlotInfo; other codes are
		// ignored.
		switch(what){
		case 100:
		{
			final AdItem adItem=(AdItem)extra; 
			
			DualLogger.logDebug(mTag, "setAdInfo("+adItem+")");
			if(adItem!=null && mOverlay!=null){
				final AdType adType=adItem.getType();
				switch(adType){
					case FRONT:
					case MIDDLE:
						mOverlay.setStartAdInfo(adItem);
						break;
					case PAUSE:
						mOverlay.setPauseAdInfo(adItem);
						break;
					case CORNER:
						// Stored even when it is not shown, so the corner hint's onShowData can
						// display it once playback reaches its start time.
						mCurrentCornerAdItem=adItem;
						if(mCurrentCornerAdItem.needShowImmediately())
							mOverlay.setCornerAdInfo(mCurrentCornerAdItem);
						break;
					case COMMONOVERLAY:
						mCurrentOverlayAdItem=adItem;
						if(mCurrentOverlayAdItem.needShowImmediately())
							mOverlay.setVideoInAdInfo(mCurrentOverlayAdItem);
						break;
					default:
						break;
				}
			}
		}
		break;
		case 200:
		{
			// extra must be a non-null Integer here, because unboxing null throws
			// NullPointerException.
			final int count=(Integer)extra;
			if(null!=mOverlay)
				mOverlay.notifyAdChange(count, AdType.FRONT);
		}
		break;
		case 300:
		{
			final int count=(Integer)extra;
			if(null!=mOverlay)
				mOverlay.notifyAdChange(count, AdType.MIDDLE);
		}
		break;
		case 400:
			setFutureSlotInfo((List<FutureAdSlotInfo>)extra);
			break;
		default:
			break;		
		}
	}
	//need to clean up pending AdHintCallback's
	//add new pending AdHintCallback's
	private void setFutureSlotInfo(List<FutureAdSlotInfo> futureAdSlotInfoList) {
		// The hints are replaced only for a non-empty list; null or empty leaves the current hints
		// in place. Each corner or common overlay slot becomes a hint that requests data at its
		// start minus 20000 ms and shows at its start; for example, a slot at 65000 ms requests at
		// 45000 ms. Other ad types are skipped. Polling is not started here; it begins at the next
		// first start or seek end.
		DualLogger.logDebug(mTag, "setFutureSlotInfo("+futureAdSlotInfoList+")");
		AdHintCallback adHintItem;
		if ((futureAdSlotInfoList != null && !futureAdSlotInfoList.isEmpty())) {
			mAdHintItems.clear();
			for (FutureAdSlotInfo futureAdSlotInfo : futureAdSlotInfoList) {
				// data is requested 20 seconds before the slot starts
				if (futureAdSlotInfo.getAdType()==AdType.CORNER) {
					adHintItem = new CornerAdHint(futureAdSlotInfo
							.getStartTime()
							- 20000,
							futureAdSlotInfo.getStartTime(),
							futureAdSlotInfo.getSequenceId());
					
					adHintItem.setListener(mCornerAdListener);
					mAdHintItems.add(adHintItem);
				} else if (futureAdSlotInfo.getAdType()==AdType.COMMONOVERLAY) {
					adHintItem = new CommonOverlayAdHint(futureAdSlotInfo
							.getStartTime()
							- 20000,
							futureAdSlotInfo.getStartTime(),
							futureAdSlotInfo.getSequenceId());
					
					adHintItem.setListener(mOverlayAdListener);
					mAdHintItems.add(adHintItem);
				}
			}
		}
	}
	/**
	 * Read on the main looper by the polling handler, and rewritten by setFutureSlotInfo and
	 * stopCheckPos.
	 */
	private List<AdHintCallback> mAdHintItems=new ArrayList<AdHintCallback>();
	
	/**
	 * Overlay show, hide, error and load events are forwarded as pingbacks with the matching
	 * AdState; with no sender they are only logged.
	 */
	@Override
	public void onAdShow(AdType adType, int adId,
			String url) {
		DualLogger.logDebug(mTag, "onAdShow("+adType+","+adId+","+url+")");
		if(mPingbackSender!=null)
			mPingbackSender.sendAdPingback(adType, adId, url, AdState.START);
	}
	@Override
	public void onAdHide(AdType adType, int adId,
			String url) {
		DualLogger.logDebug(mTag, "onAdHide("+adType+","+adId+","+url+")");
		if(mPingbackSender!=null)
			mPingbackSender.sendAdPingback(adType, adId, url, AdState.STOP);
	}
	@Override
	public void onAdError(AdType adType, int adId,
			String url) {
		DualLogger.logDebug(mTag, "onAdError("+adType+","+adId+","+url+")");
		if(mPingbackSender!=null)
			mPingbackSender.sendAdPingback(adType, adId, url, AdState.ERROR);
	}

	@Override
	public void onObjLoaded(AdType adType, int adId, String url) {
		DualLogger.logDebug(mTag, "onObjLoaded("+adType+","+adId+","+url+")");
		if(mPingbackSender!=null)
			mPingbackSender.sendAdPingback(adType, adId, url, AdState.OBJ_LOADED);
	}
	@Override
	public void onObjLoading(AdType adType, int adId, String url) {
		DualLogger.logDebug(mTag, "onObjLoading("+adType+","+adId+","+url+")");
		if(mPingbackSender!=null)
			mPingbackSender.sendAdPingback(adType, adId, url, AdState.OBJ_LOADING);
	}
	/**
	 * Leaving a click-through page resumes playback, undoing the pause from onClickThroughAdShow.
	 */
	@Override
	public void onClickThroughAdHide(AdType adType, int adId,
			String url) {
		DualLogger.logDebug(mTag, "onClickThroughAdHide("+adType+","+adId+","+url+")");
		if(this.mPlayer!=null)
			mPlayer.start();
	}
	@Override
	public void onClickThroughAdShow(AdType adType, int adId,
			String url) {
		DualLogger.logDebug(mTag, "onClickThroughAdShow("+adType+","+adId+","+url+")");
		// Only front and middle ads produce a click-through pingback, sent under the CLICKTHROUGH
		// type, but every click-through pauses the player.
		if(mPingbackSender!=null && (adType==AdType.FRONT || adType==AdType.MIDDLE))
			mPingbackSender.sendAdPingback(AdType.CLICKTHROUGH, adId, url, AdState.START);
		
		if(this.mPlayer!=null)
			mPlayer.pause();
	}
	@Override
	public void onAdSkip(AdType adType, int adId,
			String url) {
		DualLogger.logDebug(mTag, "onAdSkip("+adType+","+adId+","+url+")");
		// The skip pingback is sent even when no player is known; the skip itself needs mPlayer.
		PingbackSenderProxy.sendAdSkipPingback(PlayerManager.getInstance().getPlayerLibProfile(), adType, adId);
		if(mPlayer!=null){
			mPlayer.skipAd(adType, adId);
		}
	}
	
	public void fetchPauseAd(){
		DualLogger.logDebug(mTag, "fetchPauseAd()");
		final IBasicVideo video=(mPlayer!=null)?mPlayer.getVideo():null;
		// Uses the same filter condition as startCheckPos; without a fetcher nothing is requested.
		if((mVideoFilter!=null?(!mVideoFilter.accept(video)):true) && mOverlayAdFetcher!=null)
			mOverlayAdFetcher.fetchPauseAd();
	}
	
	/**
	 * In the corner hint callbacks, onRequestData asks the fetcher for the slot's data. onShowData
	 * shows the stored corner item only if its start time equals the slot position, so an item
	 * fetched for a different slot is not shown.
	 */
	private AdHintListener mCornerAdListener=new AdHintListener(){
		@Override
		public void onRequestData(int showDataPos, int sequenceId) {
			DualLogger.logDebug(mTag, "onRequestData(showDataPos:"+showDataPos+",sequenceId:"+sequenceId+")");
			if(mOverlayAdFetcher==null){
				DualLogger.logDebug(mTag, "mOverlayAdFetcher is null!!!");
				return;
			}
			mOverlayAdFetcher.fetchCornerAd(showDataPos, sequenceId);
		}
		@Override
		public void onShowData(int showDataPos) {
			DualLogger.logDebug(mTag, "onShowData("+showDataPos+"), currentCornerAdItem:"+mCurrentCornerAdItem);
			if (null != mCurrentCornerAdItem && mCurrentCornerAdItem.getStartTime() == showDataPos)
				mOverlay.setCornerAdInfo(mCurrentCornerAdItem);
		}
	};
	/**
	 * Follows the same flow as the corner listener for common overlay items, which are shown
	 * through setVideoInAdInfo.
	 */
	private AdHintListener mOverlayAdListener=new AdHintListener(){
		@Override
		public void onRequestData(int showDataPos, int sequenceId) {
			DualLogger.logDebug(mTag, "onRequestData(showDataPos:"+showDataPos+",sequenceId:"+sequenceId+")");
			if(mOverlayAdFetcher==null){
				DualLogger.logDebug(mTag, "mOverlayAdFetcher is null!!!");
				return;
			}
			mOverlayAdFetcher.fetchCommonOverlayAd(showDataPos, sequenceId);
		}
		@Override
		public void onShowData(int showDataPos) {
			DualLogger.logDebug(mTag, "onShowData("+showDataPos+"), currentOverlayAdItem:"+mCurrentOverlayAdItem);
			if (null != mCurrentOverlayAdItem && mCurrentOverlayAdItem.getStartTime() == showDataPos)
				mOverlay.setVideoInAdInfo(mCurrentOverlayAdItem);
		}
	};
	
	/**
	 * Lets the handler read the position whether or not a player exists.
	 */
	private static interface PositionProvider{
		int currentPosition();
	}
	private final class PositionHandler extends Handler{
		public PositionHandler(Looper looper){
			super(looper);
		}
		@Override public void handleMessage(Message msg){
			switch(msg.what){
			case 99:
			{
				// On each tick, every hint is checked for its request point and then its show
				// point at the same position.
				final int currentPos=mPosProvider.currentPosition();

				DualLogger.logDebug(mTag, "handleMessage("+msg+"), position="+currentPos);
				for (AdHintCallback item : mAdHintItems) {
					item.checkIfNotifyReqData(currentPos);
					item.checkIfNotifyShowData(currentPos);
				}
				if(!mAdHintItems.isEmpty()){
					// Reschedules only while hints remain, so the loop ends by itself once
					// stopCheckPos clears them.
					mHandler.sendMessageDelayed(mHandler.obtainMessage(99), 1000);
				}
			}
			break;
			default:
				break;
			}
		}
	}
	@Override
	public void onSeekBegin(View controller, int progress) {
	}
	@Override
	public void onSeekEnd(View controller, int progress) {
		DualLogger.logDebug(mTag, "onSeekEnd(), view:"+controller+", position:"+progress);
		// Restarts the loop after a seek, so the hints are checked at the new position at once
		// instead of at the next tick.
		startCheckPos();
	}

	@Override
	public void onProgressChanged(View controller, int progress) {
	}
}
