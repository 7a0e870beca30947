package com.velreren.video.ui.detail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.player.PlayerWindowParams;
import com.velreren.video.player.VideoPlayer;
import com.velreren.video.project.DefaultDetailViewFactory;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.player.lib.PlayerEventListener;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.data.provider.LoaderContextImpl;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.detail.config.factory.DetailViewFactory;
import com.velreren.video.ui.detail.app.AlbumDetailOfflineManager;
import com.velreren.video.ui.detail.app.DetailManager;
import com.velreren.video.ui.detail.app.DetailState;
import com.velreren.video.ui.detail.app.RecommendController;
import com.velreren.video.ui.detail.app.DetailEventListener;
import com.velreren.video.ui.detail.data.AlbumDataSource;
import com.velreren.video.ui.detail.data.AlbumDataListener;
import com.velreren.video.ui.detail.data.AlbumDetailData;
import com.velreren.video.ui.detail.data.AlbumIntentData;
import com.velreren.video.ui.detail.data.loader.AlbumDataCallback;
import com.velreren.video.ui.detail.data.loader.AlbumDataLoader;
import com.velreren.video.ui.detail.overlay.OverlayPlayParams;
import com.velreren.video.ui.detail.overlay.common.AlbumDetailOfflineDialogCtrl;
import com.velreren.video.ui.detail.overlay.common.DefinitionListener;
import com.velreren.video.ui.detail.overlay.common.DetailOverlay;
import com.velreren.video.ui.detail.overlay.common.DetailOverlayImpl;
import com.velreren.video.ui.detail.overlay.common.OfflineDialogListener;
import com.velreren.video.ui.detail.overlay.common.OverlayActionListener;
import com.velreren.video.ui.detail.overlay.common.OverlayStateListener;
import com.velreren.video.ui.detail.overlay.common.RatingListener;
import com.velreren.video.utils.DataCallbackHolder;
import com.velreren.video.utils.DetailLauncher;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogBuilder;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayLauncher;
import com.velreren.video.utils.StringUtils2;

/**
 * Album detail page. It shows the overlay, builds a windowed player once data arrives, and routes
 * keys, voice and multiscreen events to overlay and player.
 */
public class AlbumDetailActivity extends QMultiScreenActivity {

    /**
     * Read by handleGoFullScreenClick to choose between retrying, restarting, or just enlarging.
     */
    public enum WatchStatus {
	NORMAL, // 正常状态
	PREVIEW_FINISH, // 预览结束
	STARTED, // 开始播放
	ERROR, // 播放错误，包括各种错误
	COMPLETED, // 播放完毕

    }

    private boolean activityPaused;
    private AlbumDataLoader dataLoader;
    private DetailState dataStore = new DetailState();

    String tag = "AlbumDetail/Activity";
    DetailOverlay overlay;
    AlbumDataSource albumData;
    VideoPlayer player;
    DetailManager detailManager = DetailManager.e();
    AlbumDetailOfflineManager offlineManager;
    IDownloadView.OfflineStatus offlineStatus = IDownloadView.OfflineStatus.UNKNOWN;

    ScreenMode screenMode = ScreenMode.WINDOWED;
    WatchStatus watchStatus = WatchStatus.NORMAL;
    boolean initPending = false;

    private DetailViewFactory viewFactory = new DefaultDetailViewFactory();
    AlbumDetailData detailInfo;
    /**
     * Read from the factory during field initialisation, before onCreate runs.
     */
    boolean fullScreenEnabled = viewFactory.i();
    String from;
    private PlayParams playParams;
    RecommendController recommendController;

    @Override
    protected void onStop() {
	super.onStop();
	// In projects that release the player on stop, the page finishes instead of staying in the
	// back stack.
	if (ProjectManager.getInstance().getConfig().releasePlayerOnStop()) {
	    finish();
	}
    }

