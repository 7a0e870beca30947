/*
 * Wraps a PlayerController behind the IQiyiVideoPlayer interface. The constructor resolves the
 * source type from the bundle, builds two screen-mode strategies, applies or clears push overrides
 * on the PlayerManager singleton, wires the controller with the injected collaborators and error
 * strategies, and then calls onCreate and onResume itself. Most public methods log and delegate to
 * the controller. Controller callbacks arrive through controllerVideoListener and are forwarded to
 * the caller's OnVideoStateListener. Closing an error dialog goes through dismissListener to
 * errorDialogListener and then to the OnErrorFinishedListener. Each screen-mode change, whether
 * from the caller, the controller, the back key or finished playback, goes through
 * changeScreenMode.
 */
package com.velreren.video.player.lib2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.velreren.report.LogRecord;
import com.velreren.report.LogRecordEnum;
import com.velreren.sdk.event.SpecialEvent;
import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.ErrorDialogListener;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IDownloadViewManager;
import com.velreren.sdk.player.IEventInput;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IMessageReminder;
import com.velreren.sdk.player.INetDiagnoseProvider;
import com.velreren.sdk.player.IOverrideableRunner;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IProjectEventReporter;
import com.velreren.sdk.player.IQiyiVideoPlayer;
import com.velreren.sdk.player.ISceneActionProvider;
import com.velreren.sdk.player.IVideoOverlay;
import com.velreren.sdk.player.OnCarouselProgramClickListener;
import com.velreren.sdk.player.OnErrorFinishedListener;
import com.velreren.sdk.player.OnHistoryRecorderListener;
import com.velreren.sdk.player.OnMultiScreenStateChangeListener;
import com.velreren.sdk.player.OnOutsideParamsChangeListener;
import com.velreren.sdk.player.OnReleaseListener;
import com.velreren.sdk.player.OnShowHintListener;
import com.velreren.sdk.player.OnStrategyBuyPreviewListener;
import com.velreren.sdk.player.OnUpdateLayoutListener;
import com.velreren.sdk.player.OnVideoStateListener;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.Overrideables;
import com.velreren.sdk.player.PlayParams;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.VideoRatio;
import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.PreviewStatus;
import com.velreren.sdk.player.error.IErrorStrategy;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.player.ui.IPlayerOverlay;
import com.velreren.sdk.player.ui.IQiyiAdOverlay;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.player.lib2.app.PlayerController;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.INetWorkManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetWorkManager;

import java.util.List;

public final class QiyiVideoPlayer implements IQiyiVideoPlayer {

    /**
     * Only switchPlaylist notifies this listener, and it does so before the controller switches.
     */
    private OnOutsideParamsChangeListener outsideParamsListener;
    private INetWorkManager.OnNetStateChangedListener netStateListener;
    /**
     * Per-instance log tag. The hex identity hash keeps log lines from several players apart.
     */
    private final String tag = "Player/QiyiVideoPlayer@" + Integer.toHexString(hashCode());
    /**
     * Created in initPlayerController during construction. Nearly all public methods delegate to
     * it.
     */
    private PlayerController controller = null;
    /**
     * True only when the player was built in WINDOWED mode. When it is false, changeScreenMode
     * refuses WINDOWED requests. When it is true, handleKeyEvent turns a fullscreen BACK press
     * into a return to windowed mode.
     */
    private boolean initiallyWindowed = false;
    /**
     * Set once a net-state listener has been handed to netWorkManager.
     * registerNetStateChangedListener and onDestroy use it to know whether a stored listener must
     * be unregistered first.
     */
    private boolean netCallbackRegistered = false;
    /**
     * Set by the first release call. Later release calls do nothing, and handleKeyEvent stops
     * offering keys to the controller.
     */
    private boolean released = false;
    /**
     * Cached singleton used for registering and unregistering net listeners. onResume calls
     * NetWorkManager.getInstance() directly instead.
     */
    private NetWorkManager netWorkManager = NetWorkManager.getInstance();
    private OnUpdateLayoutListener updateLayoutListener = null;
    private OnReleaseListener releaseListener = null;

    /**
     * Given to the controller in initPlayerController. Mode changes the controller asks for
     * therefore pass the same guard in changeScreenMode as the caller's own requests.
     */
    private PlayerController.ScreenModeListener controllerScreenModeListener = new PlayerController.ScreenModeListener() {
        @Override
        public void onScreenModeChanged(ScreenMode mode) {
            changeScreenMode(mode);
        }
    };

