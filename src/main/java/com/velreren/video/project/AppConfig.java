/*
 * Gives the default answer to every device-dependent question the app asks: feature switches,
 * layouts, drawables, UI size settings and player behaviour. Most methods return constants. A few
 * read the context set through setContext. The picture quality and the skip setting read the
 * player settings' shared preferences before falling back to fields. Several defaults are built
 * from other methods, such as the covers from getDefaultAlbumCoverPort, so overriding one method
 * can change several answers.
 */
package com.velreren.video.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velreren.multiscreen.dmr.logic.MSIcon;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.openplay.sdk.SDKDataRequest;
import com.velreren.video.player.ui.LoadingInfo;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.ui.home.request.QHomeDataPreload;
import com.velreren.video.utils.SourceType;
import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.feature.appsetting.SetPullMediaCommand;
import com.velreren.video.openplay.service.feature.data.SetScreenScaleCommand;
import com.velreren.video.openplay.service.feature.open.OpenAixinPageCommand;
import com.velreren.video.openplay.service.feature.open.OpenWeatherSettingCommand;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.OpenApiWatchTrackObserver;
import com.velreren.video.watchtrack.appdefault.TvApiWatchTrackObserver;
import com.velreren.video.widget.GlobalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The project configuration: the plain device. Each project/configs/** DeviceAppConfig extends it and
 * overrides what its device does differently; Project picks the one that runs.
 */
public class AppConfig implements PlayerSettings {
	/**
	 * Null until setContext runs; several getters check for null before using it.
	 */
	protected Context mContext;
	/**
	 * Starts empty; getVrsUUID returns it exactly as stored.
	 */
	protected String mVrsUUID = "";
	protected String mMinVersion = "";
	protected String mApkVersion = "";
	protected int mIntentFlag = -1;
	/**
	 * Static, so every config instance shares one value, and isAddOffLine reads it.
	 */
	protected static boolean mIsAddOffLine = true;
	protected boolean mIsOpen3DMode = false;
	/**
	 * Starts false and changes only through setNeedVipGuid.
	 */
	private boolean mNeedVipGuid = false;
	/**
	 * Fallback for shouldSkipVideoHeaderAndTail, used when there is no application context or no
	 * saved preference.
	 */
	private boolean mSkipHeaderAndTail = true;
	/**
	 * The stream type that getDefaultStreamType returns while no definition is saved;
	 * setDefaultStreamType replaces it.
	 */
	private int mDefaultStreamType = 2;