    /**
     * False when there is no player or either of the two nested lookups returns null.
     */
    final boolean shouldSwitch() {
	boolean ret = true;
	if (player == null || player.j() == null
		|| player.j().getProvider() == null) {
	    if (LogUtils.mIsDebug) {
		LogUtils.d(tag, "no provider!");
	    }
	    ret = false;
	}
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "shouldSwitch ret=" + ret);
	}
	return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "onCreate");
	}
	// The hash suffix lets log lines from two live instances be told apart.
	tag += "@" + Integer.toHexString(this.hashCode());
	// pagecall is -1 when the launching intent did not set it.
	detailManager.a(getIntent().getStringExtra("eventId"),
		getIntent().getLongExtra("pagecall", -1L), "detail");
	getWindow().setFormat(PixelFormat.TRANSPARENT);
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	if (ProjectManager.getInstance().getConfig().isHomeVersion()) {
	    // Applied before initViews calls setContentView, so the inflated views still pick up the
	    // theme.
	    setTheme(2131165191);
	    if (LogUtils.mIsDebug) {
		LogUtils.d(tag, "onCreate: setTheme for home version");
	    }
	}
	// registerListeners dereferences overlay, dataLoader and recommendController, so it must
	// follow both init calls.
	initViews();
	initData();
	registerListeners();
	dataLoader.a();
    }

    @Override
    protected View getRootContainer() {
	return getWindow().getDecorView();
    }

    private void registerListeners() {
	dataStore.a(overlay);
	dataStore.c(overlay);
	dataStore.a(dataLoader);
	dataStore.b(overlay);
	dataStore.a(recommendController);
	// The casts pick the dataStore.a overload for each interface. detailManager is registered
	// under several of them.
	dataStore.a((OverlayStateListener) overlayStateListener);
	dataStore.a((OverlayStateListener) detailManager);
	dataStore.a((AlbumDataCallback) dataCallback);
	dataStore.a((AlbumDataCallback) detailManager);
	dataStore.a((OverlayActionListener) detailManager);
	dataStore.a((OverlayActionListener) overlayActionListener);
	dataStore.a((RatingListener) ratingListener);
	dataStore.a((RatingListener) detailManager);
	dataStore.a((DetailEventListener) detailManager);
    }

    private void initViews() {
	setContentView(viewFactory.h());
	View view = getWindow().getDecorView();
	overlay = new DetailOverlayImpl(view, viewFactory);
	overlay.c();
    }

    private void initData() {
	from = getIntent().getStringExtra("from");
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "initData mFrom=" + from);
	}
	// Passed-in play params are marked as coming from album detail. Without them, defaults from
	// getPlayParams(true) are used.
	playParams = (PlayParams) getIntent()
		.getSerializableExtra("play_list_info");
	if (playParams != null) {
	    playParams.setIsAssociateDataFromAlbumDetail(true);
	} else {
	    playParams = PlayParams.getPlayParams(true);
	}

	AlbumIntentData input = new AlbumIntentData();
	parseIntent(getIntent(), input);
	DataCallbackHolder dataCallbackHolder = new DataCallbackHolder();
	// Loader and data source share one DataCallbackHolder, but each gets its own
	// LoaderContextImpl.
	dataLoader = new AlbumDataLoader(new LoaderContextImpl(this,
		dataCallbackHolder), input);
	albumData = new AlbumDataSource(new LoaderContextImpl(this,
		dataCallbackHolder), input);
	albumData.a(dataListener);

	detailManager.a(this);
	// When viewFactory.f() is false, offlineManager stays null and every later use of it is
	// guarded.
	if (viewFactory.f()) {
	    initOfflineManager();
	}

	recommendController = new RecommendController(this);
	recommendController.a(new RecommendController.RecommendControlListener() {
	    @Override
	    public void onClick(Album item) {
		handleRecommendClick(item);
	    }
	});
    }

    private AlbumDataListener dataListener = new AlbumDataListener() {
	@Override
	public void onDataOk(AlbumDetailData data) {
	    if (LogUtils.mIsDebug) {
		LogUtils.d(tag, "dataListenner onDataOk");
	    }
	    // Must be set first, because initPlayer and buildOverlayState both read detailInfo.
	    detailInfo = data;
	    initPlayer(detailInfo);
	    overlay.a(buildOverlayState());

	    if (offlineManager != null) {
		offlineManager.setData(detailInfo);
		offlineStatus = offlineManager.getOfflineStatus();
		if (LogUtils.mIsDebug) {
		    LogUtils.d(tag, ">> dataListener offlineStatus="
			    + offlineStatus);
		}
		overlay.d(offlineStatus);
		if (initPending) {
		    goFullScreen();
		}
	    } else {
		if (LogUtils.mIsDebug) {
		    LogUtils.d(tag, ">>1 dataListener offlineStatus=null");
		}
		if (initPending) {
		    goFullScreen();
		}
	    }

	    recommendController.a(data.i());
	    if (recommendController != null) {
		recommendController.b();
	    }
	}

	@Override
	public void onResolutionInited(boolean is4K, boolean is3D,
		boolean canWatchFreeIn3DOfVip) {
	    // The resolution flags are ignored; the overlay state is rebuilt from detailInfo alone.
	    overlay.a(buildOverlayState());
	}
    };

    private void parseIntent(Intent intent, AlbumDetailData input) {
	Album album = (Album) intent.getSerializableExtra("albumInfo");
	LogUtils.d(tag, "parseIntent: intent album info=" + LogBuilder.a(album));
	// The Album extra takes precedence. The albumId string is only a fallback, and if it is
	// rejected too, input stays unset.
	if (album != null) {
	    input.a(album);
	} else {
	    String albumId = intent.getStringExtra("albumId");
	    LogUtils.d(tag, "parseIntent: albumId from intent=" + albumId);
	    if (!StringUtils2.a((CharSequence) albumId)) {
		input.d(albumId);
	    }
	}
    }

    @Override
    protected void onResume() {
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "onResume");
	}
	super.onResume();
	// Skipped on the first resume after onCreate. After a pause, pagecall is restamped with uptime
	// and the loader and overlay are refreshed, because onPause dropped the player.
	if (activityPaused) {
	    getIntent().putExtra("pagecall", SystemClock.uptimeMillis());
	    dataLoader.b();
	    overlay.b();
	}
	if (recommendController != null) {
	    recommendController.b();
	}
	if (offlineManager != null) {
	    offlineManager.onResume();
	}
	activityPaused = false;
    }

    @Override
    protected void onPause() {
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "onPause");
	}
	super.onPause();
	// initPlayer checks this flag, so data arriving while paused builds no player.
	activityPaused = true;
	if (offlineManager != null) {
	    offlineManager.setActivity(this);
	    offlineManager.onPause();
	}

	// The player is destroyed on every pause and recreated only through initPlayer.
	if (player != null) {
	    player.onDestroy();
	}
	player = null;
	overlay.a();
    }

    @Override
    protected void onDestroy() {
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "onDestroy");
	}
	super.onDestroy();
	if (offlineManager != null) {
	    offlineManager.b();
	}

	if (player != null) {
	    player.onDestroy();
	}
	dataLoader.a(null);
	detailManager.g();
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
	boolean ret = false;

	// Key-up goes straight to super. Key-down tries overlay, then player, then super; the first to
	// consume it wins.
	if (event.getAction() == KeyEvent.ACTION_UP) {
	    ret = super.handleKeyEvent(event);
	} else {
	    if (overlay != null && overlay.a(event)) {
		ret = true;
	    } else if (player != null && player.a(event)) {
		ret = true;
	    } else {
		try {
		    ret = super.handleKeyEvent(event);
		} catch (Exception e) {
		    e.printStackTrace();
		    ret = false;
		}
	    }
	}
	return ret;
    }

    @Override	
    public String onActionNotifyEvent(MSMessage.RequestKind reqKind, String body) {
	LogUtils.i(tag, "onActionNotifyEvent" + reqKind);
	// Only PULLVIDEO is acted on; the reply is always null.
	switch (reqKind) {
	case PULLVIDEO:
	    pullVideo();
	    break;
	}
	return null;
    }

    @Override
    public void handleKeyKind(MSMessage.KeyKind kind) {
	// Fling keys go to the overlay first, reaching super only when the overlay declines them.
	if (!overlay.a(DlnaKeyEvent.FLING, kind)) {
	    super.handleKeyKind(kind);
	}
    }

    @Override
    public void onGetSceneAction(KeyValue keyValue) {
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "onGetSceneAction keyValue:" + keyValue);
	}
	// Tagged as the detail page before forwarding. With no overlay, the scene is tagged but
	// dropped.
	keyValue.setSceneId("detailpage");
	if (overlay != null) {
	    overlay.a(keyValue);
	}
    }

    @Override
    public boolean dispatchVoiceEvent(VoiceEvent event) {
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "dispatchVoiceEvent event=" + event);
	}
	boolean handled = false;
	// Only the first keyword is compared, by exact match: add favourite, remove favourite, or
	// offline cache. The offline task is posted to the UI thread; the favourite tasks run on the
	// calling thread.
	if (event.getType() == 4) {
	    if (!ListUtils.a(event.getKeywords())) {
		String text = (String) event.getKeywords().get(0);
		if (text.equals("收藏")) {
		    LogUtils.d(tag, "startfav");
		    new FavoriteTask(this, true).run();
		    handled = true;
		} else if (text.equals("取消收藏")) {
		    LogUtils.d(tag, "cancel fav");
		    new FavoriteTask(this, false).run();
		    handled = true;
		} else if (text.equals("离线缓存")) {
		    LogUtils.d(tag, "offline mOfflineManager" + offlineManager
			    + ",mOfflineStatus=" + offlineStatus);
		    runOnUiThread(new OfflineCacheTask(this));
		    handled = true;
		}
	    }
	}
	return handled;
    }

    private void initPlayer(AlbumDetailData info) {
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, ">> initPlayer mActivityPaused=" + activityPaused
		    + ",info=" + info);
	}
	// No player is built without data or while paused; onResume refreshes the page later.
	if (info != null && !activityPaused) {
	    OverlayPlayParams opp = overlay.d();
	    // Written as COMMON first, then overwritten by playParams' source type when one is set.
	    getIntent().putExtra("videoType", SourceType.COMMON);
	    getIntent().putExtra("albumInfo", info.i());
	    playParams.setTvId(info.i().tvQid);
	    if (playParams != null) {
		if (playParams.mSourceType != null) {
		    getIntent().putExtra("videoType", playParams.mSourceType);
		} else {
		    getIntent().putExtra("videoType", SourceType.COMMON);
		}
		getIntent().putExtra("play_list_info", playParams);
		if (LogUtils.mIsDebug) {
		    LogUtils.d(tag, "initPlayer: plid="
			    + playParams.mPlayListId);
		}
	    }
	    watchStatus = WatchStatus.NORMAL;
	    initPending = false;
	    // The player always starts windowed, and the overlay is switched to windowed to match.
	    player = VideoPlayer.a(this, opp.a(),
		    getIntent().getExtras(), playerListener, ScreenMode.WINDOWED, opp.b(), new PlayerWindowParams(true, 0.54F), false);
	    player.setActivity(this);
	    overlay.a(ScreenMode.WINDOWED);
	    if (LogUtils.mIsDebug) {
		LogUtils.d(tag, "<< initPlayer");
	    }
	}
    }

    final void goFullScreen() {
	LogUtils.d(tag, ("goFullScreen"));
	// The overlay changes even when there is no player to enlarge.
	overlay.h();
	overlay.g();
	if (player != null) {
	    player.a(ScreenMode.FULLSCREEN);
	}
    }

    final void handleGoFullScreenClick() {
	LogUtils.d(tag, "mCurStatus=" + watchStatus);
	// ERROR retries, and COMPLETED or PREVIEW_FINISH reset to NORMAL and restart; both act only
	// when a player exists. Any other state just goes full screen. Nothing happens before data
	// arrives.
	if (detailInfo == null) {
	    LogUtils.d(tag, "handleGoFullScreenClick null == info");
	} else if (watchStatus == WatchStatus.ERROR) {
	    if (player != null) {
		player.k();
	    }
	} else if (watchStatus == WatchStatus.COMPLETED
		|| watchStatus == WatchStatus.PREVIEW_FINISH) {
	    LogUtils.d(tag, "handleGoFullScreenClick COMPLETED");
	    if (player != null) {
		watchStatus = WatchStatus.NORMAL;
		player.a(false);
		if (player.j() != null) {
		    overlay.a(player.j().getAlbum());
		}
		goFullScreen();
	    }

	} else {
	    goFullScreen();
	}
    }

    private OverlayStateListener overlayStateListener = new OverlayStateHandler(this);

    private OverlayActionListener overlayActionListener = new OverlayActionHandler(this);

    private AlbumDataCallback dataCallback = new AlbumDataHandler(this);

    final DefinitionListener buildOverlayState() {
	DefinitionListener state = null;
	if (detailInfo == null) {
	    // Without data, every flag is false, the text is empty and the number is 0.
	    state = new DefinitionListener(false, false, false,
		    false,
		    false,
		    "",
		    false,
		    0);
	} else {
	    boolean vip = detailInfo.p() && !detailInfo.a()
		    && detailInfo.c();
	    boolean coupon = detailInfo.p() && !detailInfo.a()
		    && detailInfo.d();
	    boolean showShare = PassportPreference.isLogin(this)
		    && PassportPreference.getVipMark(this);
	    // (!p() || a()) is the negation of the vip and coupon condition, so series select and page
	    // fly can be on only when vip and coupon are both off.
	    boolean seriesSelect = viewFactory.f()
		    && detailInfo.n() == 1 && (!detailInfo.p() || detailInfo.a());
	    boolean pageFly = viewFactory.g()
		    && detailInfo.n() == 1 && (!detailInfo.p() || detailInfo.a());
	    state = new DefinitionListener(detailInfo.h(),
		    vip,

		    showShare,
		    coupon,
		    seriesSelect, detailInfo.e(), pageFly,
		    detailInfo.E());
	}
	return state;
    }

    private OfflineDialogListener offlineDialogListener = new OfflineDialogHandler(
	    this);

    private PlayerEventListener playerListener = new PlayerEventHandler(this);

    private void initOfflineManager() {
	offlineManager = new AlbumDetailOfflineManager(this);
	offlineDialogCtrl = new AlbumDetailOfflineDialogCtrl(this);
	offlineDialogCtrl.setStatusListener(offlineDialogListener);
	offlineManager.a(offlineDialogCtrl);
    }

    private RatingListener ratingListener = new RatingHandler(this);

    private AlbumDetailOfflineDialogCtrl offlineDialogCtrl;


    /**
     * A null album does nothing. Otherwise the page finishes after launching the target.
     */
    private void handleRecommendClick(Album album) {
	LogUtils.d(tag, "handleRecommendClick album:" + album);
	if (album != null) {
	    AlbumType type = album.getType();
	    switch (type) {
	    case ALBUM:
		if (album.isSourceType()) {
		    DetailLauncher
			    .a(this, album.chnId, "rec", album, null, "rec");
		} else {
		    DetailLauncher.a(this, album, "rec", "rec");
		}
		break;
	    case VIDEO:
		boolean detail = false;
		int chnId = album.chnId;
		// VIDEO in channels 4 and 2 always opens detail, channel 1 only when not a source type,
		// and every other channel plays directly.
		if (chnId == 4) {
		    detail = true;
		} else if (chnId == 2) {
		    detail = true;
		} else if (chnId == 1) {
		    detail = !album.isSourceType();
		} else {
		    detail = false;
		}
		if (detail) {
		    DetailLauncher.a(this, album, "rec", "rec");
		} else {
		    PlayLauncher.a(this, album, "rec");
		}
		break;
	    default:
		DetailLauncher.a(this, album, "rec", "rec");
		break;
	    }
	    finish();
	}
    }

    private void pullVideo() {
	LogUtils.d(tag, "pullVideo");
	// In full screen the player answers the pull itself. Otherwise the reply uses the focused
	// overlay album, falling back to the current player item.
	if (screenMode == ScreenMode.FULLSCREEN) {
	    LogUtils.d(tag, "pullVideo fullscreen");
	    if (player != null) {
		 player.h();
	     }
	} else {
	    String albumId = "";
	    String tvId = "";
	    int offset = 0;
	    Album focused = overlay.e();
	    LogUtils.d(tag, "pullVideo focused album=" + focused);
	    if(focused == null) {
		if (player != null) {
		    VideoItem item = player.j();
		    if (item != null) {
			albumId = item.getAlbumId();
			tvId = item.getTvId();
			offset = player.f();
		    }
		}
	    } else {
	        albumId = focused.qpId;
	        tvId = focused.tvQid;
	        // A non-negative playTime is multiplied by 1000, e.g. 90 becomes 90000. A negative
	        // value is sent unchanged.
	        if (focused.playTime >= 0 ) {
	            offset = focused.playTime * 1000;
	        } else {
	            offset = focused.playTime;
	        }
	    }
	    // With no focused album and no player, the reply carries empty ids and offset "0".
	    LogUtils.d(tag, "pullVideo albumId=" + albumId + ",tvId=" + tvId + ",offset" + offset);
	    PullVideo.get().setReply(
		    albumId,
		    tvId,
		    String.valueOf(offset));
	}
    }

    // 多屏协同
    @Override
    public MultiEvent handlePhoneSync(MultiPhoneSyncEvent event) {
	// Null when there is no player to answer.
	MultiEvent ret = null;
	if (player == null) {
	    ret = null;
	} else {
	    ret = player.a(event);
	    if (LogUtils.mIsDebug) {
		LogUtils.d(tag, "onResult(), ret = " + ret);
	    }
	}
	return ret;
    }

    @Override
    public boolean handlePlayEvent(MultiPlayEvent event) {
	if (player == null) {
	    return false;
	}
	return player.a(event);
    }

    @Override
    public boolean handleMultiKey(MultiKeyEvent event) {
	if (player == null) {
	    return false;
	}
	return player.a(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Clears open_pay on any result, whatever the request or result code.
	getIntent().putExtra("open_pay", false);
    }

}
