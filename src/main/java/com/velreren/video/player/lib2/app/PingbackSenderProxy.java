/*
 * Routes event id lookups and ad skip pingbacks to PingbackSender unless sIsSimpleSdk is set.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.DualLogger;

public final class PingbackSenderProxy {
	private final static String TAG="Player/Lib/App//PingbackSenderProxy";
	
	/**
	 * Read once from PlayerManager.isReady() when the class is initialised, so later changes to
	 * that state are not seen. When it is true, getCurrentEventId returns an empty string and skip
	 * pingbacks are dropped.
	 */
	private static boolean sIsSimpleSdk=PlayerManager.getInstance().isReady();
	
	public static String getCurrentEventId(IPlayerLibProfile profile){
		DualLogger.logDebug(TAG, "getCurrentEventId("+profile+"), sIsSimpleSdk="+sIsSimpleSdk);
		return !sIsSimpleSdk ? PingbackSender.getInstance(profile).getEventId() : "";
	}
	
	public static void sendAdSkipPingback(IPlayerLibProfile profile, final AdItem.AdType adType, final int adId){
		DualLogger.logDebug(TAG, "onAdSkip adType="+adType+",adId="+adId);
		if(!sIsSimpleSdk){
			PingbackSender.getInstance(profile).sendAdSkip(adType, adId);
		}
	}
}
