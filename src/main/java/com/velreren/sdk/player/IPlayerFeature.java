/*
 * Gathers the player module behind one interface: initialize receives the context and both
 * profiles, and the other methods hand out factories for players, video items, jobs, auth and
 * list-fetching tasks, offline managers, log providers and tips, report Dolby and H265 support,
 * and build ad overlays.
 */
package com.velreren.sdk.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.sdk.player.data.IAuthTaskFactory;
import com.velreren.sdk.player.data.IFetchEpisodeTaskFactory;
import com.velreren.sdk.player.data.IFetchPlayListBySourceTaskFactory;
import com.velreren.sdk.player.data.IFetchRecommendListTaskFactory;
import com.velreren.sdk.player.data.IVideoItemFactory;
import com.velreren.sdk.player.data.IVideoJobFactory;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;

/** @exclude */
public interface IPlayerFeature {

	/**
	 * Feature identifier; ISdkFeature uses 2, so the two modules have different identifiers.
	 */
	int FEATURE_QIYIVIDEOPLAYER = 1;

	/**
	 * 初始化。
	 */
	void initialize(Context context, IPlayerLibProfile libProfile, IHybridProfile profile);

	/**
	 * Maps a base player type plus Dolby, H265 and Bambuser flags to one int configuration.
	 */
	int getPlayerTypeConfig(int playerType, boolean isDolby, boolean isH265,
							boolean isBambuser);
	
	IQiyiVideoPlayerFactory getQiyiVideoPlayerFactory();

	IVideoItemFactory getVideoItemFactory();

	IVideoJobFactory getVideoJobFactory();

	IAuthTaskFactory getAuthTaskFactory();

	IFetchEpisodeTaskFactory getFetchEpisodeTaskFactory();

	IFetchRecommendListTaskFactory getFetchRecommendListTaskFactory();

	IFetchPlayListBySourceTaskFactory getFetchPlayListBySourceTaskFactory();

	IOfflineMangerFactory getOfflineMangerFactory();

    IPlayerLogProviderFactory getPlayerLogProviderFactory();

    ITipFactory getTipFactory();

    boolean isSupportDolby();
    
    boolean isSupportH265();

	/**
	 * Builds the ad overlay inside parent, using decorView, the starting screen mode and the ad
	 * scale factor.
	 */
	IQiyiAdOverlay createAdOverlay(ViewGroup parent, View decorView, ScreenMode defaultScreenMode, float adScale);
}
