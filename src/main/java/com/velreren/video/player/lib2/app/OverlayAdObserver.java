/*
 * Fetches pause, corner and common overlay picture ads off the calling thread and hands the
 * results back to a Handler thread as what=100 onAdInfo calls. Each fetch call starts a new thread
 * whose Runnable reads the current video, ad fetcher and profile, and it does nothing unless all
 * three are set. The first fetch that gets that far creates a shared AdObserver, which later
 * fetches and pingbacks reuse until release. So setProfile, setAdFetcher and setVideo must come
 * before fetching, and sendPicRelatedAdPingback has no effect until a fetch has created the
 * AdObserver.
 */
package com.velreren.video.player.lib2.app;

import android.os.Handler;
import android.os.Looper;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.video.player.lib2.ads.AdObserver;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.utils.LogUtils;

/*
 * this class acts as the bridge between picture ad sdk and player sdk
 * */
public final class OverlayAdObserver{
	private final String mTag="Player/Lib/App/OverlayAdObserver@"+ Integer.toHexString(super.hashCode());
	
	private Handler mMainHandler;
	private AdObserver mPicAdObserver;
	private IHybridPlayer.OnAdInfoListener mAdInfoListener;
	
	private IBasicVideo video;
	private IHybridPlayer.IAdFetcher adFetcher;
	private IHybridProfile profile;
	
	/**
	 * Uses the creating thread's looper when it has one and otherwise the main looper, and results
	 * are delivered on that thread. The exception is reached only if no main looper exists.
	 */
	public OverlayAdObserver(){
		final Looper loop=Looper.myLooper();
		if(loop!=null){
			mMainHandler=new Handler(loop);
		}else{
			final Looper looper = Looper.getMainLooper();
	        if (null != looper) {
	        	mMainHandler=new Handler(looper);
	        	return;
	        }
			throw new IllegalArgumentException("Should be created in a looper thread");
		}
	}
	
	public void setProfile(IHybridProfile profile){
		DualLogger.logDebug(mTag, "setProfile("+profile+")");
		this.profile=profile;
	}
	public void setAdFetcher(IHybridPlayer.IAdFetcher fetcher){
		DualLogger.logDebug(mTag, "setAdFetcher("+fetcher+")");
		this.adFetcher=fetcher;
	}
	public void setOnAdInfoListener(IHybridPlayer.OnAdInfoListener listener){
		DualLogger.logDebug(mTag, "setOnAdInfoListener("+listener+")");
		this.mAdInfoListener=listener;
	}
	/**
	 * The third argument reaches the fetcher as its playTime. Each call starts its own thread, so
	 * overlapping calls fetch in parallel.
	 */
	public void fetchCommonOverlayAd(int startPos, int sequenceId, int screenWidth) {
		DualLogger.logDebug(mTag, "fetchCommonOverlayAd(startTime:"+startPos+",sequenceId:"+sequenceId+",playTime:"+screenWidth+")");
		new Thread(new CommonOverlayAdDataFetcher(startPos, sequenceId, screenWidth)).start();
	}
	public void setVideo(IBasicVideo video){
		DualLogger.logDebug(mTag, "setVideo("+video+")");
		this.video=video;
	}
	public void fetchCornerAd(int showDataPos, int sequenceId, int screenWidth) {
		DualLogger.logDebug(mTag, "fetchCornerAd(startTime:"+showDataPos+",sequenceId:"+sequenceId+",playTime:"+screenWidth+")");
		new Thread(new CornerAdDataFetcher(showDataPos, sequenceId, screenWidth)).start();
	}
	
	public void fetchPauseAd(int screenWidth){
		DualLogger.logDebug(mTag, "fetchPauseAd(playTime:"+screenWidth+")");
		new Thread(new PauseAdDataFetcher(screenWidth)).start();
	}
	
	// Created on the first fetch with the video and profile current at that moment. It is reused
	// until release(), which takes the same lock, so a later setVideo does not change it.
	private synchronized AdObserver picAdObserver(IBasicVideo video) {
		if (null == mPicAdObserver) {
			mPicAdObserver = new AdObserver(adFetcher, video, profile
					.getAppVersion(),profile
					.getMd5FormatMacAddr(), profile
					.getPassportDeviceId(),profile.getVrsUuid(),
					profile.getUid());
		}
		return mPicAdObserver;
	}

