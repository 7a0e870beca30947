/*
 * Exposes the player-core plugin's capabilities to the host as one process-wide IPlayerFeature. A
 * single instance, created through instance(), builds every data, offline, player, tip, log and
 * job factory once in its constructor, and its getters hand back those same objects. initialize()
 * configures the PlayerManager singleton with an AppPlayerStrategy and an AdProfile, and starts
 * the DRM runtime when the player plugin is installed. The Dolby and H265 checks read that same
 * PlayerManager singleton, and createAdOverlay inserts an ad view into the host's player view.
 */
package com.velreren.video.plugin2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IOfflineMangerFactory;
import com.velreren.sdk.player.IPlayerFeature;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IPlayerLogProviderFactory;
import com.velreren.sdk.player.IQiyiVideoPlayerFactory;
import com.velreren.sdk.player.ITipFactory;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.data.IAuthTaskFactory;
import com.velreren.sdk.player.data.IFetchEpisodeTaskFactory;
import com.velreren.sdk.player.data.IFetchPlayListBySourceTaskFactory;
import com.velreren.sdk.player.data.IFetchRecommendListTaskFactory;
import com.velreren.sdk.player.data.IVideoItemFactory;
import com.velreren.sdk.player.data.IVideoJobFactory;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;
import com.velreren.sdk.plugin.AbsFeature;
import com.velreren.sdk.plugin.AbsPluginProvider;
import com.velreren.video.player.lib2.app.AdProfile;
import com.velreren.video.player.lib2.app.AppPlayerStrategy;
import com.velreren.video.player.lib2.VideoPlayerFactory;
import com.velreren.video.player.lib2.data.provider.AuthTaskFactory;
import com.velreren.video.player.lib2.data.provider.FetchEpisodeTaskFactory;
import com.velreren.video.player.lib2.data.provider.FetchPlaylistBySourceTaskFactory;
import com.velreren.video.player.lib2.data.provider.FetchRecommendListTaskFactory;
import com.velreren.video.player.lib2.data.provider.VideoItemFactory;
import com.velreren.video.player.lib2.data.provider.VideoJobFactory;
import com.velreren.video.player.lib2.offline.OfflineManagerFactory;
import com.velreren.video.player.lib2.player.DrmManager;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.player.PlayerLogProviderFactory;
import com.velreren.video.player.lib2.ui.QiyiAdView;

/**
 * Feature of player-core that provide to the host.<br>
 * 播放器core插件功能集
 * 
 */
public class PlayerFeature extends AbsFeature implements IPlayerFeature {

	/**
	 * Process-wide singleton set once by instance(); nothing in this class clears it, so it
	 * outlives the provider's onRelease.
	 */
	private static PlayerFeature instance;
	/**
	 * Plugin context from the first construction, used for the ad profile and ad views, while
	 * initialize() receives the application context separately.
	 */
	private Context context;
	
	private IAuthTaskFactory authTaskFactory;
	private IFetchEpisodeTaskFactory fetchEpisodeTaskFactory;
	private IFetchPlayListBySourceTaskFactory fetchPlayListBySourceTaskFactory;
	private IFetchRecommendListTaskFactory fetchRecommendListTaskFactory;
	private IOfflineMangerFactory offlineMangerFactory;
	private IQiyiVideoPlayerFactory qiyiVideoPlayerFactory;
	private ITipFactory tipFactory;
	private IVideoItemFactory videoItemFactory;
	private IPlayerLogProviderFactory playerLogProviderFactory;
	private IVideoJobFactory videoJobFactory;
	
	/**
	 * 
	 * @param context Context
	 * @param type 功能类型
	 */
	private PlayerFeature(Context context, AbsPluginProvider provider, int type) {
		super(context, provider, type);
		this.context = context;
        
        // Each factory is created exactly once here, so every getter below returns the same object
        // for the life of the singleton.
        authTaskFactory = new AuthTaskFactory();
		fetchEpisodeTaskFactory = new FetchEpisodeTaskFactory();
		fetchPlayListBySourceTaskFactory = new FetchPlaylistBySourceTaskFactory();
		fetchRecommendListTaskFactory = new FetchRecommendListTaskFactory();
		offlineMangerFactory = new OfflineManagerFactory();
		qiyiVideoPlayerFactory = new VideoPlayerFactory();
		tipFactory = new com.velreren.video.player.lib2.tip.TipFactory();
		videoItemFactory = new VideoItemFactory();
		playerLogProviderFactory = new PlayerLogProviderFactory();
		videoJobFactory = new VideoJobFactory();
    }
	
