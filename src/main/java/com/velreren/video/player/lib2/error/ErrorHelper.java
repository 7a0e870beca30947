/*
 * Turns player errors into the right error dialog by passing each case to the active error
 * strategy. onError logs the error, records the error and video, builds a feedback record and
 * calls handleErrorAsync. That starts a LogFetchTask thread, which stores the fetched log in
 * errorLog and posts message 100 to uiHandler; on the main thread, checkAndShowError then tries
 * each handling stage in turn and stops at the first that takes the error. Screen mode changes
 * swap errorStrategy between the windowed and fullscreen strategies, so both must be set first.
 * Lifecycle and player callbacks keep the finishing and active flags that gate this work.
 */
package com.velreren.video.player.lib2.error;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iqiyi.player.qyplayer.PumaPlayer;
import com.velreren.report.upload.feedback.FeedBackRecord;
import com.velreren.sdk.activity.ActivityHooker;
import com.velreren.sdk.event.OnSpecialEventListener;
import com.velreren.sdk.event.SpecialEvent;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.ErrorDialogListener;
import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.INetDiagnoseProvider;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.OnFeedBackPrepareListener;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.error.ErrorConstants;
import com.velreren.sdk.player.error.IApiError;
import com.velreren.sdk.player.error.IErrorStrategy;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.player.lib2.ScreenModeListener;
import com.velreren.video.player.lib2.app.PingbackSender;
import com.velreren.video.player.lib2.app.NetDoctorErrorCollector;
import com.velreren.video.player.lib2.offline.OfflineManager;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.SysUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetWorkManager;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

/**
 * 播放器异常统一处理器
 * <p>
 * 异常的处理策略主要包括：
 * <ul>
 *   <li> 异常前的准备（异步接口调用等）
 *   <li> 异常弹框
 * </ul>
 * </p>
 */