	//capsules a Runnable to fetch ad data, then invokes onPicAdDataFetched on the handler's thread.
	private final class PauseAdDataFetcher implements Runnable{
		private int mPlayTime;
		public PauseAdDataFetcher(int playTime){
			this.mPlayTime=playTime;
		}
		@Override public void run() {
			// The video is read once into a local, so a concurrent release or setVideo cannot
			// change it in the middle of this run.
			final IBasicVideo video=OverlayAdObserver.this.video;
			DualLogger.logDebug(mTag, "mPauseAdDataFetcher.run() video = "+video+",adFetcher = "+adFetcher+", profile = "+profile);
			if (video != null && adFetcher != null && profile!=null) {

				final AdItem item = picAdObserver(video).getPauseAd(mPlayTime);
				mMainHandler.post(new Runnable() {
					public void run() {
						onPicAdDataFetched(item);
					}
				});
			}
		}
	}
	//capsules a Runnable to fetch ad data, then invokes onPicAdDataFetched on the handler's thread.
	private final class CornerAdDataFetcher implements Runnable{
		private int startTime;
		private int sequenceId;
		
		private int playTime;
		public CornerAdDataFetcher(int startTime,int sequenceId, int playTime){
			this.startTime=startTime;
			this.sequenceId=sequenceId;
			
			this.playTime=playTime;
		}
		@Override public void run() {
			final IBasicVideo video=OverlayAdObserver.this.video;
			DualLogger.logDebug(mTag, "CornerAdDataFetcher.run() video = "+video+",adFetcher = "+adFetcher+", profile = "+profile);
			if (video != null && adFetcher != null && profile!=null) {

				// A null result is still posted, and onPicAdDataFetched then drops it.
				final AdItem item = picAdObserver(video).getCornerAd(startTime, sequenceId, playTime);
				mMainHandler.post(new Runnable() {
					public void run() {
						onPicAdDataFetched(item);
					}
				});
			}
		}
	}
	//capsules a Runnable to fetch ad data, then invokes onPicAdDataFetched on the handler's thread.
	private final class CommonOverlayAdDataFetcher implements Runnable{
		private int startTime;
		private int sequenceId;
		
		private int playTime;
		public CommonOverlayAdDataFetcher(int startTime,int sequenceId, int playTime){
			this.startTime=startTime;
			this.sequenceId=sequenceId;
			
			this.playTime=playTime;
		}
		@Override public void run() {
			final IBasicVideo video=OverlayAdObserver.this.video;
			DualLogger.logDebug(mTag, "CommonOverlayAdDataFetcher.run() video = "+video+",adFetcher = "+adFetcher+", profile = "+profile);
			if (video != null && adFetcher != null && profile!=null) {

				final AdItem item = picAdObserver(video).getCommonOverlayAd(startTime, sequenceId, playTime);
				mMainHandler.post(new Runnable() {
					public void run() {
						onPicAdDataFetched(item);
					}
				});
			}
		}
	}
	
	//called on the handler's thread after one of the ad data fetchers has run
	public void onPicAdDataFetched(AdItem mAdItem) {
		DualLogger.logDebug(mTag, "onPicAdDataFetched("+mAdItem+")");
		// The player argument passed on is null, so listeners must not need it; OverlayAdManager's
		// case 100 uses only the item.
		if (mAdItem != null) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(mTag, "notifyAdInfo(what=100, extra="+mAdItem+")");
			}
			if(mAdInfoListener!=null)
				mAdInfoListener.onAdInfo(null, 100,
						mAdItem);
		}
	}	
	
	public void sendPicRelatedAdPingback(AdItem.AdType adType, int adId,
			String url, IHybridPlayer.AdState state) {
		DualLogger.logDebug(mTag, "sendPicRelatedAdPingback("+adType+","+adId+","+url+","+state+"),mPicAdObserver="+mPicAdObserver);
		// Only picture ad types reach the AdObserver. START, STOP and ERROR map to its calls,
		// while other states such as OBJ_LOADED are ignored.
		final boolean b=(adType==AdItem.AdType.PAUSE || adType==AdItem.AdType.CORNER || adType==AdItem.AdType.COMMONOVERLAY);
		if(b && (mPicAdObserver!=null)){
			switch(state){
			case START:
				mPicAdObserver.onAdStarted(adId);
				break;
			case STOP:
				mPicAdObserver.onAdStop();
				break;
			case ERROR:
				mPicAdObserver.onAdError(adId);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Drops the video and the AdObserver under the same lock as picAdObserver. Fetches then do
	 * nothing until setVideo is called again, and the next one builds a new AdObserver.
	 */
	public synchronized void release(){
		video=null;
		mPicAdObserver=null;
	}
}