	/**
	 * Lazily creates the singleton under the class lock; arguments of later calls are ignored, so
	 * the context, provider and type from the first call win. PlayerPluginProvider calls it with
	 * type 1, matching feature-flag bit 1.
	 */
	public synchronized static PlayerFeature instance(Context context, AbsPluginProvider provider,
	        int type) {
		if (instance == null) {
			instance = new PlayerFeature(context, provider, type);
		}
		return instance;
	}

	@Override
	public void initialize(Context appContext, IPlayerLibProfile profile ,IHybridProfile iHybridProfile) {
		// The strategy is built from the application context, library profile and hybrid profile
		// passed in, but AdProfile gets the plugin context stored at construction.
		PlayerManager.getInstance().init(new AppPlayerStrategy(appContext, profile,iHybridProfile), new AdProfile(context));
		
		PlayerManager.getInstance();
		// The DRM runtime starts only when PlayerManager reports its plugin installed; otherwise
		// DrmManager is not touched.
		if (PlayerManager.isPluginInstalled()) {
			DrmManager.getInstance().initRuntime();
		}
	}

    @Override
    public IAuthTaskFactory getAuthTaskFactory() {
        return authTaskFactory;
    }
    
    @Override
    public IFetchEpisodeTaskFactory getFetchEpisodeTaskFactory() {
        return fetchEpisodeTaskFactory;
    }
    
    @Override
    public IFetchPlayListBySourceTaskFactory getFetchPlayListBySourceTaskFactory() {
        return fetchPlayListBySourceTaskFactory;
    }
    
    @Override
    public IFetchRecommendListTaskFactory getFetchRecommendListTaskFactory() {
        return fetchRecommendListTaskFactory;
    }

    @Override
    public IOfflineMangerFactory getOfflineMangerFactory() {
        return offlineMangerFactory;
    }
    
    @Override
    public IQiyiVideoPlayerFactory getQiyiVideoPlayerFactory() {
        return qiyiVideoPlayerFactory;
    }
    
    @Override
    public ITipFactory getTipFactory() {
        return tipFactory;
    }
    
    @Override
    public IVideoItemFactory getVideoItemFactory() {
        return videoItemFactory;
    }
    
    @Override
	public IPlayerLogProviderFactory getPlayerLogProviderFactory() {
		return playerLogProviderFactory;
	}

	/**
     * 获取播放器类型.
     * 
     * @param currentConfigType 当前播放器类型
     * @param isEnableForceAdvMode 是否开启强制高级模式 
     * @param isDisableAdvanceMode 是否禁用高级模式
     * @param isDisableSafeMode 失败时是否使用native
     * @return playerType
     */
	@Override
	public int getPlayerTypeConfig(int currentConfigType, boolean isEnableForceAdvMode, boolean isDisableAdvanceMode, boolean isDisableSafeMode) {
	    // Returns 2 for every combination of arguments; none of the inputs affect the result.
	    return 2;
	}

	/**
     * 能否支持杜比.
     * 
     * @return 是否支持杜比
     */
	@Override
	public boolean isSupportDolby() {
	    // The answer comes straight from PlayerManager.canStartPlayback(), so it depends on that
	    // singleton's state rather than on any field here.
	    return PlayerManager.getInstance().canStartPlayback();
	}
	
	/**
     * 能否支持H265.
     * 
     * @return 是否支持H265
     */
	@Override
	public boolean isSupportH265() {
	    // The answer comes straight from PlayerManager.canResumePlayback(); no state of this
	    // feature is involved.
	    return PlayerManager.getInstance().canResumePlayback();
	}

	@Override
	public IVideoJobFactory getVideoJobFactory() {
		return videoJobFactory;
	}

	@Override
	public IQiyiAdOverlay createAdOverlay(ViewGroup playerview, View overlay, ScreenMode initmode, float ratio) {
		// Built with the plugin context captured at construction, not the context of the host's
		// view.
		QiyiAdView adView = new QiyiAdView(context, initmode, ratio);
		// Inserted at child index 1 so it sits above the first child and fills the parent;
		// ViewGroup.addView throws IndexOutOfBoundsException if playerview has no child yet. The
		// returned overlay is the same view that was added.
		playerview.addView(adView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return adView;
	}
}
