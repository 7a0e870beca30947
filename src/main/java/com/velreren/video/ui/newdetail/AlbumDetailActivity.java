/*
 * Runs an album detail page with a control panel and an optional windowed player. onCreate builds
 * the panel, reads the intent into DetailParams, creates the loaders and helpers, registers
 * listener objects with AlbumHelper (each category alongside the ListenerHub singleton), and only
 * then starts the first load. initPlayer creates a player only while the Activity is not paused;
 * onPause notifies it, drops the reference, and marks the Activity paused so that the next
 * onResume reloads data. mCurStatus and albumInfo decide how a fullscreen click is handled, and
 * multi-screen pull requests are answered from the focused album or from the current player
 * position.
 */
package com.velreren.video.ui.newdetail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.account.user.UserManager;
import com.velreren.video.multiscreen.model.SceneAction;
import com.velreren.video.player.PlayerWindowParams;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.provider.LoaderContext;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.player.event.ActivityEvent.EventType;
import com.velreren.video.player.event.DlnaKeyEvent;
import com.velreren.video.player.ui.IDownloadView;
import com.velreren.video.player.ui.PlayerStateListener;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.project.ProjectInfoImpl;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.newdetail.config.project.ProjectInfo;
import com.velreren.video.ui.newdetail.data.AlbumTypeUtils;
import com.velreren.video.ui.newdetail.data.DataListener;
import com.velreren.video.ui.newdetail.data.DataLoader;
import com.velreren.video.ui.newdetail.data.DataLoaderListener;
import com.velreren.video.ui.newdetail.data.DetailDataManager;
import com.velreren.video.ui.newdetail.data.DetailInfo;
import com.velreren.video.ui.newdetail.data.DetailParams;
import com.velreren.video.ui.newdetail.helper.AlbumHelper;
import com.velreren.video.ui.newdetail.ui.overlay.AlbumDetailOfflineDialogCtrl;
import com.velreren.video.ui.newdetail.ui.overlay.CtrlPanelListener;
import com.velreren.video.ui.newdetail.ui.overlay.DetailCtrlPanel;
import com.velreren.video.ui.newdetail.ui.overlay.DetailCtrlPanelImpl;
import com.velreren.video.ui.newdetail.ui.overlay.DetailListener;
import com.velreren.video.ui.newdetail.ui.overlay.IDetailCtrlPanel.DetailWatchType;
import com.velreren.video.ui.newdetail.ui.overlay.OfflineStatusListener;
import com.velreren.video.ui.newdetail.ui.overlay.OverlayListener;
import com.velreren.video.ui.newdetail.ui.overlay.OverlayState;
import com.velreren.video.utils.AlbumInfoFormatter;
import com.velreren.video.utils.AlbumRouter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringArrayUtils;
import com.velreren.video.utils.VideoRouter;

/**
 * Fields without the private modifier are package-visible, so classes in this package can read and
 * set them directly.
 */
public class AlbumDetailActivity extends QMultiScreenActivity {

    /**
     * Only mCurStatus holds this value: handleGoFullScreenClick treats ERROR and COMPLETED
     * specially, while NORMAL and PREVIEW_FINISH both go on to the watch-type check.
     */
    public enum WatchStatus {
        NORMAL,//正常
        PREVIEW_FINISH,//预告片结束
        ERROR, // 综合错误
        COMPLETED,//播放完毕
    }

    private static final String LOG_TAG = "AlbumDetail/Activity";

    /**
     * Set true in onPause and false at the end of onResume; initPlayer refuses to build a player
     * while it is true, and onResume reads the previous value to decide whether to reload.
     */
    private boolean mActivityPaused;//Activity  onPause

    DetailCtrlPanel ctrlPanel;//the detail ctrlPanel

    /** The project information */
    private ProjectInfo projectInfo = new ProjectInfoImpl();

    /** The CtrlPanel listener:responsible for dealing with events that from the ctrlPanel.*/
    private CtrlPanelListener panelListener = new PanelListenerImpl(this);
    /** The CtrlPanel listener:responsible for dealing with events that from the detail.*/
    private DetailListener detailListener = new DetailListenerImpl(this);
    /** The data callback.@see {@link DataListenerImpl} */
    private DataListener dataListener = new DataListenerImpl(this);
    /** The data loader listener. @see {@link DataLoaderListenerImpl} */
    private DataLoaderListener dataLoaderListener  = new DataLoaderListenerImpl(this);
    /** the offline listener */
    private OfflineStatusListener offlineListener = new OfflineListenerImpl(this);
    /** the player listener */
    private PlayerStateListener playerListener = new PlayerListenerImpl(this);
    /** the overlay listener */
    private OverlayListener overlayListener = new OverlayListenerImpl(this);