	/**
	 * Package-private, so only code in this package gives a config its context. It must run before
	 * onStartup and before any getter that reads mContext.
	 */
	void setContext(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Called once the config is chosen and has its context. Registers the open-play commands every
	 * device answers; a device's own commands are added after them.
	 */
	public void onStartup() {
		// Each command is built with mContext, so the context must already be set when this runs.
		OpenApiManager.instance().addCommand(new OpenWeatherSettingCommand(mContext));
		OpenApiManager.instance().addCommand(new OpenAixinPageCommand(mContext));
		OpenApiManager.instance().addCommand(new SetPullMediaCommand(mContext));
		OpenApiManager.instance().addCommand(new SetScreenScaleCommand(mContext));
	}

	public boolean debugMode() {
		return false;
	}

	public String getPackageName() {
		// Before setContext this returns a fixed package name instead of null.
		return mContext != null ? mContext.getPackageName() : "com.velreren.video";
	}

	public String getDomainName() {
		return "";
	}

	public String getVrsUUID() {
		return mVrsUUID;
	}

	public String getGenKey() {
		return "";
	}

	public String getPingbackP2() {
		return "";
	}

	public String getCustomerName() {
		return "";
	}

	public String[] getCustomerPkgName() {
		// Returns an empty array rather than null, so callers can loop over it without a null
		// check.
		return new String[0];
	}

	public String getVersionString() {
		try {
			// Looks up the installed versionName of getPackageName; a package that is not found
			// gives an empty string.
			return mContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** When the package was built, as a device's config names it; the plain device names none. */
	public String getBuildTime() {
		return "";
	}

	public String getShowVersion() {
		// Defaults to the installed versionName; an override may show another string.
		return getVersionString();
	}

	public String getPublicVersionString() {
		// Also the installed versionName unless overridden.
		return getVersionString();
	}

	public String getResourcePkgName() {
		// Resources come from the app's own package unless a subclass names another.
		return getPackageName();
	}

	public String getAppStorePkgName() {
		return "";
	}

	public String getMarketPackageName() {
		return "";
	}

	public boolean shouldAuthMac() {
		return false;
	}

	public boolean isSendBaiduStat() {
		return false;
	}

	public boolean isCracked() {
		return false;
	}

	// ---- UI kind
	public boolean isLitchi() {
		return false;
	}

	public boolean isHuaweiUI() {
		return false;
	}

	public boolean isGitvUI() {
		return false;
	}

	public boolean isNoLogoUI() {
		return false;
	}

	public boolean isPadUI() {
		return false;
	}

	public boolean isHomeVersion() {
		return false;
	}

	public boolean isSupportSkin() {
		return false;
	}

	public boolean isLowMemoryDevice() {
		return false;
	}

	public boolean isEnableHardwareAccelerated() {
		return true;
	}

	public boolean isOpenAnimation() {
		// Animations turn off whenever isLowMemoryDevice is true. Overriding that method therefore
		// also changes hasAnimaionInAlbumListItem, which follows this one.
		return !isLowMemoryDevice();
	}

	public boolean hasAnimaionInAlbumListItem() {
		return isOpenAnimation();
	}

	public boolean setAnimationInXml() {
		return false;
	}

	public boolean isUsingSystemWallPaper() {
		return false;
	}

	public Drawable getBackgroundDrawable() {
		// Delegates to getBackgroudDrawable. Overriding that method changes both results, while
		// overriding this one changes only this one.
		return getBackgroudDrawable();
	}

	public Drawable getBackgroudDrawable() {
		if (mContext == null) {
			return null;
		}
		int chosen = com.velreren.video.widget.SettingBGListPageImage.getChosenBackground(mContext);
		// A chosen id of 0 falls back to the platform black colour. Any other id is loaded as a
		// drawable.
		return mContext.getResources().getDrawable(chosen != 0 ? chosen : android.R.color.black);
	}

	// ---- features
	public boolean isShowVIP() {
		return true;
	}

	public boolean isShowLive() {
		return false;
	}

	public boolean isAddFavourite() {
		return true;
	}

	public boolean isAddOffLine() {
		// Reads the shared static flag, so a value set by any subclass shows here for every
		// instance.
		return mIsAddOffLine;
	}

	public boolean isAddWeekendmovie() {
		return false;
	}

	public int getRetainDaysForCinema() {
		return 7;
	}

	/** The weekend films screen's view; only the devices with weekend films have one. */
	public com.velreren.video.weekendmovie.widget.AbsWeekendView getWeekendView(Context context) {
		return null;
	}

	public boolean isSupportUserLogin() {
		return true;
	}

	public boolean isNeedLoginTip() {
		return true;
	}

	public boolean isNeedVipGuid() {
		return mNeedVipGuid;
	}

	public void setNeedVipGuid(boolean need) {
		mNeedVipGuid = need;
	}

	public boolean isSupportMultiScreen() {
		return true;
	}

	public String getMultiScreenName() {
		return "";
	}

	/** The icons phones show for this TV; none for the plain device. */
	public List<MSIcon> getMultiScreenIconList() {
		// Builds a fresh empty list on each call, so a caller may add to it without affecting
		// later calls.
		return new ArrayList<MSIcon>();
	}

	protected MSIcon createMultiScreenIcon(String mimeType, int width, int height, String url) {
		// Helper that subclasses use to build the entries of getMultiScreenIconList.
		return new MSIcon(mimeType, width, height, url);
	}

	public boolean isSupportVoice() {
		return false;
	}

	/** The voice commands of this device, or null. */
	public com.velreren.tv.voice.service.IVoiceListener[] getVoiceFeatures() {
		return null;
	}

	public boolean isSupportSpeedTest() {
		return true;
	}

	public boolean isSupportNetDiagnose() {
		return true;
	}

	public boolean isSupportSmallWindowPlay() {
		return true;
	}

	public boolean isSupportMicroWindowPlay() {
		return true;
	}

	public boolean isEnabledIMail() {
		return true;
	}

	public boolean isSupportAndroidCache() {
		return false;
	}

	public boolean isPreferSystemPlayerFor4K() {
		return false;
	}

	public boolean isSupportCachedPoolServer() {
		return false;
	}

	public boolean isDisableServiceBootup() {
		return false;
	}

	public boolean isUseAlbumListCache() {
		return true;
	}

	public boolean isShowInnerStorage() {
		return true;
	}

	public boolean isShowNoStorageDialogInDetailPage() {
		return true;
	}

	public boolean isHideRecommendList() {
		return false;
	}

	public boolean isShowAPKExitDialog() {
		return true;
	}

	public boolean isShowNetWorkOffPrompt() {
		return true;
	}

	public boolean isOpenCrossWalk() {
		return false;
	}

	public boolean isCheckPushVipVideo() {
		return true;
	}

	public boolean isUsingQiyiSettings() {
		return true;
	}

	public boolean isUsingQiyiSettingsOutSide() {
		return false;
	}

	public SettingsConfig getSettingsConfig() {
		return new SettingsConfig();
	}

	public boolean enableDognle() {
		return false;
	}

	public SDKDataRequest getSDKDataRequest() {
		return new SDKDataRequest();
	}

	public DataPreload getDataPreload(QiyiVideoClient client) {
		// Ignores client and returns the shared preload instance.
		return QHomeDataPreload.getInstance();
	}

	/**
	 * Adds the observers of what the user watches and keeps: the server's, and the open API's where
	 * the device's onStartup gave the open API its reporters.
	 */
	public void registerWatchTrackObserver(WatchTrack watchTrack) {
		watchTrack.addObserver(TvApiWatchTrackObserver.get());
		// Checks for the reporter at the moment of the call, so a reporter set afterwards adds no
		// open API observer. The server observer is added either way.
		if (OpenApiManager.instance().getFavoriteChangedReporter() != null) {
			watchTrack.addObserver(OpenApiWatchTrackObserver.get(mContext));
		}
	}

	public void initOffLineDown(Context context) {
	}

	public String getOfflinePath(Context context) {
		// The default offline folder is the app's private files directory; a null context gives
		// null.
		return context != null ? context.getFilesDir().getAbsolutePath() : null;
	}

	public String getBindedUsbDevicePath(Context context) {
		return null;
	}

	public void saveBindedUsbDevicePath(Context context, String path) {
	}

	public boolean isUsbDeviceAvailable() {
		return false;
	}

	// ---- home
	public String getHomeJsonPath() {
		return "home/home.json";
	}

	public int getHomeActivityLayoutId() {
		return com.velreren.video.R.layout.home_fragment;
	}

	public int getWelcomeLaoutId() {
		return com.velreren.video.R.layout.home_welcome_content;
	}

	public android.graphics.drawable.AnimationDrawable initWelcomeView(View rootView) {
		return null;
	}

	public boolean isGoHomePage(Activity activity) {
		return true;
	}

	public boolean openFresherGuideScreen() {
		return false;
	}

	public boolean checkShouldEnterLaucnher() {
		return false;
	}

	public void setPlayBackSource() {
	}

	public void initHomeStart(Activity activity) {
	}

	public void initHomeEnd() {
	}

	public void initHomeLogo(View containerView) {
	}

	public boolean isHomeLooper() {
		return false;
	}

	public int getHomeFirstFocusIndex() {
		return 0;
	}

	public int getDefaultTabIndex() {
		return 0;
	}

	public int getTvTabIndex() {
		return -1;
	}

	public boolean shouldBackToTv() {
		return false;
	}

	public void backToTv(Context context) {
	}

	public boolean handleMenuKeyInHomeFrament() {
		return false;
	}

	public void sendShowOrHidenHomeBroadcast(boolean isShow) {
	}

	public boolean shouldStartOTAUpgradeCheck() {
		return false;
	}

	public void startOTAUpgradeCheck(Context context) {
	}

	public boolean showUpateButton() {
		return true;
	}

	public void onScreenOnEvent(Context context) {
	}

	public boolean shouldUseDetailPlayerInLauncherIkan() {
		return false;
	}

	/** UP from a page's tiles goes to that page's tab label. */
	public void setHomePageFocusId(View viewPager, int[] tabBarIds) {
		((com.velreren.video.widget.metro.QTileViewPager) viewPager).setNextFocusUpId(tabBarIds);
	}

	public void startSubjectActivity(Context context) {
		context.startActivity(new Intent(context, com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity.class));
	}

	public int getAppCountShowInHome() {
		return 11;
	}

	public int getCountInChannelTab() {
		return 8;
	}

	public int[] getChannelFilter() {
		return new int[0];
	}

	public String[] getDefaultAppOrder() {
		return new String[0];
	}

	public String[] getRecommendAppPackageNames() {
		return new String[0];
	}

	public int[] getRecommendAppImages() {
		return new int[0];
	}

	public String[] getNotShowPackages() {
		return new String[0];
	}

	public int[] getPersonPageLauncherImages() {
		return new int[0];
	}

	public int[] getPersonPageApkImages() {
		return new int[] {
				R.drawable.common_launcher_history,
				R.drawable.menu_new_login,
				R.drawable.common_launcher_favorite,
				R.drawable.person_image_offine_launcher,
				R.drawable.help1,
				R.drawable.common_launcher_play_setting,
				R.drawable.common_launcher_speed_test,
				R.drawable.common_launcher_background_setting
		};
	}

	/** The Options page's tiles, in the order of QTabApkSettingPage's clicks. */
	public int[] getApkSettingPageImages() {
		// Eight tiles. Changing the order here alone makes a tile show another tile's picture
		// while keeping its click.
		return new int[] {
				R.drawable.share_bg_z,
				R.drawable.common_launcher_background_setting,
				R.drawable.apk_setting_quality,
				R.drawable.common_launcher_speed_test,
				R.drawable.apk_setting_casting,
				R.drawable.apk_setting_region,
				R.drawable.apk_setting_feedback,
				R.drawable.apk_setting_contact
		};
	}

	public int[] getPersonPageLitchiImages() {
		return new int[0];
	}

	public int[] getHelpImageIds() {
		// Two help pages by default.
		return new int[] { com.velreren.video.R.drawable.help1, com.velreren.video.R.drawable.help3 };
	}

	public String getNetWorkSettingAction() {
		// Opens the platform's wireless settings screen.
		return android.provider.Settings.ACTION_WIRELESS_SETTINGS;
	}

	public String feedbackAction() {
		return null;
	}

	public int getFeedbackMsgId() {
		return 0;
	}

	public int getExitDialogMsgId() {
		return R.string.home_exit_msg;
	}

	/**
	 * Returns the tip text unchanged; an override may rewrite it.
	 */
	public String checkMenuTip(String str) {
		return str;
	}

	/** The intent the app's screens are started with; voice and other outside entries start them from the application. */
	public Intent getIntent() {
		// Builds a new Intent on each call, so callers can set its target and extras freely. The
		// new-task flag lets a non-activity context start it.
		return new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	public int getStartAlbumDetailFlagFromOuter() {
		// The same new-task flag, for detail pages opened from outside the app.
		return Intent.FLAG_ACTIVITY_NEW_TASK;
	}

	public boolean isClearDetailRecordWhenHomePressed() {
		return false;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		return false;
	}

	// ---- dialogs
	public GlobalDialog getGlobalDialog(Context context) {
		// Creates a new dialog on each call with the given context.
		return new GlobalDialog(context);
	}

	public GlobalDialog getGlobalQRDialog(Context context) {
		return new com.velreren.video.widget.QRDialog(context);
	}

	public void setGlobalDialogType(Dialog dialog) {
	}

	public int getOfflineTaskAddedToastStringId() {
		return 0;
	}

	/** The detail page's offline dialog: its layouts, list sizes, row backgrounds, hint window and guide texts. */
	public OfflineDialogUISetting getOfflineDialogUISetting() {
		// The arguments are positional and follow OfflineDialogUISetting's constructor, so keep
		// their order when changing one value.
		return new OfflineDialogUISetting(R.layout.offline_setting_dialog, 120, R.layout.offline_setting_list_item, 320,
				315, 63, R.drawable.bg_focus, R.dimen.dimen_20dp, com.velreren.video.widget.ItemPopupWindow.VerticalPosition.ABOVE,
				com.velreren.video.widget.ItemPopupWindow.HorizontalPosition.CENTER, true, R.drawable.bg_unfocus,
				R.drawable.bg_focus, R.string.offline_guide_message, R.string.offline_guide_confirm);
	}

	public View getTagListView() {
		return null;
	}

	// ---- resources
	public int getDefaultAlbumCoverLand() {
		return 0;
	}

	public int getDefaultAlbumCoverPort() {
		return 0;
	}

	public int getDefaultCover() {
		// The default, no-background and circle covers all follow getDefaultAlbumCoverPort, so one
		// override of it changes all three.
		return getDefaultAlbumCoverPort();
	}

	public int getDefaultNoBGCover() {
		return getDefaultAlbumCoverPort();
	}

	public int getDefaultCircleCover() {
		return getDefaultAlbumCoverPort();
	}

	public int getAlbumCornerImgResId(com.velreren.tvapi.type.CornerMark cornerMark) {
		return 0;
	}

	public int getloadingDrawable() {
		return 0;
	}

	public Animation getLoadingViewAnimation() {
		// Loads a new platform fade-in animation on each call; returns null before setContext.
		return mContext != null ? AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in) : null;
	}

	public Animation getProgressBarAnimation() {
		// Uses the same source as the loading view, and gets its own instance because each call
		// loads anew.
		return getLoadingViewAnimation();
	}

	public int getAlbumListMenuAnimaId() {
		return android.R.anim.fade_in;
	}

	public int getPlayingGifViewResId() {
		return R.drawable.player_playing_indicator;
	}

	public int getPlayingCornerIconResId() {
		return 0;
	}

	public int getProgressBarItemLayoutId() {
		return com.velreren.video.R.layout.account_progressbar_item;
	}

	public int getDetailPlayerUiId() {
		return 0;
	}

	public int getHomeMicrowindowVideoViewLayoutId() {
		return R.layout.home_microwindow_player;
	}

	public int getVerticalSubjectLayoutId() {
		return R.layout.subject_horizontal_activity;
	}

	public int getVerticalSubjectItemLayoutId() {
		return R.layout.subject_horizontal_item;
	}

	public int getHorizontalSubjectLayoutId() {
		return R.layout.subject_vertical_activity;
	}

	/** Resolves the sizes of the detail page's guess-you-like pagers. */
	public void initialPagerConfig4Detail() {
		// Reads mContext, so call it only after setContext.
		com.velreren.video.ui.detail.PagerConfig4Detail.initialize(mContext);
	}

	/** Resolves the sizes of the player menu panel's recommendation pagers. */
	public void initialPagerConfig4MenuPanel() {
		com.velreren.video.player.ui.layout.PagerConfig4MenuPanel.initialize(mContext);
	}

	/** The player menu panel's recommendation pager, portrait covers or landscape. */
	public com.velreren.video.player.ui.layout.IPagerConfig4MenuPanel getPagerConfig4MenuPanel(int channelId, boolean isPort) {
		// channelId does not affect the plain device's choice; only isPort does.
		return isPort ? com.velreren.video.player.ui.layout.PagerConfig4MenuPanel.PORT : com.velreren.video.player.ui.layout.PagerConfig4MenuPanel.LAND;
	}

	/** The detail page's guess-you-like pager: portrait covers, else landscape (episodes). */
	public com.velreren.video.ui.detail.IPagerConfig4Detail getPagerConfig4Detail(boolean isPort) {
		return isPort ? com.velreren.video.ui.detail.PagerConfig4Detail.PORT : com.velreren.video.ui.detail.PagerConfig4Detail.LAND;
	}

	public com.velreren.video.ui.detail.overlay.PagerLayoutConfig getPagerConfig4Subject(boolean isFirstLoad) {
		// Passes mContext and the first-load flag through to the subject pager config.
		return com.velreren.video.ui.detail.overlay.PagerLayoutConfig.getSubjectConfig(mContext, isFirstLoad);
	}

	public com.velreren.video.ui.subject.SubjectPagerItemPort getSubjectPagerItemPort() {
		return new com.velreren.video.ui.subject.SubjectPagerItemPort(mContext);
	}

	/**
	 * One style instance per config, returned to every caller.
	 */
	private final com.velreren.video.project.ui.ICommonUIStyle mUIStyle = new com.velreren.video.project.ui.CommonUIStyle();

	/** The album lists', search's and filter menu's style. */
	public com.velreren.video.project.ui.ICommonUIStyle getUIStyle() {
		return mUIStyle;
	}

	/** A device's own download-state view over offline items; null: the lists' own ring. */
	public com.velreren.video.ui.albumlist3.item.DownloadStatusView getDownloadStatusView() {
		return null;
	}

	public int getLiveSeekBarLayoutId() {
		return 0;
	}

	public int getPlayerControlLayerTipTextColor(boolean fullScreen) {
		// Opaque white in ARGB, whether or not the player is full screen.
		return 0xFFFFFFFF;
	}

	public int getPlayerControlLayerTipTextSizePx(boolean fullScreen) {
		return 24;
	}

	public float getGalleryPagerLandDefaultZoomRatio() {
		return 1.1f;
	}

	public float getGalleryPagerPortDefaultZoomRatio() {
		return 1.1f;
	}

	public com.velreren.video.player.ui.widget.GalleryPagerItemLand getGalleryPagerItemLand() {
		return new com.velreren.video.player.ui.widget.GalleryPagerItemLand(mContext);
	}

	public com.velreren.video.player.ui.widget.GalleryPagerItemPort getGalleryPagerItemPort() {
		return new com.velreren.video.player.ui.widget.GalleryPagerItemPort(mContext);
	}

	public com.velreren.video.player.ui.widget.LiveGalleryPagerItemLand getLiveGalleryPagerItemLand() {
		return new com.velreren.video.player.ui.widget.LiveGalleryPagerItemLand(mContext);
	}

	/** Devices tune the cover requests of the gallery pagers' items (land or port); the plain config keeps them as asked. */
	public void setImgRequestForGalleryPager(com.velreren.imageprovider.base.ImageRequest request, boolean isPort) {
	}

	public GuessLikeAlbumPagerUISetting getGuessLikeAlbumPagerUISetting() {
		return null;
	}

	private PlayerMenuPanelUISetting mPlayerMenuPanelUISetting;

	/** The full-screen player's menu panel: tabs over a row of choices, episodes or recommendations below. */
	public PlayerMenuPanelUISetting getPlayerMenuPanelUISetting() {
		// Built on the first call and cached after that. It takes getRadioGroupUISetting's result
		// at that moment, so a subclass override of that method is used.
		if (mPlayerMenuPanelUISetting == null) {
			// The arguments are positional. The colours are ARGB; 0xB2FFFFFF, for example, is
			// white with alpha 0xB2, which is 178 of 255.
			EpisodeListUISetting episodes = new EpisodeListUISetting(R.drawable.menupanel_item_bg, 80, 60, 10, 24,
					0xB2FFFFFF, 0xFF8AC911, 0xFFFFFFFF, R.drawable.menupanel_corner, 0xFFFFFFFF, 0, R.dimen.dimen_20dp,
					new int[4], com.velreren.video.widget.ItemPopupWindow.VerticalPosition.BELOW, true, false, 0, 0, 0, 0, 20);
			// Also positional. Only the radio group setting comes from another method; every other
			// argument is a constant or a resource id.
			mPlayerMenuPanelUISetting = new PlayerMenuPanelUISetting(episodes, getRadioGroupUISetting(), null, 0,
					R.layout.menupanel, 0, 0, 0, R.layout.menupanel_tab, 60, 0, 80, 0, 0, 20, R.drawable.menupanel_corner,
					120, 300, 220, 24, 0xB2FFFFFF, 0xFF8AC911, 0xFFFFFFFF, R.drawable.menupanel_item_bg,
					R.drawable.menupanel_item_bg, R.drawable.menupanel_tab_focus, false, 20, -1, 0, null);
		}
		return mPlayerMenuPanelUISetting;
	}

	public AdUISetting getAdUISetting() {
		// Builds a new setting with the default sizes on each call.
		return new AdUISetting();
	}

	/** The source detail page and its rows: title colours, row backgrounds, sizes and divider. */
	public SourceDetailUISetting getSourceDetailUISetting() {
		return new SourceDetailUISetting(new SourceDetailListViewUISetting(R.layout.source_detail_list_item,
				0xffb1b1b1, 0xffffffff, 0xffb1b1b1, 0xffffffff, 0xff8ac911, 24, R.drawable.source_detail_item_normal,
				R.drawable.source_detail_item_focus, R.dimen.dimen_683dp, R.dimen.dimen_72dp, R.dimen.dimen_1dp,
				R.drawable.source_detail_divider, true), R.layout.source_detail_activity, 0, 0, 0, 0, 0, 0, 0, 0,
				0xffb1b1b1, 0xffffffff, 0xffffffff, false, false);
	}

	public SubjectUISetting getSubjectUISetting() {
		return new SubjectUISetting(0xffb1b1b1, 0xffffffff);
	}

	/**
	 * Created once with the config. It is shared by every caller, including the menu panel built
	 * in getPlayerMenuPanelUISetting.
	 */
	private final MyRadioGroupUISetting mRadioGroupUISetting = new MyRadioGroupUISetting(0xB2FFFFFF, 0xFF8AC911,
			0xFFFFFFFF, 0xFF5B5B5B, 24, R.drawable.menupanel_item_bg, 160, 60, 10, false);

	public MyRadioGroupUISetting getRadioGroupUISetting() {
		return mRadioGroupUISetting;
	}

	// ---- player
	/** The picture quality chosen on the player settings screen ("standard" or "high"), else the default. */
	public int getDefaultStreamType() {
		// Uses the application-wide context from AppContext, not mContext. Without that context
		// the saved definition is treated as missing.
		Context context = com.velreren.video.AppContext.getInstance().getContext();
		String definition = context == null ? null : context.getSharedPreferences(
				com.velreren.video.ui.QPlayerSettingsActivity.PREFS, Context.MODE_PRIVATE)
				.getString(com.velreren.video.ui.QPlayerSettingsActivity.KEY_DEFINITION, null);
		// With nothing saved, this returns mDefaultStreamType, which is 2 unless set. "standard"
		// gives the smooth definition's value. Any other saved string, such as "high", gives the
		// high definition's value.
		return definition == null ? mDefaultStreamType : "standard".equals(definition)
				? com.velreren.video.player.data.Definition.DEFINITON_SMOOTH.getValue()
				: com.velreren.video.player.data.Definition.DEFINITON_HIGH.getValue();
	}

	public void setDefaultStreamType(int streamType) {
		// Changes only the fallback; a saved definition still wins.
		mDefaultStreamType = streamType;
	}

	/** Whether openings and closings are skipped, as the player settings screen saved it. */
	public boolean shouldSkipVideoHeaderAndTail() {
		Context context = com.velreren.video.AppContext.getInstance().getContext();
		// With no context or no saved key, this returns mSkipHeaderAndTail. A saved value wins
		// over that field.
		return context == null ? mSkipHeaderAndTail : context.getSharedPreferences(
				com.velreren.video.ui.QPlayerSettingsActivity.PREFS, Context.MODE_PRIVATE)
				.getBoolean(com.velreren.video.ui.QPlayerSettingsActivity.KEY_SKIP, mSkipHeaderAndTail);
	}

	public void setSkipVideoHeaderAndTail(boolean isSkip) {
		// Changes only the fallback; a saved preference still takes precedence.
		mSkipHeaderAndTail = isSkip;
	}

	/** The device's own view while a video loads, or null for the player's own. */
	public View getPlayerLoadingView(Context context, SourceType sourceType, LoadingInfo loadingInfo) {
		return null;
	}

	public boolean isAutoPlayNext(SourceType sourceType) {
		return true;
	}

	public boolean isPlayDirectlyWhenClickGuessYouLike(SourceType sourceType) {
		return false;
	}

	public boolean shouldExitAppAfterInterplay(SourceType sourceType) {
		return false;
	}

	public boolean releasePlayerOnPause() {
		// The plain device keeps its player through onPause, pausing it there, and releases it on
		// stop.
		return false;
	}

	public boolean releasePlayerOnStop() {
		return true;
	}

	public boolean pausePlayerWhenOnPause() {
		return true;
	}

	public boolean getStretchPlaybackToFullScreen() {
		return false;
	}

	public int getSurfaceFormat() {
		return 0;
	}

	public boolean shouldChangeSurfaceFormat() {
		return false;
	}

	public String getMediaPlayerTypeConfig() {
		return "0";
	}

	public int getDecodeType() {
		return 0;
	}

	public int getNativeMediaPlayerMemoryBuffer() {
		// 1024 * 1024 * 8 = 8388608 bytes.
		return 1024 * 1024 * 8;
	}

	public boolean isStartCheckThread4NativePlayer() {
		return false;
	}

	public boolean isNeedShowFullScreenHint() {
		return true;
	}

	public boolean isPlayNewsFullScreen() {
		return false;
	}

	public boolean canSeekBeforeStart() {
		return false;
	}

	public int getSeekDelayTime() {
		return 500;
	}

	public boolean isSeekComplete(int seekTime, int curTime) {
		// A seek counts as complete when the current time is within 5000 of the target, on either
		// side. Target 60000 with current 56000 differs by 4000 and gives true; 65000 differs by
		// exactly 5000 and gives false.
		return Math.abs(seekTime - curTime) < 5000;
	}

	public float getVideoViewScale() {
		return 1.0f;
	}

	public boolean is4kStreamSupported() {
		return false;
	}

	public boolean isEnableDolby() {
		return false;
	}

	public Boolean shouldShowVolume() {
		return Boolean.TRUE;
	}

	public boolean isSupportedMenuWithoutTags() {
		return true;
	}

	public boolean isNeedSendStartupPingbackInStartService() {
		return false;
	}

	// ---- stereo 3D
	public void onStereo3DBegun() {
	}

	/**
	 * Does nothing on the plain device, like onStereo3DBegun; an override gives these hooks their
	 * effect.
	 */
	public void onStereo3DFinished() {
	}

	public boolean filterStereo3DKeyEvent(KeyEvent keyEvent) {
		// Returns false, which reports the key event as not filtered.
		return false;
	}

	public boolean shouldDuplicateUIForStereo3D() {
		return false;
	}

	public boolean isSupport2DTo3DFor4k() {
		return false;
	}

	public boolean is2DTo3DModel() {
		return false;
	}

	public boolean isAdd2DTo3D() {
		return false;
	}

	public void open2DTo3D() {
	}

	/**
	 * Empty, like open2DTo3D. The plain device answers false to is2DTo3DModel and isAdd2DTo3D.
	 */
	public void close2DTo3D() {
	}
}