public final class ErrorHelper extends ActivityHooker
        implements OnSpecialEventListener, IHybridPlayer.OnStateChangedListener, ScreenModeListener {
    private static final String TAG = "Player/Lib/Error/ErrorHelper";

    public static String sDebugInfo = null;
    public static long   sLastEventTime = 0;

    /**
     * Used with matches(), so the whole code must fit: PATTERN_1XXX takes only three-digit codes
     * from "100" to "199" ("1040" fails), and the others take four-digit codes starting with 3, 4
     * or 8 (for example "4016").
     */
    private static final Pattern PATTERN_1XXX = Pattern.compile("1[0-9][0-9]");
    private static final Pattern PATTERN_3XXX = Pattern.compile("3[0-9][0-9][0-9]");
    private static final Pattern PATTERN_4XXX = Pattern.compile("4[0-9][0-9][0-9]");
    private static final Pattern PATTERN_8XXX = Pattern.compile("8[0-9][0-9][0-9]");

    // Dependencies
    private IPlayerLibProfile profile;

    /**
     * errorStrategy is the strategy every handling path calls. It is replaced on each screen mode
     * change and by setErrorStrategy, and it is dereferenced without a null check, so it must be
     * set before any error or network event arrives.
     */
    private IErrorStrategy      windowedStrategy;
    private IErrorStrategy      fullscreenStrategy;
    private IErrorStrategy      errorStrategy;

    /**
     * Held weakly so the helper does not keep the context alive; get() may return null, and that
     * null is passed straight to the profile and diagnose calls.
     */
    private WeakReference<Context>  contextRef;
    private ErrorDialogListener     dialogListener;

    // Status
    private boolean             activityFinishing;
    /**
     * True from onPreparing until onStopping, and passed to the strategy on network changes. The
     * two switching flags below start true and are reset to true by clearError2. setVideoSwitching
     * writes userNotified; when a different video prepares, onPreparing moves that value into
     * userSwitching and clears userNotified.
     */
    private boolean             playerActive;

    // Status used to handle error
    private boolean             userSwitching = true;
    private boolean             userNotified = true;

    /**
     * Read on the main thread when message 100 arrives, so the values shown are the ones current
     * at that moment, not at the time of the error.
     */
    private IPlayerError        currentError;
    private IBasicVideo         currentVideo;

    private INetDiagnoseProvider diagnoseProvider;
    private NetDoctorErrorCollector netDoctor;
    private String              diagnoseInfo;
    /**
     * Monitor that the feedback prepare listener waits on until the async diagnose callback
     * notifies it.
     */
    private Object              diagnoseLock = new Object();
    /**
     * Package-private so LogFetchTask can write the fetched log here from its worker thread.
     */
    String                      errorLog;
    /**
     * Player type of the last player seen in onError, passed on to the diagnose provider.
     */
    private int                 playerType = 0;

    /**
     * Strategies are not set here; setErrorStrategy, or the windowed and fullscreen setters, must
     * run before any error or network event.
     */
    public ErrorHelper(Context context, ErrorDialogListener listener, IPlayerLibProfile profile) {
        contextRef      = new WeakReference<>(context);
        dialogListener  = listener;
        this.profile    = profile;
    }

    public void setErrorStrategy(IErrorStrategy strategy) {
        errorStrategy = strategy;
        // Registers the shared feedback listener, so this strategy can pull network diagnose info
        // when feedback is prepared.
        errorStrategy.setFeedbackControllerListener(feedBackPrepareListener);
    }

    public IErrorStrategy getErrorStrategy() {
        return errorStrategy;
    }

    @Override
    public void onPreparing(IHybridPlayer player) {
        IBasicVideo video = player.getVideo();
        // A null video counts as unchanged, yet currentVideo is still overwritten with it below.
        // Example: setVideoSwitching(true), then a new video prepares, gives userSwitching=true
        // and userNotified=false; a later different video with no notification in between gives
        // userSwitching=false.
        boolean videoChanged = video != null && !video.equals(currentVideo);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPreparing: player=" + player + ", videoChanged=" + videoChanged + ", video=" + video
                    + ", isUserNotified=" + userNotified + ", isUserSwitching=" + userSwitching);
        }
        if (videoChanged) {
            userSwitching = userNotified;
            userNotified  = false;
        }

        currentVideo  = video;
        // Drops any pending error, so a later return to windowed mode does not re-show an error
        // from the previous playback.
        currentError  = null;
        playerActive  = true;
    }


    @Override
    public void onStopping(IHybridPlayer player) {
        playerActive = false;
    }


    @Override
    public void onStart() {
        activityFinishing = false;
    }


    @Override
    public void onResume() {
        activityFinishing = false;
    }


    @Override
    public void onPause() {
        // Recorded here so that onError drops errors while the activity is being torn down;
        // onStart and onResume clear the flag again.
        activityFinishing = getActivity().isFinishing();
    }

    public void setWindowedStrategy(IErrorStrategy strategy) {
        windowedStrategy = strategy;
        windowedStrategy.setFeedbackControllerListener(feedBackPrepareListener);
    }

    public void setFullscreenStrategy(IErrorStrategy strategy) {
        fullscreenStrategy = strategy;
        fullscreenStrategy.setFeedbackControllerListener(feedBackPrepareListener);
    }

    public void setNetDiagnoseProvider(INetDiagnoseProvider provider) {
        diagnoseProvider = provider;
    }

    public void setFeedbackProvider(NetDoctorErrorCollector provider) {
        netDoctor = provider;
    }

    @Override
    public void onSpecialEvent(SpecialEvent event) {
        switch (event.getEventType()) {
        case NETWORK_STATE_CHANGED:
            // The first event parameter is cast to Integer and unboxed, so a missing or
            // non-Integer parameter throws.
            int networkState = (Integer) event.getEventParamAt(0);
            errorStrategy.handleNetworkConnected(networkState, playerActive, internalDialogListener);
            break;

        default:
            break;
        }
    }

    /**
     * 屏幕显示模式切换，切换对应的异常处理策略；切回窗口模式时重新处理当前错误
     */
    @Override
    public void onScreenModeChanged2(ScreenMode screenMode) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onScreenModeChanged: " + screenMode);
        }

        // Any mode other than FULLSCREEN selects the windowed strategy.
        errorStrategy = (screenMode == ScreenMode.FULLSCREEN) ? fullscreenStrategy : windowedStrategy;

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "switchStrategy: new strategy=" + errorStrategy);
        }

        IErrorStrategy strategy = errorStrategy;
        // The pending error is processed again only when switching back to windowed mode, which
        // fetches the log again and shows the error through the windowed strategy.
        if (screenMode == ScreenMode.WINDOWED && currentError != null) {
            IBasicVideo video = currentVideo;
            handleErrorAsync(currentError);
        }
    }

    /**
     * 处理Error的总入口
     * @param player 可能为null
     * @param video 可能为null
     * @param error 为null时不处理
     */
    @Override
    public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> onError(player:" + player + ", error:" + error + ", video:" + video + ")"
                    + ", current strategy=" + errorStrategy);
        }

        // A null error returns before anything is logged or stored. Every path of onError returns
        // false.
        if (error == null) {
            LogUtils.e(TAG, "onError: error is null");
            return false;
        }

        DualLogger.logDebug("OnErrorForDebug", "errorInfo=" + error.toString());
        if (video != null) {
            DualLogger.logDebug("OnErrorForDebug", "videoInfo={" +
                    "albumid=" + video.getAlbumId() +
                    ", tvid=" + video.getTvId() +
                    ", vid=" + video.getVid() +
                    ", isVip=" + video.isVip() + "}");
        } else {
            DualLogger.logDebug("OnErrorForDebug", "videoInfo={ null }");
        }

        // cookie属于登录凭证，只记录是否存在
        DualLogger.logDebug("OnErrorForDebug", "userInfo={" +
                "uid=" + profile.getUid(contextRef.get()) +
                ", userType=" + profile.getUserType(contextRef.get()) +
                ", cookie=" + (profile.getCookie(contextRef.get()) != null ? "***" : "null") + "}");

        String playerVersion = "SystemPlayer";
        // Player type 2 reports the native player library's version; any other type, or a null
        // player, reports "SystemPlayer".
        if (player != null && player.getPlayerType() == 2) {
            playerVersion = PumaPlayer.GetIQiyiPlayerVersion();
        }
        DualLogger.logDebug("OnErrorForDebug", "versionInfo={" +
                profile.getVersionCode() +
                ", uuid=" + profile.getUuid() +
                ", playerVerison=" + playerVersion);

        String macAddr = SysUtils2.getMacAddr2(contextRef.get());
        DualLogger.logDebug("OnErrorForDebug", "platformInfo={" +
                "model=" + Build.MODEL +
                ", macAddr=" + macAddr +
                ", ip=" + profile.getDeviceIp());

        // The debug logs above are still written, but the error is neither stored nor shown.
        if (activityFinishing) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "onError: is finishing!");
            }
            return false;
        }
        // Compared by reference rather than equals: an error for a video other than the player's
        // current object is dropped. A null player skips this check.
        if (player != null && video != player.getVideo()) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(TAG, "onError: video is not consistent with player!");
            }
            return false;
        }

        currentError = error;
        currentVideo = video;
        errorStrategy.setEventId(PingbackSender.getInstance(profile).getEventId());

        if (player!=null){
            playerType = player.getPlayerType();
        }

        // Native errors get a composite code of primary, secondary and response code; for example,
        // 104 with secondary 405 and response 200 becomes "104_405_200".
        String errcode =error.getCode();
        if(error instanceof NativePlayerError){
            errcode = error.getCode()+"_"+((NativePlayerError)error).getSecondaryCode()+"_"+((NativePlayerError)error).getResponseCode();
        }

        // Data, auth, account and live errors all map to ERROR_DATA; unlisted types stay OTHER.
        FeedBackRecord.ECTYPE error_type= FeedBackRecord.ECTYPE.OTHER;
        switch(error.getType()){
            case NATIVE_PLAYER_ERROR:
                error_type= FeedBackRecord.ECTYPE.ERROR_NATIVEPLAYER;
                break;
            case DATA_ERROR:
            case AUTH_ERROR:
            case ACCOUNT_ERROR:
            case LIVE_ERROR:
                error_type= FeedBackRecord.ECTYPE.ERROR_DATA;
                break;
            case SYSTEM_PLAYER_ERROR:
                error_type= FeedBackRecord.ECTYPE.ERROR_SYSTEMPLAYER;
                break;
            default:
                error_type= FeedBackRecord.ECTYPE.OTHER;
                break;
        }

        // Holds the Activity's simple class name only while the context is alive and is an
        // Activity; otherwise it stays empty.
        String current_activity="";
        Context ctx;
        if(contextRef != null){
            ctx =contextRef.get();
            if(ctx != null) {
                if(ctx instanceof Activity){
                    current_activity = ((Activity)ctx).getClass().getSimpleName();
                }
            }
        }

        FeedBackRecord build = new FeedBackRecord.Builder().
                setErroCode(errcode).
                setErrorMessage(error.toString()).
                setErrorModule(FeedBackRecord.ECMODULE.PLAYER).
                setErrorType(error_type).
                setErrorPage(current_activity).
                build();
        errorStrategy.setFeedBackRecord(build);

        handleErrorAsync(error);

        return false;
    }

    /**
     * 开启线程，异步获取Log
     */
    private void handleErrorAsync(IPlayerError error) {
        // Each call starts a fresh thread; the result comes back only through uiHandler message
        // 100.
        if(LogUtils.mIsDebug) LogUtils.d("handleErrorAsync: error"+error);
        (new Thread(new LogFetchTask(this, error))).start();
    }


    /**
     * Auth and live errors test their primary code, and native errors with code "504" test their
     * secondary code, against isRetryableServerCode; any other error returns false. Example:
     * native "504" with secondary "Q00305" gives true, while native "502" with the same secondary
     * code gives false.
     */
    public static boolean isVipVideoAuthError(IPlayerError error) {
        boolean      isVipVideoAuthErrCode = false;
        String errcode;
        if(error instanceof AuthError || error instanceof LiveError) {
            errcode = error.getCode();
            isVipVideoAuthErrCode = isRetryableServerCode(errcode);
        }else if(error instanceof NativePlayerError && "504".equals(error.getCode()) ){
            errcode = ((NativePlayerError) error).getSecondaryCode();
            isVipVideoAuthErrCode = isRetryableServerCode(errcode);
        }else{
            errcode = error.getCode();
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "isVipVideoAuthError(" + errcode + ") returns " + isVipVideoAuthErrCode);
        }

        return isVipVideoAuthErrCode;
    }

    /**
     * 处理特殊错误，已处理时返回true
     */
    public boolean handleSpecialError(IBasicVideo video, IPlayerError error, String errLog) {
        // Starts as handled; only branches with no matching case set it to false, so
        // checkAndShowError goes on to common handling. The native, live and system-player
        // branches dereference video, which checkAndShowError guarantees is non-null.
        boolean handled = true;

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "handleSpecialError: error=" + error + ", video=" + video);
        }

        String code = error.getCode();
        String msg = error.getMsgFromError();
        // Built once and shared by every branch below.
        String debug = formatDebugInfo(error.getDebugMessage(), describeVideo(video));

        switch (error.getType()) {

            case NATIVE_PLAYER_ERROR:
                if (video.getProvider().getSourceType() == SourceType.CAROUSEL) {
                    if (error.getDetailType() == ErrorType.Detail.NATIVE_PLAYER_BLOCKED) {
                        errorStrategy.handleCarouselNativePlayerBlockError(errLog, debug);//"轮播内核阻断异常"
                    } else {
                        errorStrategy.handleCarouselCommonError(msg, errLog, debug);//"轮播异常"
                    }
                } else {
                    if (error.getDetailType() == ErrorType.Detail.NATIVE_PLAYER_BLOCKED) {
                        errorStrategy.handleNativePlayerBlockError(errLog, debug);//"内核阻断异常"
                    } else {
                        String errorSubCode = ((NativePlayerError) error).getSecondaryCode();
                        if (TextUtils2.equalsNullable(errorSubCode, "A00005")) {
                            errorStrategy.handleLiveCommonError(code, msg, errLog, debug);
                        } else if (isCopyrightRestrictionCode(errorSubCode)) {
                            errorStrategy.handleCopyrightRestrictionError(true, msg, errLog, debug);
                        } else if (error instanceof NativePlayerError
                                && ("104".equals(error.getCode())
                                && ("405".equals(((NativePlayerError) error).getSecondaryCode())
                                || "493".equals(((NativePlayerError) error).getSecondaryCode())
                                || "406".equals(((NativePlayerError) error).getSecondaryCode()))
                            )) {
                            errorStrategy.handleVideoOfflineError(null, errLog, debug);//"离线异常"
                        } else if ("4016".equals(code)) {
                            errorStrategy.handleNativePlayer4016Error(errLog, debug);//"内核4016异常"
                        } else if ("4011".equals(code)
                                || "4012".equals(code)) {
                            errorStrategy.handleNativePlayer4011And4012Error(errLog, debug);
                        } else {
                            errorStrategy.handleNativePlayerCommonError(code, errLog, debug, 2);//"内核异常"
                        }
                    }
                }
                break;

            case AUTH_ERROR:
                // The two matched branches end with break; any other auth code runs on into the
                // data error checks below.
                boolean isVipAccountError = "Q00311".equals(code)
                        || ErrorConstants.API_ERR_CODE_PASSWORD_CHANGED.equals(code)
                        || "A10001".equals(code)
                        || "A10002".equals(code);
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG, "isVipAccountError: ret=" + isVipAccountError);
                }
                if (isVipAccountError) {
                    errorStrategy.handleVipAccountError(code);
                    break;
                } else if ("E000054".equals(code)) {
                    errorStrategy.handleVideoOfflineError(msg, errLog, debug);
                    break;
                }
                // 其余鉴权错误继续按数据错误处理

            case DATA_ERROR:
                if (TextUtils2.equalsNullable(code, "push_live_error")) {
                    errorStrategy.handlePushLiveError();
                } else if (TextUtils2.equalsNullable(code, "invalid_tvQid_error")) {
                    errorStrategy.handleInvalidTvQidError();
                } else if ("A00013".equals(code)) {
                    errorStrategy.handleForeignIpError(msg, errLog, debug);
                } else if (isCopyrightRestrictionCode(code)) {
                    errorStrategy.handleCopyrightRestrictionError(true, msg, errLog, debug);
                } else {
                    handled = false;
                }
                break;

            case LIVE_ERROR:
                if (video.getProvider().getSourceType() == SourceType.CAROUSEL) {
                    errorStrategy.handleCarouselCommonError(msg, errLog, debug);
                } else {
                    boolean isLiveCopyRightRestriction = "A00110".equals(code)
                            || "A00111".equals(code)
                            || "A00002".equals(code);
                    if (isLiveCopyRightRestriction) {
                        errorStrategy.handleLiveCopyrightRestrictionError(msg, errLog, debug);
                    } else {
                        errorStrategy.handleLiveCommonError(code, msg, errLog, debug);//"通用异常"
                    }
                }
                break;

            case SYSTEM_PLAYER_ERROR:
                if (video.getProvider().getSourceType() == SourceType.CAROUSEL) {
                    errorStrategy.handleCarouselCommonError(msg, errLog, debug);
                } else {
                    // 播放地址为离线占位地址或本地离线文件时，按离线播放错误处理
                    boolean isOfflinePlaybackError = false;
                    // Treated as an offline playback error when the URL equals the fixed
                    // placeholder URL, or when it equals the non-empty local offline file path for
                    // this tvId.
                    if (error instanceof SystemPlayerError) {
                        String mUrl =((SystemPlayerError)error).getUrl();
                        if ("http://local.fake.url/offlined_data.m3u8".equals(mUrl)) {
                            isOfflinePlaybackError = true;
                        } else {
                            String urllocal  = OfflineManager.getInstance().getOfflineFilePath(video.getTvId());
                            if (!TextUtils2.isAllEmpty(urllocal)) {
                                if (urllocal.equals(mUrl)) {
                                    isOfflinePlaybackError = true;
                                }
                            }
                        }
                    }

                    if (isOfflinePlaybackError) {
                        errorStrategy.handleSystemPlayerOfflinePlaybackError(errLog, debug);
                    } else {
                        errorStrategy.handleSystemPlayerCommonError(code, errLog, debug);
                    }
                }
                break;

            case SPECIAL_PLAYER_EVENT:
                // Only preview-finished receives the outer dialog listener; any other special
                // event is left unhandled.
                if (error.getDetailType() == ErrorType.Detail.SPECIAL_EVENT_PREVIEW_FINISHED) {
                    errorStrategy.handlePreviewFinished(video, dialogListener);
                } else if (error.getDetailType() == ErrorType.Detail.SPECIAL_EVENT_LIVE_PROGRAM_FINISHED) {
                    errorStrategy.handleLiveProgramFinished(video);
                } else {
                    handled = false;
                }
                break;

            case DRM_ERROR:
                errorStrategy.handleDRMCommonError(code, errLog, debug);
                // 仍交由后续的通用流程处理
                handled = false;
                break;

            default:
                handled = false;
                break;

        }
        return handled;
    }

    private static String formatDebugInfo(String baseInfo, String videoInfo) {
        // Example: ("msg", "video(aid=1)") gives "{\nmsg, video(aid=1)\n}\n\n"; a null argument is
        // printed as "null".
        return String.format("{\n%s, %s\n}\n\n", baseInfo, videoInfo);
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts to
     * it. Package-private so LogFetchTask can post.
     */
    UiHandler uiHandler = new UiHandler(Looper.getMainLooper());

    final class UiHandler extends Handler {

        UiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "UIHandler, handleMessage, msg.what = " + msg.what);
            }

            switch (msg.what) {
            case 100: // 日志获取完成
                // Reads the helper's current fields, not values captured with the message; if
                // onPreparing has cleared currentError in the meantime, checkAndShowError returns
                // at once.
                checkAndShowError(ErrorHelper.this, currentVideo, currentError, errorLog);
                break;

            default:
                break;
            }
        }
    }

    /**
     * 日志获取完成后，在主线程检查并显示错误
     */
    private static void checkAndShowError(ErrorHelper helper, IBasicVideo video, IPlayerError error, String errorLog) {
        // Runs these stages in order: network checks, the VIP auth check, the strategy's server
        // message, handleSpecialError, then a network-state or common API fallback. Each later
        // stage runs only while handled is false, except the VIP check.
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "checkAndShowError: error=" + error + ", video=" + video);
        }

        if (video == null || error == null) {
            return;
        }

        boolean handled = false;

        // An API error whose HTTP code is "-50" is treated as a network error with state 0.
        // Otherwise, a native error with code 502, 102 or 112 and an empty secondary code is also
        // treated as one; for example, code "102" with secondary "" calls handleNetworkError(0,
        // ...).
        IApiError apiError = (error instanceof IApiError) ? (IApiError) error : null;
        if (apiError == null
                || apiError.getApiException() == null
                || !"-50".equals(apiError.getApiException().getHttpCode())) {

            NativePlayerError npError = (error instanceof NativePlayerError)
                    ? (NativePlayerError) error : null;
            if (npError != null) {
                boolean matchErrorCode = "502".equals(error.getCode())
                        || "102".equals(error.getCode())
                        || "112".equals(error.getCode());
                String subCode = npError.getSecondaryCode();
                if (matchErrorCode && TextUtils2.isAllEmpty(subCode)) {
                    // 内核网络类错误且无二级错误码，按网络异常处理
                    helper.errorStrategy.handleNetworkError(0, helper.dialogListener);
                    handled = true;
                    LogUtils.d(TAG, "handleNetWorkError(): handled");
                } else {
                    LogUtils.d(TAG, "handleNetWorkError(): not handled");
                }
            } else {
                LogUtils.d(TAG, "handleNetWorkError(): not handled");
            }
        } else {
            helper.errorStrategy.handleNetworkError(0, helper.dialogListener);
            handled = true;
            LogUtils.d(TAG, "handleNetWorkError(): handled");
        }

        // Runs whatever the network stage decided, and returns on a match. Example: an AuthError
        // with code "Q00304" goes to handleUserVipStatusIncorrectError and skips every later
        // stage.
        if (isVipVideoAuthError(error)) {
            helper.errorStrategy.handleUserVipStatusIncorrectError(video, helper.dialogListener);
            return;
        }

        if (!handled) {
            handled = helper.errorStrategy.handleWithServerMsg(video, error, errorLog);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onError handleErrorWithServerTip=" + handled);
            }
        }

        if (!handled) {
            handled = helper.handleSpecialError(video, error, errorLog);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onError handledSpecialError=" + handled);
            }
        }

        if (!handled) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleCommonError: error=" + error + ", video=" + video);
            }

            // Only API errors reach the fallback; any other error ends here without a dialog from
            // this stage.
            if (!(error instanceof IApiError)) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "handleCommonError: not api error, cannot handle it");
                }
                return;
            }

            // States 0, 3 and 4 go to handleNetworkError with that state; any other state falls
            // through to handleCommonApiError.
            int netWorkState = NetWorkManager.getInstance().getNetState();
            switch (netWorkState) {
                case 0:
                case 3:
                case 4:
                    helper.errorStrategy.handleNetworkError(netWorkState, helper.dialogListener);
                    handled = true;
                    break;
                default:
                    handled = false;
            }
            LogUtils.d(TAG, "handled no net = " + handled+"netState = "+netWorkState);

            if (!handled) {
                IApiError apiErr = (IApiError) error;
                String debugInfo = formatDebugInfo(error.getDebugMessage(), describeVideo(video));
                helper.errorStrategy.handleCommonApiError(apiErr, debugInfo, errorLog);
            }
        }
    }

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            LogUtils.d(TAG, "mDismissListener=" + dismissListener);
            dialogListener.onErrorFinished();
        }
    };

    /**
     * Given to the strategy on network changes. Retry is passed to the strategy along with the
     * outer listener, finish is forwarded to the outer listener when it is set, and report is only
     * logged.
     */
    private ErrorDialogListener internalDialogListener = new ErrorDialogListener() {
        @Override
        public void onRetryClicked() {
            LogUtils.d(TAG, "onRetryClicked()");
            errorStrategy.onDialogListenerRetryClicked(dialogListener);
        }

        @Override
        public void onReportClicked() {
            LogUtils.d(TAG, "onReportClicked()");
        }

        @Override
        public void onErrorFinished() {
            LogUtils.d(TAG,"onErrorFinished()");
            if(dialogListener != null){
                dialogListener.onErrorFinished();
            }
        }
    };

    /**
     * Exact match against six fixed codes; a null code returns false because equals is called on
     * the constants.
     */
    private static boolean isRetryableServerCode(String errcode) {
        return "Q00302".equals(errcode)
                || "Q00304".equals(errcode)
                || "Q00305".equals(errcode)
                || "Q00310".equals(errcode)
                || "Q00505".equals(errcode)
                || "Q00503".equals(errcode);
    }

    /**
     * Read only at the next video change in onPreparing, where it becomes userSwitching.
     */
    public void setVideoSwitching(boolean isSwitching) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyVideoSwitching(" + isSwitching + ")");
        }
        userNotified = isSwitching;
    }

    /**
     * Used both for primary data and auth codes and for secondary codes of native errors.
     */
    private static boolean isCopyrightRestrictionCode(String errCode) {
        return "A00110".equals(errCode)
                || "A00111".equals(errCode)
                || "501".equals(errCode)
                || "502".equals(errCode);
    }

    /**
     * Returns null for a null video; the definition shows "NULL" when there is no current bit
     * stream.
     */
    private static String describeVideo(IBasicVideo video) {
        if (video == null) {
            return null;
        }

        StringBuilder s = new StringBuilder();
        BitStream bitStream = video.getCurrentBitStream();
        s.append("video(").append("aid=").append(video.getAlbumId())
                .append(", tvid=").append(video.getTvId())
                .append(", aname=").append(video.getAlbumName())
                .append(", def=").append(bitStream != null ? bitStream.getValue() : "NULL")
                .append(")");
        return s.toString();
    }

    /**
     * Dismisses the dialog and restores the initial flags. Clearing currentError stops a later
     * screen mode change from showing it again.
     */
    public void clearError2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "clearError()");
        }
        errorStrategy.clearCurrentDialog();
        userSwitching = true;
        userNotified  = true;
        currentError  = null;
    }

    public void notifyErrorClicked() {
        errorStrategy.onErrorClicked();
    }

    /**
     * These remaining player callbacks are no-ops; only onPreparing and onStopping change this
     * helper's state.
     */
    @Override
    public void onPrepared(IHybridPlayer player) {
    }

    @Override
    public void onAdStart(IHybridPlayer player, boolean isFrontAD) {
    }

    @Override
    public void onAdEnd(IHybridPlayer player) {
    }

    @Override
    public void onStarted(IHybridPlayer player, boolean isFirst) {
    }

    @Override
    public void onPaused(IHybridPlayer player) {
    }

    @Override
    public void onCompleted(IHybridPlayer player) {
    }

    @Override
    public void onStopped(IHybridPlayer player) {
    }

    @Override
    public void onMiddleAdEnd(IHybridPlayer player) {
    }

    @Override
    public void onMiddleAdStart(IHybridPlayer player) {
    }

    /**
     * Runs on the caller's thread and may block. When the current error needs no diagnosis, or no
     * diagnose provider is set, it returns the cached diagnoseInfo from an earlier run, which may
     * be null. netDoctor is dereferenced without a null check, so setFeedbackProvider must have
     * been called.
     */
    private OnFeedBackPrepareListener feedBackPrepareListener = new OnFeedBackPrepareListener() {

        @Override
        public String onPrepare() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onPrepare");
            }
            if (!shouldRunNetDiagnose(currentError)) {
                return diagnoseInfo;
            }

            if(netDoctor.isNeedCollectNetDoctorInfo(currentError)){
                diagnoseInfo = netDoctor.getResultSync2();
            }else{
                synchronized (diagnoseLock) {
                    if (diagnoseProvider != null) {
                        diagnoseProvider.getDiagnoseInfoAsync(new INetDiagnoseProvider.INetDiagnoseCallback() {//异步获取诊断信息
                            @Override
                            public void onDiagnoseResult(String result) {
                                diagnoseInfo = result;
                                synchronized (diagnoseLock) {
                                    diagnoseLock.notify();
                                }
                            }
                        }, currentVideo, contextRef.get(),playerType, profile);
                        try {
                            // wait() releases diagnoseLock, which lets the callback enter its
                            // synchronized block and notify; an interrupt returns whatever
                            // diagnoseInfo holds at that point.
                            diagnoseLock.wait();//等待诊断信息
                        } catch (InterruptedException e) {
                            if (LogUtils.mIsDebug) {
                                LogUtils.w(TAG, "onPrepare: interrupted");
                            }
                        }
                    }
                }
            }

            return diagnoseInfo;
        }

    };

    /**
     * Returns true only for a native-type error with a non-empty code other than "104" that
     * matches one of the patterns. Examples: "105" and "4016" give true, while "104", "2001" and
     * "1001" give false.
     */
    private static boolean shouldRunNetDiagnose(IPlayerError error) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "shouldRunNetDiagnose(" + error + ")");
        }

        if (error == null) {
            return false;
        }

        String code = error.getCode();
        boolean isNativePlayerError = ErrorType.NATIVE_PLAYER_ERROR.equals(error.getType());

        if (TextUtils2.isAllEmpty(code)) {
            return false;
        }

        // 仅内核错误中的1xx（104除外）、3xxx、4xxx、8xxx错误码需要网络诊断
        boolean match1xx = PATTERN_1XXX.matcher(code).matches();
        boolean match3xxx = PATTERN_3XXX.matcher(code).matches();
        boolean match4xxx = PATTERN_4XXX.matcher(code).matches();
        boolean match8xxx = PATTERN_8XXX.matcher(code).matches();

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "shouldRunNetDiagnose: isNativeError=" + isNativePlayerError
                    + ", match1xx=" + match1xx
                    + ", match3xxx=" + match3xxx
                    + ", match4xxx=" + match4xxx
                    + ", match8xxx=" + match8xxx);
        }

        if (! isNativePlayerError) {
            return false;
        }
        if ("104".equals(code)) {
            return false;
        }
        if (!match1xx && !match3xxx && !match4xxx && !match8xxx) {
            return false;
        }

        return true;
    }
}