    /**
     * May be null; buildOverlayState and handleGoFullScreenClick both check for null before
     * reading it.
     */
    DetailInfo albumInfo; //the album info

    // The player
    QiyiVideoPlayer videoPlayer;

    /**
     * Read from the "play_list_info" extra and possibly null; when present, initPlayer forwards it
     * and its source type to the player.
     */
    private PlayParams playParams; //播放列表参数

    /** The loader for data fetch*/
    private DataLoader dataLoader;
    /** the album helper*/
    private AlbumHelper albumHelper = new AlbumHelper();
    /** The listener hub registered to the albumHelper.*/
    private ListenerHub listenerHub = ListenerHub.getInstance();
    /** manager for download*/
    AlbumDetailOfflineManager offlineManager;

    IDownloadView.OfflineStatus offlineStatus = IDownloadView.OfflineStatus.UNKNOWN; //离线状态

    /**
     * pullVideo branches on this value: FULLSCREEN only restarts playback, and any other mode
     * replies with ids and an offset.
     */
    QiyiVideoPlayer.ScreenMode mScreenMode = QiyiVideoPlayer.ScreenMode.WINDOWED;
    String fromSource; //跳转来源
    WatchStatus mCurStatus = WatchStatus.NORMAL;//当前播放状态，默认正常
    private AlbumDetailOfflineDialogCtrl offlineDialogCtrl;
    DetailDataManager dataManager; // data
    DetailHelper detailHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOG_TAG, "onCreate");
        }
        super.onCreate(savedInstanceState);
        // A transparent window format and keep-screen-on apply for as long as this page is shown.
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The theme is set before initPanel calls setContentView, so the inflated layout picks it
        // up.
        if (ProjectConfig.getInstance().getConfig().isHomeVersion()) {
            //Home版本，界面需要重新setTheme
            setTheme(R.style.Theme_QiyiVideoDetails_new);
            if (LogUtils.mIsDebug) {
                LogUtils.d(LOG_TAG, "onCreate: setTheme for home version");
            }
        }

        // The order matters: registerListeners hands ctrlPanel, dataLoader and detailHelper to
        // albumHelper, so they must exist first, and load runs last so its callbacks find the
        // listeners in place.
        initPanel();
        initData();
        registerListeners();
        dataLoader.load();
    }

    @Override
    protected View getRootView() {
        return findViewById(R.id.detail_panel);
    }

    /**
     * register all the listeners
     */
    private void registerListeners() {
        // Each listener category gets both its dedicated implementation and listenerHub, so every
        // event reaches both receivers.
        albumHelper.setCtrlPanel(ctrlPanel);
        albumHelper.initCtrlPanel(ctrlPanel);
        albumHelper.setDataLoader(dataLoader);
        albumHelper.setDetailHelper(detailHelper);

        albumHelper.addPanelListener(panelListener);
        albumHelper.addPanelListener(listenerHub);
        albumHelper.addDataListener(dataListener);
        albumHelper.addDataListener(listenerHub);
        albumHelper.addDetailListener(listenerHub);
        albumHelper.addDetailListener(detailListener);
        albumHelper.addOverlayListener(overlayListener);
        albumHelper.addOverlayListener(listenerHub);

        albumHelper.addHelperListener(listenerHub);
    }

    /**
     * Initialize the panel
     */
    private void initPanel(){
        setContentView(R.layout.activity_detail);

        // The same detail_panel view is returned by getRootView and wrapped by the control panel.
        View v = findViewById(R.id.detail_panel);

        ctrlPanel = new DetailCtrlPanelImpl(v, projectInfo);
        ctrlPanel.show();
    }

    /**
     * Initialize the loader
     */
    private void initData(){
        // The "from" extra may be absent, in which case fromSource stays null.
        fromSource = getIntent().getStringExtra("from");
        playParams = (PlayParams) getIntent().getSerializableExtra("play_list_info");

        DetailParams params = new DetailParams();
        parseIntent(getIntent(), params);

        // The loader and the data manager each get their own LoaderContext but share the same
        // params object filled by parseIntent.
        dataLoader = new DataLoader(new LoaderContext(this), params);
        dataManager = new DetailDataManager(new LoaderContext(this), params);
        dataManager.setListener(dataLoaderListener);
        listenerHub.register(this);// add the callback

        // When offline is disabled, offlineManager and offlineDialogCtrl stay null; every use of
        // offlineManager in this class is null-checked.
        if(projectInfo.isOfflineEnabled()){
            initOfflineManager();
        }

        detailHelper = new DetailHelper(this);
        detailHelper.setListener(new DetailHelperListener(this));
    }

    /**
     * Fills the detail params from the intent: the album if present, otherwise the album id.
     * @param intent intent
     * @param params detailInfo params
     * @return void
     */
    private void parseIntent(Intent intent, DetailInfo params){
        // The serialized album takes precedence, and the "albumId" extra is read only when it is
        // missing; if neither yields a value, params are left unset.
        Album albumInfo = (Album) intent.getSerializableExtra("albumInfo");
        LogUtils.d(LOG_TAG, "parseIntent: intent album info=" + AlbumInfoFormatter.format(albumInfo));

        if(albumInfo != null){
            params.setAlbum(albumInfo);
        } else {
            String albumId =  intent.getStringExtra("albumId");

            LogUtils.d(LOG_TAG, "parseIntent: albumId from intent=" + albumId);

            //check the parameters
            if(!StringArrayUtils.isEmpty(new String[]{albumId})){
                params.setAlbumId(albumId);
            }
        }//end of else
    }//end of method parseIntent

    @Override
    protected void onResume() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOG_TAG, "onResume");
        }
        super.onResume();
        // The first onResume after onCreate skips this, because onCreate already called load;
        // later resumes refresh the data and resume the panel and detailHelper.
        if(mActivityPaused){
            dataLoader.reload(); // refresh data be fetched
            ctrlPanel.resume();
            if(detailHelper != null){
                detailHelper.resume();
            }
        }

        if (offlineManager != null) {
            offlineManager.onActivityEvent(new ActivityEvent(EventType.ACTIVITY_RESUMED));
        }


        // Cleared only after the resume work, so the check above sees whether a pause came before.
        mActivityPaused = false;
    }

    @Override
    protected void onPause() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOG_TAG, "onPause");
        }

        super.onPause();
        // Marked before the player is torn down, so initPlayer called from this point on does
        // nothing until the next resume.
        mActivityPaused = true;

        //offline
        if (offlineManager != null) {
            // The event carries isFinishing, letting the offline manager tell a final pause from a
            // temporary one.
            ActivityEvent evt = new ActivityEvent(EventType.ACTIVITY_PAUSED, Boolean.valueOf(isFinishing()));
            offlineManager.onActivityEvent(evt);
        }//end of if(offline)

        // post to player
        if (videoPlayer != null) {
            // Even a plain pause sends the player ACTIVITY_DESTROYED and drops the reference, so a
            // new player has to be built through initPlayer after resuming.
            videoPlayer.onActivityEvent(new ActivityEvent(EventType.ACTIVITY_DESTROYED));
        }

        videoPlayer = null;

        //panel
        ctrlPanel.pause();
    }

    @Override
    protected void onDestroy() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOG_TAG, "onDestroy");
        }

        super.onDestroy();
        //destroy the modules
        if (offlineManager != null) {
            offlineManager.release();
        }

        // Usually already null here, because onPause clears it.
        if (videoPlayer != null) {
            videoPlayer.onActivityEvent(new ActivityEvent(EventType.ACTIVITY_DESTROYED));
        }
        albumHelper.releaseCtrlPanel(ctrlPanel);
        // The callback is cleared so loader results arriving after destruction no longer reach
        // this Activity.
        dataLoader.setCallback(null);//stop listen the events from dataLoader
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // The player sees the key first; only unhandled keys go to the superclass, and an
        // exception there is printed and the method returns false.
        boolean handled = false;
        if (videoPlayer != null) {
            handled = videoPlayer.handleKeyEvent(event);
        }
        if (!handled) {
            try {
                handled = super.handleKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return handled;
    }
    /**
     *
     * 接受大屏推送信息
     */
    @Override
    public String onActionNotify(MSMessage.RequestKind action,String arg) {

        LogUtils.i(LOG_TAG, "onActionNotifyEvent" + action);

        // Only PULLVIDEO is acted on, and the method returns null for every action.
        if(action == MSMessage.RequestKind.PULLVIDEO)
        {
            pullVideo();
        }
        return null;
    }

    @Override
    public void onKeyKindEvent(MSMessage.KeyKind keyKind) {
        // The fling key is offered to the panel first and reaches the superclass only when the
        // panel returns false.
        if (!ctrlPanel.onDlnaKeyEvent(DlnaKeyEvent.FLING, keyKind)) {
            super.onKeyKindEvent(keyKind);
        }
    }

    @Override
    public void addMenuItems(SceneAction mSceneAction){
        // The two actions reuse FavoriteListener, with true for adding to favorites and false for
        // removing; the panel may then append its own actions.
        mSceneAction.setScene("detailpage");
        mSceneAction.addAction("收藏", new FavoriteListener(this, true));
        mSceneAction.addAction("取消收藏", new FavoriteListener(this,false));
        if(ctrlPanel != null){
            ctrlPanel.addMenuItems(mSceneAction);
        }
    }

    /**
     * init player
     */
    private void initPlayer(DetailInfo info){
        if(LogUtils.mIsDebug){
            LogUtils.d(LOG_TAG, ">> initPlayer mActivityPaused=" + mActivityPaused +",info=" + info);
        }
        // Nothing happens when info is null or the Activity is paused, leaving videoPlayer
        // unchanged.
        if(info != null && !mActivityPaused){
            PlayerInitParams params = ctrlPanel.getPlayerInitParams();

            // The player's extras are built by writing into this Activity's own intent: videoType
            // defaults to COMMON and is replaced by the play-list source type when one is given.
            getIntent().putExtra("videoType", SourceType.COMMON);
            getIntent().putExtra("albumInfo", info.getAlbum());

            if (playParams != null)
            {
                if (playParams.mSourceType != null) {
                    getIntent().putExtra("videoType", playParams.mSourceType);
                } else {
                    getIntent().putExtra("videoType", SourceType.COMMON);
                }

                //发送播放列表参数
                getIntent().putExtra("play_list_info", playParams);

                if (LogUtils.mIsDebug) {
                    LogUtils.d(LOG_TAG, "initPlayer: plid=" + playParams.mPlayListId);
                }
            }//end of if(playParams)

            // A new player starts with a normal status, clearing any earlier ERROR or COMPLETED.
            mCurStatus = WatchStatus.NORMAL;

            // The player always starts WINDOWED, inside the container and layout given by the
            // panel, and reports its state through playerListener.
            videoPlayer =
                QiyiVideoPlayer.createVideoPlayer(this, params.playerContainer, getIntent().getExtras(),
                                                  playerListener, QiyiVideoPlayer.ScreenMode.WINDOWED,
                                                  params.layoutParams,
                                                  new PlayerWindowParams(true, 0.54F), false);

            if (LogUtils.mIsDebug) {
                LogUtils.d(LOG_TAG, "<< initPlayer");
            }
        }
    }//end of method initPlayer

    /**
     * go fullscreen mode
     */
    final void goFullScreen(){
        LogUtils.d(LOG_TAG, "goFullScreen");
        // The overlay is hidden before the panel switches to fullscreen and the player changes its
        // mode.
        ctrlPanel.hideOverlay();
        ctrlPanel.showFullScreen();

        if(videoPlayer != null){
            videoPlayer.changeScreenMode(QiyiVideoPlayer.ScreenMode.FULLSCREEN);
        }
    }

    /**
     * handle the goFullScreen click For Player.
     */
    final void handleGoFullScreenClick() {
        LogUtils.d(LOG_TAG, "mCurStatus=" + mCurStatus);

        if (albumInfo == null) {
            LogUtils.d(LOG_TAG, "handleGoFullScreenClick null == info");
            return;
        }

        // In the error state, the click is forwarded to the player's error handling instead of
        // switching to fullscreen.
        if (mCurStatus == WatchStatus.ERROR) {
            if (videoPlayer != null) {
                videoPlayer.onErrorClicked();
            }
            return;
        }

        // After playback has completed, a toast is shown and the screen mode stays the same.
        if (mCurStatus == WatchStatus.COMPLETED) {
            LogUtils.d(LOG_TAG, "handleGoFullScreenClick COMPLETED");
            ToastHelper.showToast(this, R.string.latest_play_history_no_more_play, 35000);
            return;
        }

        DetailWatchType type = AlbumTypeUtils.getWatchType(albumInfo);
        // NO_PREVIEW only logs, so the page stays windowed; every other watch type goes
        // fullscreen.
        if (DetailWatchType.NO_PREVIEW == type) {
            LogUtils.d(LOG_TAG, "handleGoFullScreenClick NO_PREVIEW");
        } else {
            goFullScreen();
        }
    }//end of method handleGoFullScreenClick

    private void pullVideo() {
        LogUtils.d(LOG_TAG, "pullVideo");
        if (mScreenMode == QiyiVideoPlayer.ScreenMode.FULLSCREEN) {
            LogUtils.d(LOG_TAG, "pullVideo fullscreen");
            if (videoPlayer != null) {
                videoPlayer.startPlayback();
            }
        } else {
            // These defaults (empty ids and offset 0) are sent when there is no focused album and
            // no current video.
            String albumId = "";
            String tvId = "";
            int offset = 0;

            Album focusedAlbum = ctrlPanel.getFocusedAlbum();
            LogUtils.d(LOG_TAG, "pullVideo focused album=" + focusedAlbum);

            if (focusedAlbum == null) {
                if (videoPlayer != null) {
                    VideoInfo vi = videoPlayer.getCurrentVideo();
                    if (vi != null) {
                        albumId = vi.getAlbumId();
                        tvId = vi.getTvId();
                        offset = videoPlayer.getCurrentPosition();
                    }
                }
            } else {
                albumId = focusedAlbum.qpId;
                tvId = focusedAlbum.tvQid;
                // A non-negative playTime is multiplied by 1000, so 90 becomes 90000; a negative
                // value such as -1 is passed through unchanged.
                if (focusedAlbum.playTime >= 0) {
                    offset = focusedAlbum.playTime * 1000;
                } else {
                    offset = focusedAlbum.playTime;
                }//end of else
            }

            LogUtils.d(LOG_TAG, "pullVideo albumId=" + albumId + ",tvId=" + tvId + ",offset"
                        + offset);
            PullVideo v = PullVideo.get();
            // The offset goes into the reply as a decimal string, for example "90000".
            v.setReply(albumId, tvId, String.valueOf(offset));
        }
    }

    /**
     * build an overlay state
     *
     * @return the state of the overlay
     */
    final OverlayState buildOverlayState() {
        OverlayState state;
        if (albumInfo == null) {
            // Without album data, every flag is false and the title is empty.
            state = new OverlayState(false, false, false, false, false, "");
        } else {
            // Collecting and downloading follow the same pattern: VIP content that is not a
            // preview and also allows watching or downloading respectively.
            boolean isCollectionAvailable = albumInfo.isVipContent() &&
                    !albumInfo.isPreview() &&
                    albumInfo.canWatch();

            boolean isCollected = albumInfo.isCollected();

            boolean isDownloadAvailable = albumInfo.isVipContent() &&
                    !albumInfo.isPreview() &&
                    albumInfo.canDownload();

            // VIP rights need both a logged-in user and VIP status.
            boolean hasVIPRight = UserManager.isLogin(this) && UserManager.isVip(this);

            // With offline enabled, an album of pay type 1 counts as under offline when it is not
            // VIP content or is a preview; for example, pay type 1 with a VIP preview gives true.
            boolean underOffline = projectInfo.isOfflineEnabled() &&
                    (albumInfo.getPayType() == 1) &&
                    (!albumInfo.isVipContent() || albumInfo.isPreview());

            //state's construction
            state = new OverlayState(isCollected, isCollectionAvailable,
                                     hasVIPRight, isDownloadAvailable, underOffline,
                                     albumInfo.getAlbumTitle());
        }
        return state;
    }//end of method buildOverlayState


    /**
     * initialize the offline manager
     */
    private void initOfflineManager(){
        // The dialog controller acts as the manager's download view and reports status changes
        // through offlineListener.
        offlineManager = new AlbumDetailOfflineManager(this);
        offlineDialogCtrl = new AlbumDetailOfflineDialogCtrl(this);
        offlineDialogCtrl.setStatusListener(offlineListener);
        offlineManager.setDownloadView(offlineDialogCtrl);
    }

    /**
     * Recommend click handler.
     *
     * @param album
     *            albumInfo
     * @return void
     */
    private void handleRecommendClick(Album album) {
        LogUtils.d(LOG_TAG, "handleRecommendClick album:" + album);
        if (album != null) {
            // Albums open through AlbumRouter in both branches, taking the channel-aware overload
            // when isSourceType is true.
            switch (album.getType()) {
            case ALBUM:
            {
                if (album.isSourceType()) {
                    AlbumRouter.open(this, album.chnId, "detailrec", album, null);
                } else {
                    AlbumRouter.open(this, album, "detailrec", true);
                }
            }
            break;

            case VIDEO:
            {
                // VIDEO items from channels 4 and 2 always open the album page, and channel 1 does
                // so only when it is not a source type; for example, channel 1 with isSourceType
                // true goes to VideoRouter.
                if (album.chnId == 4 || album.chnId == 2 ||
                    (album.chnId == 1 && !album.isSourceType())) {
                    AlbumRouter.open(this, album, "detailrec", true);
                } else {
                    VideoRouter.open(this, album, "detailrec");
                }
            }
                break;

            default:
                AlbumRouter.open(this, album, "detailrec", true);
                break;
            }
            // This Activity finishes after any routing; a null album does nothing and leaves the
            // page open.
            finish();
        }
    }//end of method handleRecommendClick
}//end of class AlbumDetailActivity