    /**
     * Registered on all three error strategies. It reads errorDialogListener when a dialog is
     * dismissed, not when this field is initialized, so declaring errorDialogListener below it
     * does no harm.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            errorDialogListener.onErrorFinished();
        }
    };

    /**
     * Passed to the controller in setErrorHandlers together with the three error strategies. It
     * receives the retry, report and finish actions.
     */
    private ErrorDialogListener errorDialogListener = new ErrorDialogListener() {
        @Override
        public void onRetryClicked() {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "mRetryAndFinishListener.onRetryClicked()");
            LogRecord.d(tag, "mRetryAndFinishListener.onRetryClicked()");
            // Retry restarts with the controller's current played-ad flag, whereas replay always
            // passes false.
            boolean hasPlayedAd = controller.hasPlayedAd();
            controller.restart(hasPlayedAd);
        }

        @Override
        public void onReportClicked() {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "mRetryAndFinishListener.onReportClicked()");
        }

        @Override
        public void onErrorFinished() {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "mRetryAndFinishListener.onErrorFinished()");
            // The finish callback is optional. With none set, closing an error dialog ends here.
            if (errorFinishedListener != null)
                errorFinishedListener.onHandleErrorFinished(QiyiVideoPlayer.this, _context);
        }
    };

    /**
     * Receives the controller's playback callbacks. Each is logged and forwarded to the caller's
     * videoStateListener when one is set. onVideoPlayFinished and onError also act on their own
     * before forwarding.
     */
    private OnVideoStateListener controllerVideoListener = new OnVideoStateListener() {

        @Override
        public void onVideoSwitched(IBasicVideo video) {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "onVideoSwitched:" + video);
            LogRecord.d(tag, "onVideoSwitched:" + video);
            if (videoStateListener != null)
                videoStateListener.onVideoSwitched(video);
        }

        @Override
        public void onVideoPlayFinished() {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "onVideoPlayFinished");
            LogRecord.d(tag, "onVideoPlayFinished");
            // Playback end asks for windowed mode before notifying the caller. For a player built
            // fullscreen, changeScreenMode's guard drops this request.
            changeScreenMode(ScreenMode.WINDOWED);
            if (videoStateListener != null)
                videoStateListener.onVideoPlayFinished();
        }

        @Override
        public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "onError: error=" + error + ", video=" + video);
            LogRecord.d(tag, "onError: error=" + error + ", video=" + video);
            // Every controller error is reported as a player FAIL host status, whether or not the
            // caller handles it.
            LogRecord.sendHostStatus(LogRecordEnum.HOSTMODULE.PLAYER, LogRecordEnum.HOSTSTATUS.FAIL);
            // Returns true only when a caller listener exists and claims the error. With no
            // listener the controller always gets false.
            if (videoStateListener != null)
                if (videoStateListener.onError(player, video, error))
                    return true;
            return false;
        }

        @Override
        public void onScreenModeSwitched(ScreenMode mode) {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "onScreenModeSwitched:" + mode);
            LogRecord.d(tag, "onScreenModeSwitched:" + mode);
            if (videoStateListener != null)
                videoStateListener.onScreenModeSwitched(mode);
        }

        @Override
        public void onVideoStarted() {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "onVideoStarted()");
            LogRecord.d(tag, "onVideoStarted()");
            if (videoStateListener != null)
                videoStateListener.onVideoStarted();
        }

        @Override
        public void onPreviewFinished(PreviewStatus status) {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "onPreviewFinished()");
            LogRecord.d(tag, "onPreviewFinished()");
            if (videoStateListener != null)
                videoStateListener.onPreviewFinished(status);
        }

        @Override
        public void onAdPlaying() {
            if (LogUtils.mIsDebug)
                LogUtils.d(tag, "onAdPlaying()");
            LogRecord.d(tag, "onAdPlaying()");
            if (videoStateListener != null)
                videoStateListener.onAdPlaying();
        }

        // The caller's onQiyiPlayerCreate and onQiyiPlayerRelease are invoked directly by the
        // constructor and by release.
        @Override
        public void onQiyiPlayerCreate() {

        }

        @Override
        public void onQiyiPlayerRelease() {

        }
    };

    /**
     * Both strategies are built once in setupScreenModes. currentMode always points at one of them
     * and is reassigned only in changeScreenMode.
     */
    private ScreenModeStrategy windowedMode;
    private ScreenModeStrategy currentMode;
    private ScreenModeStrategy fullscreenMode;
    private IHistoryFetcher historyFetcher;
    private IEventInput eventInput;
    private IMessageReminder messageReminder;
    private IProjectEventReporter eventReporter;
    private IPlayerOverlay playerOverlay;
    private IQiyiAdOverlay adOverlay;
    private OnHistoryRecorderListener historyRecorderListener;
    private Context _context;
    private OnVideoStateListener videoStateListener;
    /**
     * All three strategies get dismissListener and are handed to the controller in this order.
     */
    private IErrorStrategy primaryErrorStrategy;
    private IErrorStrategy secondaryErrorStrategy;
    private IErrorStrategy tertiaryErrorStrategy;
    private OnShowHintListener showHintListener;
    private INetDiagnoseProvider netDiagnoseProvider;
    private IDownloadViewManager downloadViewManager;
    private OnErrorFinishedListener errorFinishedListener;

    /**
     * Precondition: bundle, videoStateListener and the three error strategies must be non-null,
     * since each is used without a check. The steps run in a fixed order: screen modes, stored
     * collaborators, controller setup, then onCreate and onResume.
     */
    public QiyiVideoPlayer(Context context, IPlayerOverlay playerOverlay, IHistoryFetcher historyFetcher, IEventInput eventInput,
            IMessageReminder messageReminder, IProjectEventReporter eventReporter, OnHistoryRecorderListener historyRecorderListener,
            OnShowHintListener showHintListener, IErrorStrategy primaryErrorStrategy, IErrorStrategy secondaryErrorStrategy,
            IErrorStrategy tertiaryErrorStrategy, INetDiagnoseProvider netDiagnoseProvider, IDownloadViewManager downloadViewManager,
            Bundle bundle, OnVideoStateListener videoStateListener, ScreenMode initialMode, ViewGroup.LayoutParams initialParams,
            boolean shouldPlayNextAlbum, float windowZoomRatio, OnErrorFinishedListener errorFinishedListener,
            IQiyiAdOverlay adOverlay) {
        // This START host status pairs with the END status sent from release.
        LogRecord.sendHostStatus(LogRecordEnum.HOSTMODULE.PLAYER, LogRecordEnum.HOSTSTATUS.START);
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "<init>: bundle=" + bundle + ", videoStateListener=" + videoStateListener + ", initialMode=" + initialMode
                    + ", initialParams=" + initialParams + ", shouldPlayNextAlbum=" + shouldPlayNextAlbum + ", windowZoomRatio=" + windowZoomRatio);
        LogRecord.d(tag, "<init>: bundle=" + bundle + ", videoStateListener=" + videoStateListener + ", initialMode=" + initialMode
                + ", initialParams=" + initialParams + ", shouldPlayNextAlbum=" + shouldPlayNextAlbum + ", windowZoomRatio=" + windowZoomRatio);
        // "videoType" may hold either a SourceType or its int value
        Object videoType = bundle.get("videoType");
        // A missing key means COMMON, and an Integer is mapped through SourceType.getByInt. Any
        // other value type fails the Integer cast. For example, a bundle holding SourceType.PUSH
        // itself takes the second branch directly.
        SourceType sourceType;
        if (videoType == null)
            sourceType = SourceType.COMMON;
        else if (videoType instanceof SourceType)
            sourceType = (SourceType) videoType;
        else
            sourceType = SourceType.getByInt(((Integer) bundle.get("videoType")).intValue());
        // For a push, release is called on the shared PlayerManager before this instance sets
        // anything up on it.
        if (SourceType.PUSH == sourceType)
            PlayerManager.getInstance().release();
        // Must run before initPlayerController, because the initiallyWindowed flag it sets is
        // passed to the PlayerController constructor.
        setupScreenModes(initialMode, initialParams);
        // These must be stored before initPlayerController, which reads the fields rather than the
        // constructor parameters.
        this.historyFetcher = historyFetcher;
        this.eventInput = eventInput;
        this.messageReminder = messageReminder;
        this.eventReporter = eventReporter;
        this.playerOverlay = playerOverlay;
        this.adOverlay = adOverlay;
        this.historyRecorderListener = historyRecorderListener;
        this._context = context;
        this.videoStateListener = videoStateListener;
        this.primaryErrorStrategy = primaryErrorStrategy;
        this.secondaryErrorStrategy = secondaryErrorStrategy;
        this.tertiaryErrorStrategy = tertiaryErrorStrategy;
        this.showHintListener = showHintListener;
        this.netDiagnoseProvider = netDiagnoseProvider;
        this.downloadViewManager = downloadViewManager;
        this.errorFinishedListener = errorFinishedListener;
        // videoStateListener must not be null here, as it is called directly.
        this.videoStateListener.onQiyiPlayerCreate();
        // The controller's setup time is recorded under one routine name, passed to both the start
        // and the end call.
        long routineStart = GlobalPerformanceTracker.instance().recordRoutineStart("PlayerController.<init>");
        initPlayerController(_context, bundle, initialMode, shouldPlayNextAlbum, windowZoomRatio);
        GlobalPerformanceTracker.instance().recordRoutineEnd("PlayerController.<init>", routineStart);
        // Construction ends by driving onCreate with the same bundle and then onResume, so the
        // player is already created and resumed when the constructor returns.
        onCreate(bundle);
        onResume();
    }

    /**
     * Builds both strategies from one set of params and marks whether the start was windowed.
     */
    private void setupScreenModes(ScreenMode mode, ViewGroup.LayoutParams params) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "setupScreenModes: " + mode);
        initiallyWindowed = mode == ScreenMode.WINDOWED;
        if (mode == ScreenMode.WINDOWED) {
            // On a windowed start, the windowed strategy keeps the caller's params. The fullscreen
            // strategy gets the result of TimeUtils.copyParams(params) with width and height set
            // to MATCH_PARENT.
            windowedMode = new WindowedMode(params);
            currentMode = windowedMode;
            ViewGroup.LayoutParams fullscreenParams = TimeUtils.copyParams(params);
            fullscreenParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fullscreenParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fullscreenMode = new FullscreenMode(fullscreenParams);
        }
        else {
            // Any mode other than WINDOWED lands here and starts fullscreen.
            fullscreenMode = new FullscreenMode(params);
            currentMode = fullscreenMode;
            // Built from the same params object as fullscreen. changeScreenMode never switches to
            // it for a player started fullscreen.
            windowedMode = new WindowedMode(params);
        }
    }

    /**
     * The order is fixed. Overrides are set on PlayerManager before its profile is read and the
     * controller is constructed. dismissListener is registered on each strategy before
     * setErrorHandlers hands them over. The controller then runs init, initScreenMode,
     * ensurePlayer and bindStateListeners, and only after that gets the screen-mode listener and
     * the bundle.
     */
    private void initPlayerController(Context context, Bundle bundle, ScreenMode initialMode, boolean shouldPlayNextAlbum, float windowZoomRatio) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, ">> initPlayerController");
        String authCookie = bundle.getString("push_auth_cookie");
        // The push check here uses TimeUtils.getSourceType(bundle), not the constructor's own
        // parsing of "videoType".
        boolean isPush = TimeUtils.getSourceType(bundle) == SourceType.PUSH;
        checkStrategyOverrides(authCookie, isPush);
        IPlayerLibProfile profile = PlayerManager.getInstance().getPlayerLibProfile();
        controller = new PlayerController(context, bundle, initiallyWindowed, controllerVideoListener, windowZoomRatio, shouldPlayNextAlbum,
                showHintListener, historyFetcher, profile, downloadViewManager, playerOverlay, adOverlay);
        primaryErrorStrategy.registerDissmissListener(dismissListener);
        secondaryErrorStrategy.registerDissmissListener(dismissListener);
        tertiaryErrorStrategy.registerDissmissListener(dismissListener);
        controller.setErrorHandlers(primaryErrorStrategy, secondaryErrorStrategy, tertiaryErrorStrategy, errorDialogListener, netDiagnoseProvider);
        controller.setEventInput(eventInput);
        controller.setMessageReminder(messageReminder);
        controller.setEventReporter(eventReporter);
        controller.init();
        controller.initScreenMode(initialMode, historyRecorderListener, showHintListener);
        controller.ensurePlayer();
        controller.bindStateListeners();
        controller.setScreenModeChangeListener(controllerScreenModeListener);
        controller.applyBundle(bundle);
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "<< initPlayerController");
    }

    // Pushed videos play with the cookie that came with the push; all others use the defaults.
    private void checkStrategyOverrides(final String authCookie, boolean isPush) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "checkStrategyOverrides: authCookieFromPush set=" + (authCookie != null));
        if (isPush) {
            OverrideableBuilder builder = new OverrideableBuilder();
            // The runners capture authCookie, which may be null; the debug log above only records
            // whether it was set.
            builder.append(Overrideables.COOKIE, new IOverrideableRunner() {
                @Override
                public Object onRun() {
                    return authCookie;
                }
            });
            builder.append(Overrideables.IS_LOGIN, new IOverrideableRunner() {
                @Override
                public Object onRun() {
                    // TimeUtils.isLogin runs inside onRun, so the login state is worked out when
                    // the runner is run, not when the builder is filled.
                    return TimeUtils.isLogin(authCookie);
                }
            });
            builder.append(Overrideables.IS_PUSH_VIDEO, new IOverrideableRunner() {
                @Override
                public Object onRun() {
                    return true;
                }
            });
            PlayerManager.getInstance().applyOverrides(builder);
        }
        else {
            // Non-push players clear overrides on the shared PlayerManager, so values from an
            // earlier push playback do not carry over.
            PlayerManager.getInstance().clearOverrides();
        }
    }

    @Override
    public void setOnUpdateLayoutListener(OnUpdateLayoutListener listener) {
        // Read by both strategies' applyLayout. With none set, mode changes still switch the
        // controller but push no layout.
        updateLayoutListener = listener;
    }

    @Override
    public void setOnReleaseListener(OnReleaseListener listener) {
        // Called once, from the first release.
        releaseListener = listener;
    }

    /**
     * Ignores a request for the current mode and any WINDOWED request on a player started
     * fullscreen. Any other mode than FULLSCREEN selects the windowed strategy. The layout is
     * applied before the controller switches, and then the new mode is reported. Example: a
     * windowed player asked for FULLSCREEN sends the MATCH_PARENT params to the layout listener,
     * calls toFullScreenPlay and passes FULLSCREEN to the caller.
     */
    @Override
    public void changeScreenMode(ScreenMode newMode) {
        QosLogUtils.d(tag, "changeScreenMode: current=" + currentMode.getMode() + ", new=" + newMode);
        if (currentMode.getMode() == newMode || (newMode == ScreenMode.WINDOWED && !initiallyWindowed))
            return;

        ScreenModeStrategy strategy = newMode == ScreenMode.FULLSCREEN ? fullscreenMode : windowedMode;
        currentMode = strategy;
        strategy.applyLayout(this);
        strategy.activateController(this);
        // The caller may also hear of mode switches from the controller, through
        // controllerVideoListener.onScreenModeSwitched.
        if (videoStateListener != null)
            videoStateListener.onScreenModeSwitched(currentMode.getMode());
    }

    @Override
    public void finish() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "finish");
        LogRecord.d(tag, "finish");
        // Only closes the host when the context is an Activity; otherwise nothing happens.
        if (_context instanceof Activity)
            ((Activity) _context).finish();
    }

    @Override
    public void switchVideo(IVideo video, String channelName) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "switchVideo:" + video);
        LogRecord.d(tag, "switchVideo:" + video);
        // The tracker's first-authed, first-prepared and first-started flags are set to true
        // before the controller gets the new video. switchPlaylist does the same.
        GlobalPerformanceTracker.instance().setFirstAuthed(true);
        GlobalPerformanceTracker.instance().setFirstPrepared(true);
        GlobalPerformanceTracker.instance().setFirstStarted(true);
        controller.playVideo(video);
    }

    @Override
    public void switchPlaylist(PlayParams params) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "switchPlaylist:" + params);
        GlobalPerformanceTracker.instance().setFirstAuthed(true);
        GlobalPerformanceTracker.instance().setFirstPrepared(true);
        GlobalPerformanceTracker.instance().setFirstStarted(true);
        // The outside listener sees the new params before the controller switches to them.
        if (outsideParamsListener != null)
            outsideParamsListener.onPlayParamsChange(params);
        controller.switchPlaylist(params);
    }

    @Override
    public void showLoading() {
        // Only clears the controller's error state; nothing else happens here.
        controller.clearError();
    }

    /**
     * Keys are offered only while not released and in fullscreen. The controller gets first
     * refusal. Then a first BACK press (ACTION_DOWN, repeat count 0) on a player built windowed
     * returns it to windowed mode. Repeats, the matching BACK up event and all keys in windowed
     * mode or after release return false, leaving them to the host.
     */
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, ">> handleKeyEvent(" + event + "), mIsReleasePlayer = " + released);
        LogRecord.d(tag, ">> handleKeyEvent(" + event + "), mIsReleasePlayer = " + released);
        if (!released && currentMode.isFullscreen()) {
            if (controller.dispatchKeyEvent(event)) {
                if (LogUtils.mIsDebug)
                    LogUtils.d(tag, "<< handleKeyEvent(" + event + "): PlayerController consumed");
                LogRecord.d(tag, "<< handleKeyEvent(" + event + "): PlayerController consumed");
                return true;
            }
            if (initiallyWindowed && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0
                    && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                changeScreenMode(ScreenMode.WINDOWED);
                if (LogUtils.mIsDebug)
                    LogUtils.d(tag, "<< handleKeyEvent(" + event + "): changed to windowed mode");
                return true;
            }
        }
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "<< handleKeyEvent(" + event + "): not handled");
        return false;
    }

    @Override
    public void release() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "releasePlayer: mIsReleasePlayer=" + released);
        LogRecord.d(tag, "releasePlayer: mIsReleasePlayer=" + released);
        if (!released) {
            released = true;
            GlobalPerformanceTracker.instance().stopTracking();
            controller.stop2();
            controller.release4();
            if (releaseListener != null)
                releaseListener.onRelease();
            LogRecord.sendHostStatus(LogRecordEnum.HOSTMODULE.PLAYER, LogRecordEnum.HOSTSTATUS.END);
            videoStateListener.onQiyiPlayerRelease();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onCreate:" + savedInstance);
        LogRecord.d(tag, "onCreate:" + savedInstance);
        // Also called by the constructor with the construction bundle.
        controller.onCreate(savedInstance);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onNewIntent:" + intent);
        LogRecord.d(tag, "onNewIntent:" + intent);
        controller.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onResume()");
        LogRecord.d(tag, "onResume()");
        // The callback only logs the state; resuming the controller does not depend on it.
        NetWorkManager.getInstance().checkNetWork(new INetWorkManager.StateCallback() {
            @Override
            public void getStateResult(int state) {
                if (LogUtils.mIsDebug)
                    LogUtils.d(tag, "getStateResult: state=" + state);
            }
        });
        controller.onResume();
    }

    @Override
    public void onPause() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onPause()");
        LogRecord.d(tag, "onPause()");
        controller.onPause();
    }

    @Override
    public void onStart() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onStart()");
        LogRecord.d(tag, "onStart()");
        controller.onStart();
    }

    @Override
    public void onStop() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onStop()");
        LogRecord.d(tag, "onStop()");
        controller.onStop();
    }

    /**
     * Releases first, which does nothing if release already ran. It then unregisters the stored
     * net listener and resets the flag, and finally destroys the controller.
     */
    @Override
    public void onDestroy() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onDestroy()");
        this.release();
        if (netCallbackRegistered) {
            netWorkManager.unRegisterStateChangedListener(netStateListener);
            netCallbackRegistered = false;
        }
        controller.onDestroy();
    }

    @Override
    public int getCurrentPosition() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "getPosition()");
        return controller.getPosition2();
    }

    /**
     * Passes pos unchanged to the controller's seekTo.
     */
    @Override
    public void start(int pos) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "start(" + pos + ")");
        controller.seekTo(pos);
    }

    @Override
    public void replay() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "replay()");
        LogRecord.d(tag, "replay()");
        controller.restart(false);
    }

    @Override
    public void reportError(IPlayerError playerError) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "reportError: error=" + playerError);
        LogRecord.d(tag, "reportError: error=" + playerError);
        controller.reportError(playerError);
    }

    @Override
    public void stop() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "stop()");
        // Stops without releasing. The released flag is untouched, so keys still reach the
        // controller.
        controller.stop2();
    }

    @Override
    public void switchBitStream(BitStream bitStream) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "switchBitStream(" + bitStream + ")");
        LogRecord.d(tag, "switchBitStream(" + bitStream + ")");
        controller.switchBitStream(bitStream);
    }

    @Override
    public void pause() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "pause()");
        controller.pause();
    }

    @Override
    public IVideo getVideo() {
        IVideo video = controller.getCurrentVideo();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "getVideo: video=" + video);
        return video;
    }

    @Override
    public IVideo getSourceVideo() {
        // Null when the controller has no provider or the provider returns no source.
        IVideo video = null;
        IVideoProvider videoProvider = controller.getVideoProvider();
        if (videoProvider != null)
            video = videoProvider.getSource();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "getSource: provider=" + videoProvider + ", source=" + video);
        return video;
    }

    @Override
    public SourceType getSourceType() {
        // Null when there is no provider; unlike the constructor, this does not fall back to
        // COMMON.
        SourceType type = null;
        IVideoProvider videoProvider = controller.getVideoProvider();
        if (videoProvider != null)
            type = videoProvider.getSourceType();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "getSourceType: provider=" + videoProvider + ", sourceType=" + type);
        return type;
    }

    @Override
    public boolean isPlaying() {
        boolean result = controller.isPlaying();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "isPlaying: return " + result);
        return result;
    }

    @Override
    public boolean isInPlaybackState() {
        boolean result = controller.isInPlaybackState2();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "isInPlaybackState: return " + result);
        return result;
    }

    @Override
    public boolean isPaused() {
        boolean result = controller.isPaused();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "isPaused: return " + result);
        return result;
    }

    @Override
    public boolean isCompleted() {
        boolean result = controller.isPlaybackEnded();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "isCompleted: return " + result);
        return result;
    }

    @Override
    public int getDuration() {
        int result = controller.getDuration();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "getDuration: return " + result);
        return result;
    }

    @Override
    public boolean isDlnaScreenHintShown() {
        boolean result = controller.isFullScreenHintShownDlna();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "isDlnaScreenHintShown: return " + result);
        return result;
    }

    @Override
    public boolean isPlayedAd() {
        boolean result = controller.hasPlayedAd();
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "isPlayedAd: return " + result);
        return result;
    }

    @Override
    public void setOnOutsideParamsChangeListener(OnOutsideParamsChangeListener listener) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "setOnOutsideParamsChangeListener:" + listener);
        outsideParamsListener = listener;
    }

    /**
     * Treats the click as a user back press, then puts carousel videos back into fullscreen. Other
     * sources, and a null current video, leave the mode as it is.
     */
    @Override
    public void onErrorClicked() {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onErrorClicked");
        controller.onUserBackPressed();
        IVideo video = this.getVideo();
        if (video != null && video.getSourceType() == SourceType.CAROUSEL)
            changeScreenMode(ScreenMode.FULLSCREEN);
    }

    @Override
    public void addToPlayList(List<Album> videos) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "addToPlaylist: newList.size=" + videos.size());
        controller.addToPlaylist(videos);
    }

    @Override
    public void onSpecialEvent(SpecialEvent event) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "onSpecialEvent: event=" + event);
        LogRecord.d(tag, "onSpecialEvent: event=" + event);
        controller.onSpecialEvent(event);
    }

    @Override
    public void setActivity(Activity activity) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "setActivity: activity=" + activity);
        controller.setActivity(activity);
    }

    @Override
    public void setOnStrategyBuyPrevieListener(OnStrategyBuyPreviewListener listener) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "setOnStrategyBuyPrevieListener: listener=" + listener);
        if (controller != null) {
            controller.setBuyPreviewListener(listener);
        }
    }

    @Override
    public void registerNetStateChangedListener(INetWorkManager.OnNetStateChangedListener listener) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "registerNetStateChangedListener: netStateListener=" + listener);
        // A listener registered earlier is unregistered before the new one replaces it. The flag
        // is cleared in onDestroy after unregistering the stored listener.
        if (netCallbackRegistered)
            netWorkManager.unRegisterStateChangedListener(netStateListener);
        netStateListener = listener;
        netWorkManager.registerStateChangedListener(listener);
        netCallbackRegistered = true;
    }

    /**
     * Always declines. Key input reaches the controller only through handleKeyEvent.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    /**
     * Non-carousel videos go back to windowed mode, which the guard drops for a player built
     * fullscreen. With no current video the mode is left alone. A set listener is told that
     * playback finished in every case.
     */
    @Override
    public void handleErrorFinished() {
        IVideo video = this.getVideo();
        if (video != null && video.getSourceType() != SourceType.CAROUSEL)
            changeScreenMode(ScreenMode.WINDOWED);
        if (videoStateListener != null)
            videoStateListener.onVideoPlayFinished();
    }

    @Override
    public void switchChannel(ChannelCarousel channel, String channelName) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "switchChannel:" + channel);
        if (controller != null) {
            controller.switchChannel(channel);
        }
    }

    @Override
    public void setOnCarouselProgramClickListener(OnCarouselProgramClickListener cl) {
        controller.setCarouselProgramClickListener(cl);
    }

    @Override
    public void notifyChannelChangeByIndex(int index) {
        controller.changeChannelByIndex(index);
    }

    @Override
    public void setOnMultiScreenStateChangeListener(OnMultiScreenStateChangeListener mc) {
        controller.setMultiScreenStateListener(mc);
    }

    @Override
    public void setVideoRatio(VideoRatio ratio) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "setVideoRatio(" + ratio + ")");
        controller.setVideoRatio(ratio);
    }

    /**
     * The controller itself serves as the scene action provider.
     */
    @Override
    public ISceneActionProvider getSceneActionProvider() {
        return controller;
    }

    @Override
    public void onUserPlay() {
        if (controller != null)
            controller.onUserPlay();
    }

    @Override
    public void onUserPause() {
        if (controller != null)
            controller.onUserPause();
    }

    /**
     * Returns the overlay given at construction, not one taken from the controller.
     */
    @Override
    public IVideoOverlay getVideoOverlay() {
        return playerOverlay;
    }

    @Override
    public void setPushPlaylist(List<Album> albumlist) {
        if (LogUtils.mIsDebug)
            LogUtils.d(tag, "setPushPlaylist: playlist=" + albumlist);
        if (controller != null)
            controller.setPushPlaylist(albumlist);
    }

    /**
     * Windowed strategy. It pushes its params to the layout listener and then switches the
     * controller with toWindowPlay2.
     */
    public static final class WindowedMode extends ScreenModeStrategy {
        protected WindowedMode(ViewGroup.LayoutParams layoutParams) {
            super(ScreenMode.WINDOWED, layoutParams);
        }

        @Override
        public boolean isFullscreen() {
            return false;
        }

        @Override
        public void applyLayout(QiyiVideoPlayer player) {
            // Without an update-layout listener no layout is pushed, but activateController still
            // switches the controller.
            if (player.updateLayoutListener != null)
                player.updateLayoutListener.onUpdateLayout(layoutParams);
        }

        @Override
        public void activateController(QiyiVideoPlayer player) {
            player.controller.toWindowPlay2();
        }
    }

    /**
     * Fullscreen strategy. It pushes its params, which are MATCH_PARENT when the player started
     * windowed, and switches the controller with toFullScreenPlay.
     */
    public static final class FullscreenMode extends ScreenModeStrategy {
        public FullscreenMode(ViewGroup.LayoutParams layoutParams) {
            super(ScreenMode.FULLSCREEN, layoutParams);
        }

        @Override
        public boolean isFullscreen() {
            return true;
        }

        @Override
        public void applyLayout(QiyiVideoPlayer player) {
            if (player.updateLayoutListener != null)
                player.updateLayoutListener.onUpdateLayout(layoutParams);
        }

        @Override
        public void activateController(QiyiVideoPlayer player) {
            player.controller.toFullScreenPlay();
        }
    }

    /**
     * Base for the two mode strategies. It holds the ScreenMode it stands for and the LayoutParams
     * pushed on entry. changeScreenMode calls applyLayout before activateController.
     */
    private static abstract class ScreenModeStrategy {

        protected ScreenMode mode;
        protected ViewGroup.LayoutParams layoutParams;

        protected ScreenModeStrategy(ScreenMode mode, ViewGroup.LayoutParams layoutParams) {
            this.mode = mode;
            this.layoutParams = layoutParams;
        }

        public ScreenMode getMode() {
            return mode;
        }

        public abstract void applyLayout(QiyiVideoPlayer player);

        public abstract boolean isFullscreen();

        public abstract void activateController(QiyiVideoPlayer player);
    }
}
