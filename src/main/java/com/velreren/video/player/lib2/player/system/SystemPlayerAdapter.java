/*
 * Combines a CorePlayer for the feature video with an AdPlayer for front and middle ads behind one
 * hybrid-player interface. Public calls such as prepareAsync, start, pause and seekTo record a
 * target state, and the player listeners turn callbacks into state notifications and hand playback
 * from ad to video. prepareAsync preprocesses the video on a worker thread, or skips that when a
 * cached URL exists; both paths end in message 1 on PlayerHandler, which fetches a front ad,
 * starts a DRM URL lookup or opens the video URL. Ad fetches, DRM lookups and preprocessing run on
 * new threads and post their results back to the handler's looper. Position hints preload the next
 * video and stop at a video's end time, while a MiddleAdHintScheduler fetches middle ads, stops
 * the video for them and resumes it at the saved position.
 */
package com.velreren.video.player.lib2.player.system;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.velreren.ads.AdsClient;
import com.velreren.ads.constants.VVEvent;
import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IPreloader;
import com.velreren.sdk.player.PositionHintHelper;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.ads.AdInfo;
import com.velreren.video.player.lib2.ads.AdObserver;
import com.velreren.video.player.lib2.app.OverlayAdObserver;
import com.velreren.video.player.lib2.app.PingbackSenderProxy;
import com.velreren.video.player.lib2.app.PlayerHeartbeat;
import com.velreren.video.player.lib2.data.provider.PreprocessTask;
import com.velreren.video.player.lib2.error.AuthError;
import com.velreren.video.player.lib2.error.IntertrustError;
import com.velreren.video.player.lib2.error.LiveError;
import com.velreren.video.player.lib2.error.SystemPlayerError;
import com.velreren.video.player.lib2.offline.OfflineManager;
import com.velreren.video.player.lib2.player.AbsHybridPlayer;
import com.velreren.video.player.lib2.player.DrmManager;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * currentState, targetState, videoHolder, nextVideoHolder, switchingBitStream, skipAd, profile,
 * the surface fields and most notify methods are not declared here, so they come from
 * AbsHybridPlayer. In this class targetState is set to 3 by prepareAsync, 6 by start, 7 by pause,
 * 1 by stopPlayback(true) unless it is already 0, and 0 on errors; callbacks act on whichever
 * value is current when they run.
 */
public class SystemPlayerAdapter extends AbsHybridPlayer {
    /**
     * Set while a front or middle ad is being prepared or played; onAdStopped and stopPlayback
     * stop it and set it back to null, so a non-null value is what routes start, pause, skipAd and
     * clickthrough pingbacks to the ad instead of the video.
     */
    private AdPlayer adPlayer;
    /**
     * Bound to the constructing thread's looper, or the main looper if that thread has none;
     * worker-thread results are posted here so they reach the players on this looper.
     */
    private final Handler handler;
    private final String logTag = "Player/Player/AndroidPlayerAdapter@" + Integer.toHexString(super.hashCode());
    final CorePlayer videoPlayer = new CorePlayer();
    private OverlayAdObserver adManager;
    private MiddleAdHintScheduler adController;
    /**
     * Start positions of middle ads that have already stopped, checked before fetching another
     * middle ad; cleared by prepareAsync and by every seekTo that gets past the live and middle-ad
     * check, so ads can play again after a seek.
     */
    private List<Integer> playedMiddleAdPositions;
    private AdObserver picAdObserver;
    /**
     * True once an ad has stopped and the video is being prepared behind it; onPrepared3 then
     * drains preMovieStateQueue instead of sending the prepared and ad notifications itself.
     */
    private boolean switchingFromAd;
    /**
     * Sum of durations and count of videos prepared since the last setVideo, not counting
     * bitstream switches; both are passed to the front-ad request. Play-next goes through
     * videoHolder.copyFrom, not setVideo, so the totals keep growing across a chain of next
     * videos.
     */
    private int totalDuration;
    private int playedCount;
    /**
     * Pending video position in milliseconds, -1 when none. seekTo stores it while the video is
     * not playable and onShowData stores the middle-ad position in it; startVideoPlayer2 seeks
     * there through getStartPosition and then resets it, and getCurrentPosition reports it while
     * it is above 0.
     */
    private int seekVideoMs = -1;
    /**
     * Video duration saved before the video is stopped for a bitstream switch or a middle ad,
     * returned by getDuration during those phases; -1 otherwise.
     */
    private int duration = -1;
    /**
     * Makes notifyStartPrepareMovie2 fire once per prepareAsync, whichever of the ad player or the
     * video player reports preparing first.
     */
    private boolean preMovieStarted = false;
    /**
     * True from the moment a non-empty front ad is fetched until the queued state 5 notification
     * is sent; its value becomes the parameter of the state 4 notification.
     */
    private boolean frontAdExists = false;
    private AdInfo frontAdInfo = null;
    /**
     * Set when a front-ad fetch result arrives, even an empty one, so the message 1 that follows
     * an ad does not fetch the front ad again; resetAdState clears it.
     */
    private boolean hasFetchedFrontAd = false;
    // Pre-movie state notifications held back until the feature video is prepared
    private Queue<PreMovieState> preMovieStateQueue = new LinkedList<>();
    /**
     * Both runnables run on new threads: adDataFetcher requests the front ad, drmUrlFetcher asks
     * DrmManager for a playback URL, and each posts its outcome to handler.
     */
    private Runnable adDataFetcher;
    private DrmManager.ErrorListener videoErrorListener;
    private Runnable drmUrlFetcher;
    /**
     * Last non-empty middle ad fetched by MiddleAdDataFetcher, with the observer that fetched it;
     * onShowTip and onShowData act on it only when its position equals the scheduler's start
     * point.
     */
    private AdInfo middleAdInfo = null;
    private AdObserver middleAdObserver = null;
    private AdPlayer.AdPlayerListener adPlayerListener;
    private Context context;

    CorePlayer.PlayerListener videoPlayerListener;
    private PreprocessTask.PreprocessListener preprocessListener;
    /**
     * Preprocessing job currently allowed to post message 1; created lazily and cancelled under
     * this object's monitor by the two synchronized helpers below.
     */
    private PrepareCallbackRunnable prepareCallbackRunnable;

    /**
     * Fires two kinds of hint against getCurrentPosition: cacheNextListener 30000 ms before the
     * end to preload the next video, and reachEndListener at the video's end time to stop
     * playback.
     */
    private PositionHintHelper positionHintHelper;
    private PositionHintHelper.PositionProvider hintPositionProvider;
    private PositionHintHelper.HintListener cacheNextListener;
    private PositionHintHelper.HintListener reachEndListener;

    /**
     * True from onShowData until the middle ad first starts or stops; while set, seekTo and
     * switchBitStream return at once, getDuration returns the saved duration, and onReset of the
     * stopped video is not reported.
     */
    private boolean switchingToMiddleAd = false;
    private MiddleAdHintScheduler.PositionProvider positionProvider;
    private MiddleAdHintScheduler.MiddleAdHintItem.MiddleAdHintListener middleAdListener;

    private IHybridPlayer.OnAdInfoListener adInfoListener;
    /**
     * Start mark from recordRoutineStart, taken whenever an ad or the video begins preparing and
     * closed by recordRoutineEnd in the first-start callbacks.
     */
    private long prepareStartTime;
    /**
     * Heartbeat obtained in onPrepared3 when shouldHeartBeat is set; paused and resumed with the
     * video, and stopped and dropped by stopPlayback.
     */
    private PlayerHeartbeat heartBeatHelper;

    /**
     * All listener objects are built before handler is assigned at the end of the constructor;
     * they only touch it later, when invoked.
     */
    public SystemPlayerAdapter(Context context, IPlayerLibProfile playerLibProfile) {
        super(false);
        skipAd = false;
        // Runs on a new thread started from message 1, so the blocking ad request stays off the
        // handler's looper; only the result handling is posted back. During a bitstream switch the
        // request uses the current position, otherwise the start position.
        adDataFetcher = new Runnable() {
            @Override
            public final void run() {
                IBasicVideo video = videoHolder.video;
                DualLogger.logDebug(logTag, "mAdDataFetcher.run() current video=" + video);
                if (video != null) {
                    final AdObserver adObserver = new AdObserver(adFetcher,
                            video, profile.getClientVersion(), profile.getMd5FormatMacAddr(),
                            profile.getPassportDeviceId(), profile.getVrsUuid(), profile.getUid());
                    final AdInfo adInfo = adObserver.getFrontAd2(totalDuration, playedCount,
                            switchingBitStream,
                            switchingBitStream ? getCurrentPosition() : getStartPosition());
                    DualLogger.logDebug(logTag, "mAdDataFetcher.run(): front ad info=" + adInfo);
                    // stopPlayback(true) sets targetState to 1, so a fetch that finishes after
                    // such a stop posts nothing.
                    if (video != null && targetState.get() != 1) {
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                DualLogger.logDebug(logTag, "onFrontAdDataFetched, adInfo = " + adInfo + ", adObserver = " + adObserver);
                                // Read again on the handler's looper because the video may have
                                // been cleared while the request was running.
                                IBasicVideo currentVideo = videoHolder.video;
                                if (currentVideo == null) {
                                    DualLogger.logWarn(logTag, "onAdDataFetched.run() mCurrent.video=null!");
                                } else {
                                    QosLogUtils.d(logTag, "onFrontAdDataFetched: " + QosLogUtils.convertToString(adInfo));
                                    frontAdInfo = adInfo;
                                    hasFetchedFrontAd = true;
                                    // A non-empty ad is played first and the video waits for
                                    // onAdStopped; a null or empty result goes straight to DRM or
                                    // URL playback below.
                                    if (adInfo != null && adInfo.size2() > 0) {
                                        frontAdExists = true;
                                        adPlayer = new AdPlayer(adInfo, adObserver, adPlayerListener, playerLibProfile);
                                        // A SurfaceHolder, when set, wins over a raw Surface, and
                                        // the display size is only passed in that case;
                                        // startVideoPlayer2 and onShowData make the same choice.
                                        if (surfaceHolder != null) {
                                            adPlayer.setDisplay2(surfaceHolder);
                                            adPlayer.setDisplaySize2(displayWidth, displayHeight);
                                        } else {
                                            adPlayer.setSurface2(surface);
                                        }
                                        prepareStartTime = GlobalPerformanceTracker.instance().recordRoutineStart("SystemPlayer.PrepareToStart");
                                        adPlayer.prepareAsync2();
                                    } else if (currentVideo.getDRMType() == 101) {
                                        LogUtils.d(logTag, "IntertrustDRM from onFrontAdDataFetched");
                                        if (!PlayerManager.getInstance().isPluginInstalled()) {
                                            notifyError(new IntertrustError(-999999, "plugin load failed"));
                                        } else if (!DrmManager.getInstance().isRuntimeInitialized()) {
                                            notifyError(DrmManager.getInstance().getLastError());
                                        } else {
                                            new Thread(drmUrlFetcher).start();
                                        }
                                    } else {
                                        // A URL from the preloader cache is preferred over the
                                        // video's own URL.
                                        String cachedUrl = getCachedVideoUrl();
                                        if (TextUtils.isEmpty(cachedUrl)) {
                                            startVideoPlayer2(currentVideo.getUrl());
                                        } else {
                                            startVideoPlayer2(cachedUrl);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        };
        // Receives DrmManager errors on whatever thread reports them and posts them to handler so
        // they reach videoPlayerListener.onError3, which stops playback like any player error.
        this.videoErrorListener = new DrmManager.ErrorListener() {
            @Override
            public final void onError(final IntertrustError error) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (videoPlayerListener != null) {
                            videoPlayerListener.onError3(videoPlayer, error);
                        }
                    }
                });
            }
        };
        // Runs on a new thread because DrmManager.prepare is called here; when no playback URL
        // results nothing is posted, and any failure has to arrive through videoErrorListener.
        this.drmUrlFetcher = new Runnable() {
            @Override
            public final void run() {
                IBasicVideo video = videoHolder.video;
                if (video != null) {
                    DrmManager.getInstance().setErrorListener(videoErrorListener);
                    DrmManager.getInstance().prepare(video, context);
                    if (DrmManager.getInstance().hasPlaybackUrl()) {
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                String url = DrmManager.getInstance().getPlaybackUrl();
                                DualLogger.logDebug(logTag, "mDRMURLFetcher.startVideoPlayer: url=" + url);
                                startVideoPlayer2(url);
                            }
                        });
                    }
                }
            }
        };
        // Drives the ad-to-video handover: the prepared and first-start callbacks release queued
        // pre-movie notifications, and onAdStopped ends a middle or front ad and then prepares the
        // video when the target is 6 or 7.
        this.adPlayerListener = new AdPlayer.AdPlayerListener() {
            @Override
            public final void onAdPrepared(AdPlayer adPlayer) {
                DualLogger.logDebug(logTag, "onPrepared(" + adPlayer + ")" + describeState());
                // A middle ad must not send the prepared notification; for a front ad this
                // releases state 3 when it heads the queue.
                if (!switchingToMiddleAd) {
                    handleNotifyPreMovieState(3);
                }
                int targetState = SystemPlayerAdapter.this.targetState.get();
                // Only target 6 starts the ad here. Any other target leaves it prepared
                // until start() is called.
                if (SystemPlayerAdapter.this.adPlayer != null && targetState == 6) {
                    SystemPlayerAdapter.this.adPlayer.start5();
                }
            }

            @Override
            public final void onAdFirstStarted(AdPlayer adPlayer) {
                DualLogger.logDebug(logTag, "onStarted(" + adPlayer + ")" + describeState());
                IBasicVideo video = getVideo();
                // The first start of a middle ad only reports the middle-ad start and clears the
                // switching flag; the performance records below are for front ads only.
                if (switchingToMiddleAd) {
                    notifyStateMiddleAdStarted2();
                    switchingToMiddleAd = false;
                    return;
                }
                // frontAdExists becomes the Boolean parameter that notifyPreMovieState2 casts for
                // state 4.
                handleNotifyPreMovieState(4, frontAdExists);
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "[PERF-LOADING]tm_player-adapter.start");
                }
                GlobalPerformanceTracker.instance().recordPerformanceStepEnd(PingbackSenderProxy.getCurrentEventId2(playerLibProfile), "tm_player-adapter.start");
                GlobalPerformanceTracker.instance().recordRoutineEnd("SystemPlayer.PrepareToStart", prepareStartTime, "player_systemPlayerInit",
                        video.getTvId(), 2, null, null, 0L, true);
                GlobalPerformanceTracker.instance().recordRoutineInitToStarted(video.getTvId(), String.valueOf(video.getCurrentBitStream().getValue()), true,
                        "system", video.isVip(), video.isPreview());
                GlobalPerformanceTracker.instance().setFirstStarted(true);
            }

            @Override
            public final void onAdStopped(AdPlayer adPlayer) {
                DualLogger.logDebug(logTag, "onStopped(" + adPlayer + ")" + describeState());
                // With currentState 10 only the middle-ad end is reported. If switchingToMiddleAd
                // is still set, the ad never reached onAdFirstStarted, so start and end are
                // reported together. Both branches record the ad's position so onRequestData does
                // not fetch it again.
                if (currentState.get() == 10) {
                    notifyStateMiddleAdEnd2();
                    if (middleAdInfo != null) {
                        playedMiddleAdPositions.add(middleAdInfo.getPosition());
                    }
                } else if (switchingToMiddleAd) {
                    notifyStateMiddleAdStarted2();
                    notifyStateMiddleAdEnd2();
                    if (middleAdInfo != null) {
                        playedMiddleAdPositions.add(middleAdInfo.getPosition());
                    }
                    switchingToMiddleAd = false;
                } else {
                    // Any other stop ends the front ad and releases the queued state 5
                    // notification.
                    handleNotifyPreMovieState(5);
                }
                // The finished ad player is stopped and dropped here, so start and pause go to the
                // video from now on; middleAdInfo is cleared with it.
                if (SystemPlayerAdapter.this.adPlayer != null) {
                    SystemPlayerAdapter.this.adPlayer.stop4();
                    middleAdInfo = null;
                    SystemPlayerAdapter.this.adPlayer = null;
                }
                // With target 6 or 7 the video is prepared after the ad, and switchingFromAd tells
                // onPrepared3 to drain the pre-movie queue. Without a cached URL the preprocess
                // job runs again, and its message 1 does not fetch the front ad again once
                // hasFetchedFrontAd is set.
                int targetState = SystemPlayerAdapter.this.targetState.get();
                if (targetState == 6 || targetState == 7) {
                    switchingFromAd = true;
                    notifyBufferStart2();
                    String cachedUrl = getCachedVideoUrl();
                    if (TextUtils.isEmpty(cachedUrl)) {
                        new Thread(getPrepareCallbackRunnable2(), "async-prepare").start();
                    } else {
                        startVideoPlayer2(cachedUrl);
                    }
                } else if (targetState == 9) {
                    notifyStateStopped2();
                }
            }

            @Override
            public final void onAdBufferStart(AdPlayer adPlayer) {
                DualLogger.logDebug(logTag, "onBufferStart(" + adPlayer + ")" + describeState());
                notifyBufferStart2();
            }

            @Override
            public final void onAdBufferEnd(AdPlayer adPlayer) {
                DualLogger.logDebug(logTag, "onBufferEnd(" + adPlayer + ")" + describeState());
                notifyBufferEnd2();
            }

            @Override
            public final void onVideoSizeChanged2(AdPlayer adPlayer, int width, int height) {
                DualLogger.logDebug(logTag, "onVideoSizeChanged(" + adPlayer + ", " + width + ", " + height + ")" + describeState());
                notifyVideoSizeChanged2(width, height);
            }

            @Override
            public final void onFixedSizeChanged(AdPlayer adPlayer, int width, int height) {
                DualLogger.logDebug(logTag, "onSetFixedSize(player:" + adPlayer + ", w/h:" + width + ", " + height + ")");
                notifySetFixedSize2(width, height);
            }

            // Ad start is forwarded with code 100 and the AdItem.
            @Override
            public final void onAdStarted(AdPlayer adPlayer, AdItem adItem) {
                DualLogger.logDebug(logTag, "onAdInfo(" + adPlayer + ", " + adItem + ")");
                notifyAdInfo2(100, adItem);
            }

            @Override
            public final void onStartPrepareMovie3(AdPlayer adPlayer) {
                DualLogger.logDebug(logTag, "onStartPrepareMovie(" + adPlayer + ")");
                // preMovieStarted is shared with the video listener's onPreparing, so whichever
                // arrives first notifies.
                if (!preMovieStarted) {
                    notifyStartPrepareMovie2();
                    preMovieStarted = true;
                }
            }

            // FRONT maps to code 200 and MIDDLE to 300; any other ad type sends nothing.
            @Override
            public final void onAdSelected(int adId, AdItem.AdType adType) {
                DualLogger.logDebug(logTag, "onAdChange(adId=" + adId + ",adType=" + adType + ")");
                switch (adType) {
                    case FRONT:
                        notifyAdInfo2(200, adId);
                        return;
                    case MIDDLE:
                        notifyAdInfo2(300, adId);
                        return;
                    default:
                        return;
                }
            }
        };
        this.playedMiddleAdPositions = new ArrayList<>();
        // Turns CorePlayer callbacks into adapter notifications; callbacks read switchingFromAd,
        // switchingBitStream and targetState to tell a plain start from playback after an ad, a
        // bitstream switch or a next-video handover.
        this.videoPlayerListener = new CorePlayer.PlayerListener() {
            @Override
            public final void onPrepared3(CorePlayer player) {
                QosLogUtils.d(logTag, "onPrepared(" + QosLogUtils.convertToString(player) + ")" + " mVideoPlayer="
                        + QosLogUtils.convertToString(videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                // After an ad, the buffering started in onAdStopped ends here and the queued
                // pre-movie notifications are sent; with no ad the prepared, ad-started(false) and
                // ad-stopped notifications are sent directly and the queue is left unused.
                if (switchingFromAd) {
                    notifyBufferEnd2();
                    // currentState 11 returns here, before the duration totals, position hints and
                    // heartbeat are set up and without draining the queue.
                    if (currentState.get() == 11) {
                        return;
                    }
                    while (!preMovieStateQueue.isEmpty()) {
                        PreMovieState preMovieState = preMovieStateQueue.poll();
                        notifyPreMovieState2(preMovieState.getState(), preMovieState.getParams());
                    }
                } else {
                    notifyStatePrepared2();
                    notifyStateAdStarted2(false);
                    notifyStateAdStopped2();
                }
                // A bitstream switch reprepares the same video, so it is not counted again in the
                // totals sent with the next front-ad request.
                if (!switchingBitStream) {
                    totalDuration += getDuration();
                    playedCount++;
                }
                // Hints are placed here because setPreloadNextPosition2 needs the player in
                // playback state to read the duration.
                setPreloadNextPosition2();
                setStopSelfPosition2();
                DualLogger.logDebug(logTag, "onPrepared: shouldHeartBeat=" + shouldHeartBeat);
                // The heartbeat comes from PlayerHeartbeat.getInstance and is initialized for the
                // current video on every prepare.
                if (shouldHeartBeat) {
                    heartBeatHelper = PlayerHeartbeat.getInstance();
                    heartBeatHelper.init(context, getVideo(), playerLibProfile);
                    heartBeatHelper.start3();
                }
                if (videoHolder.video != null) {
                    QosLogUtils.d(logTag, "[VideoInfo] duration=" + getDuration()
                            + ", currentBitStream=" + QosLogUtils.convertToString(videoHolder.video.getCurrentBitStream())
                            + ", bitStreamList=" + QosLogUtils.convertToString(videoHolder.video.getBitStreamCapability())
                            + ", headerTime=" + videoHolder.video.getHeaderTime() + ", tailTime=" + videoHolder.video.getTailerTime()
                            + ", previewTime=" + videoHolder.video.getPreviewTime()
                            + ", previewType=" + QosLogUtils.convertToString(videoHolder.video.getPreviewStatus().getPreviewType()));
                }
            }

            @Override
            public final void onStart(CorePlayer videoPlayer, boolean z) {
                boolean z2;
                QosLogUtils.d(logTag, "onStarted(" + QosLogUtils.convertToString(videoPlayer)
                        + ",isFirstStart:" + z + ")"
                        + " mVideoPlayer=" + QosLogUtils.convertToString(SystemPlayerAdapter.this.videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "[PERF-LOADING]tm_player-adapter.start");
                }
                GlobalPerformanceTracker.instance().recordPerformanceStepEnd(PingbackSenderProxy.getCurrentEventId2(playerLibProfile), "tm_player-adapter.start");
                GlobalPerformanceTracker.instance().recordSpecialEvent("SystemPlayer.start()");
                GlobalPerformanceTracker.instance().recordRoutineEnd("SystemPlayer.PrepareToStart", prepareStartTime, "player_systemPlayerInit", getVideo().getTvId(), 2, null, null, 0L, true);
                GlobalPerformanceTracker.instance().recordRoutineInitToStarted(getVideo().getTvId(), String.valueOf(getVideo().getCurrentBitStream().getValue()), false, "system", getVideo().isVip(),
                        getVideo().isPreview());
                GlobalPerformanceTracker.instance().setFirstStarted(true);
                // The switching flag is cleared before the started notification but remembered, so
                // notifyBitStreamChanged2 follows it; duration goes back to -1 so getDuration asks
                // the player again.
                boolean cfgSwitching = switchingBitStream;
                if (switchingBitStream) {
                    switchingBitStream = false;
                    duration = -1;
                    notifyBufferEnd2();
                }
                // With currentState 11, which the log line here calls STATE_MIDDLE_AD_END,
                // isFirstStart is forced to false, so future ad slots are not registered again.
                if (currentState.get() == 11) {
                    QosLogUtils.d(logTag, "onStarted(" + QosLogUtils.convertToString(videoPlayer) + ",isFirstStart:" + z
                            + "), since current state is STATE_MIDDLE_AD_END, change isFirstStart to false");
                    z2 = false;
                } else {
                    z2 = z;
                }
                // On a first start, future ad slots from the front-ad response are handed to
                // adController with middleAdListener and reported with code 400.
                if (z2 && frontAdInfo != null && frontAdInfo.getFutureAdSlotInfo() != null) {
                    adController.setFutureAdInfo2(frontAdInfo.getFutureAdSlotInfo(), middleAdListener);
                    notifyAdInfo2(400, frontAdInfo.getFutureAdSlotInfo());
                }
                notifyStateStarted2(z2);
                if (cfgSwitching) {
                    notifyBitStreamChanged2(currentDefinition);
                }
                if (shouldHeartBeat && heartBeatHelper != null && heartBeatHelper.isPaused()) {
                    heartBeatHelper.resume();
                }
                // Middle-ad position checks run while the video plays; onPause pauses them.
                adController.startCheckPos3();
            }

            @Override
            public final void onPause(CorePlayer videoPlayer) {
                QosLogUtils.d(logTag, "onPaused(" + QosLogUtils.convertToString(videoPlayer)
                        + ")" + " mVideoPlayer=" + QosLogUtils.convertToString(SystemPlayerAdapter.this.videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                notifyStatePaused2();
                if (shouldHeartBeat && heartBeatHelper != null) {
                    heartBeatHelper.pause2();
                }
                adController.pauseCheckPos2();
            }

            @Override
            public final void onCompletion2(CorePlayer videoPlayer) {
                QosLogUtils.d(logTag, "onCompleted(" + QosLogUtils.convertToString(videoPlayer)
                        + ")" + " mVideoPlayer=" + QosLogUtils.convertToString(SystemPlayerAdapter.this.videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                // Saved before the completion notifications are sent.
                stoppedPosition = videoPlayer.getStoppedPosition();
                notifyStateCompleted2();
                notifyPlaybackEnd2();
                // Playing next needs a current non-preview video, a next video, a target other
                // than 9, 1 or 0, no bitstream switch and a surface; onReset applies the same
                // test.
                boolean shouldPlayNext = true;
                int curTarget = SystemPlayerAdapter.this.targetState.get();
                if (videoHolder.video == null || videoHolder.video.isPreview() || nextVideoHolder.video == null
                        || curTarget == 9 || curTarget == 1 || curTarget == 0 || switchingBitStream || !hasSurface()) {
                    shouldPlayNext = false;
                }
                DualLogger.logDebug(logTag, "shouldPlayNext() targetState=" + curTarget + " return " + shouldPlayNext + describeState());
                // stopPlayback(false) keeps both video holders, so onReset can still find the next
                // video; only the current video's cache is stopped.
                if (shouldPlayNext) {
                    stopPlayback(false);
                    stopCache2(videoHolder.video);
                }
                // Ad state is reset whether or not a next video follows, so the next video fetches
                // its own front ad.
                resetAdState();
            }

            @Override
            public final void onReset(CorePlayer videoPlayer) {
                QosLogUtils.d(logTag, "onStopped(" + QosLogUtils.convertToString(videoPlayer)
                        + ")" + " mVideoPlayer=" + QosLogUtils.convertToString(SystemPlayerAdapter.this.videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                // A reset that comes while the video is stopped for a middle ad is neither
                // reported as a stop nor used to advance to the next video.
                if (!switchingToMiddleAd) {
                    notifyStateStopped2();
                    boolean shouldPlayNext = true;
                    int curTarget = SystemPlayerAdapter.this.targetState.get();
                    if (videoHolder.video == null || videoHolder.video.isPreview() || nextVideoHolder.video == null
                            || curTarget == 9 || curTarget == 1 || curTarget == 0 || switchingBitStream || !hasSurface()) {
                        shouldPlayNext = false;
                    }
                    DualLogger.logDebug(logTag, "shouldPlayNext() targetState=" + curTarget + " return " + shouldPlayNext + describeState());
                    if (shouldPlayNext) {
                        DualLogger.logDebug(logTag, "doPlayNext()" + describeState());
                        // The next holder is copied into the current one and cleared before
                        // prepareAsync, which reads videoHolder.video. start comes after
                        // prepareAsync so the target ends at 6 instead of 3 and playback begins
                        // once prepared.
                        VideoHolder holder = new VideoHolder(nextVideoHolder);
                        videoHolder.copyFrom(holder);
                        nextVideoHolder.clear();
                        notifyPlayNext2(getVideo());
                        prepareAsync();
                        start();
                    } else if (nextVideoHolder.video == null) {
                        DualLogger.logDebug(logTag, "tryPlayNext() no next!!!");
                    }
                }
            }

            @Override
            public final void onSeekStart(CorePlayer player, int s) {
                QosLogUtils.d(logTag, "onSeekStart(" + QosLogUtils.convertToString(player) + ", " + s + ")"
                        + " mVideoPlayer=" + QosLogUtils.convertToString(videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                notifySeekStart2(s);
            }

            @Override
            public final void onSeekComplete2(CorePlayer player, int s) {
                QosLogUtils.d(logTag, "onSeekEnd(" + QosLogUtils.convertToString(player) + ", " + s + ")"
                        + " mVideoPlayer=" + QosLogUtils.convertToString(videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                notifySeekEnd2(s);
            }

            @Override
            public final void onBufferingStart(CorePlayer player) {
                QosLogUtils.d(logTag, "onBufferStart(" + QosLogUtils.convertToString(player) + ")" + " mVideoPlayer="
                        + QosLogUtils.convertToString(videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                notifyBufferStart2();
            }

            @Override
            public final void onBufferingEnd(CorePlayer player) {
                QosLogUtils.d(logTag, "onBufferEnd(" + QosLogUtils.convertToString(player) + ")" + " mVideoPlayer="
                        + QosLogUtils.convertToString(videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                notifyBufferEnd2();
            }

            @Override
            public final void onBufferingUpdate2(CorePlayer player, int i) {
                DualLogger.logDebug(logTag, "onCacheUpdate(" + player + ", " + i + ")");
                int duration = getDuration();
                // Rescales the player's cache value by player duration over adapter duration,
                // which differ when a preview reports its play length: 50 with a 120000 ms player
                // and a 100000 ms preview gives 60. The product is taken in long so it cannot
                // overflow int. A non-positive adapter duration leaves the value unscaled.
                if (duration > 0) {
                    i = (int) ((long) i * player.getDuration2() / duration);
                } else {
                    DualLogger.logError(logTag, "duration=" + duration);
                }
                notifyCacheUpdate2(i);
            }

            @Override
            public final void onVideoSizeChanged3(CorePlayer player, int width, int height) {
                DualLogger.logDebug(logTag, "onVideoSizeChanged(" + player + ", " + width + ", " + height + ")" + describeState());
                notifyVideoSizeChanged2(width, height);
            }

            @Override
            public final boolean onError3(CorePlayer videoPlayer, IPlayerError error) {
                QosLogUtils.d(logTag, "onError(player=" + QosLogUtils.convertToString(videoPlayer)
                        + ", error=" + error + ")"
                        + " mVideoPlayer=" + QosLogUtils.convertToString(SystemPlayerAdapter.this.videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                // targetState goes to 0 first, so the stopPlayback below keeps it at 0 instead of
                // 1 and message 1 handling ignores later results.
                targetState.set(0);
                endStopPerfStep();
                notifyStateError2(videoHolder.video, error);
                // While isRetrying is true the holders are kept for the retry; otherwise they are
                // cleared along with ad state and caches.
                stopPlayback(!isRetrying());
                return true;
            }

            @Override
            public final void onSurfaceSizeChanged(CorePlayer player, int width, int height) {
                DualLogger.logDebug(logTag, "onSetFixedSize(" + player + ", " + width + ", " + height + ")");
                notifySetFixedSize2(width, height);
            }

            @Override
            public final void onPreparing(CorePlayer videoPlayer) {
                DualLogger.logDebug(logTag, "onStartPrepareMovie(" + videoPlayer + ")");
                if (!preMovieStarted) {
                    notifyStartPrepareMovie2();
                    preMovieStarted = true;
                }
            }
        };
        // Preprocessing failures stop playback unless the target is already 0, 9 or 1; pending
        // handler work is removed first so a queued message 1 cannot start playback, and the stop
        // itself is posted to run on the handler's looper.
        this.preprocessListener = new PreprocessTask.PreprocessListener() {
            @Override
            public final void onException(int step, IVideo video, JobError error) {
                QosLogUtils.d(logTag, "OnPreprocessDataListener.onException((" + step + ", "
                        + QosLogUtils.convertToString(video) + ", " + error + ")"
                        + " mVideoPlayer=" + QosLogUtils.convertToString(videoPlayer)
                        + ", mAdPlayer=" + adPlayer + ", mCurrentState=" + currentState + ", mTargetState=" + targetState
                        + ", mSwitchingFromAd=" + switchingFromAd + ", mSwitchingBitStream=" + switchingBitStream + ", mSkipAd=" + skipAd);
                int curTarget = targetState.get();
                if (curTarget != 0 && curTarget != 9 && curTarget != 1) {
                    targetState.set(0);
                    endStopPerfStep();
                    notifyStateError2(videoHolder.video, new AuthError(error));
                    handler.removeCallbacksAndMessages(null);
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            stopPlayback(true);
                        }
                    });
                }
            }

            @Override
            public final void onVipReady(VipState state) {
                DualLogger.logDebug(logTag, "OnPreprocessDataListener.onCheckVipReady(" + state + ")" + describeState());
                notifyVipStateChanged2(state);
            }
        };
        this.prepareCallbackRunnable = null;
        // Both position providers read getCurrentPosition, so during a middle ad or before a
        // pending seek they see seekVideoMs rather than the player position.
        this.hintPositionProvider = new PositionHintHelper.PositionProvider() {
            @Override
            public final int getPosition() {
                int currentPosition = getCurrentPosition();
                DualLogger.logDebug(logTag, "mHintProvider.getPosition() return " + currentPosition);
                return currentPosition;
            }
        };
        this.positionHintHelper = new PositionHintHelper(hintPositionProvider);
        this.cacheNextListener = new PositionHintHelper.HintListener() {
            @Override
            public final void onHintReach(PositionHintHelper.HintItem hintItem, int i) {
                DualLogger.logDebug(logTag, "mCacheNextListener.onHintReach(" + i + ")");
                DualLogger.logDebug(logTag, "startCache(" + nextVideoHolder.video + ")");
                // Preloads the next video with the same per-player-type preloader that stopCache2
                // and getCachedVideoUrl use.
                PlayerManager.getInstance().getPreloader3(getPlayerType()).start(nextVideoHolder.video, -1);
            }
        };
        // Reached at the video's end time, as placed by setStopSelfPosition2.
        this.reachEndListener = new PositionHintHelper.HintListener() {
            @Override
            public final void onHintReach(PositionHintHelper.HintItem hintItem, int i) {
                DualLogger.logDebug(logTag, "mReachEndListener.onHintReach(" + i + ")");
                stopAtEnd();
            }
        };
        this.positionProvider = new MiddleAdHintScheduler.PositionProvider() {
            @Override
            public final int getPosition() {
                int currentPosition = getCurrentPosition();
                DualLogger.logDebug(logTag, "mPositionProvider.getPosition() return " + currentPosition);
                return currentPosition;
            }
        };
        this.adController = new MiddleAdHintScheduler(this.positionProvider);
        // Scheduler callbacks in their order of use: request data ahead of time, show a tip, then
        // play the ad. Each check depends on middleAdInfo, which MiddleAdDataFetcher fills
        // asynchronously.
        this.middleAdListener = new MiddleAdHintScheduler.MiddleAdHintItem.MiddleAdHintListener() {
            @Override
            public final boolean onRequestData(int startTime, int sequenceId) {
                DualLogger.logDebug(logTag, "mMiddleAdListener.onRequestAdInfo(showDataPos:" + startTime + ",sequenceId:" + sequenceId + ")");
                // Positions already played are not fetched again; true is returned either way.
                if (!playedMiddleAdPositions.contains(startTime)) {
                    DualLogger.logDebug(logTag, "fetchMiddleAd(startTime:" + startTime + ",sequenceId:" + sequenceId + ")");
                    new Thread(new MiddleAdDataFetcher(startTime, sequenceId)).start();
                }
                return true;
            }

            @Override
            public final boolean onShowTip(int startPoint) {
                DualLogger.logDebug(logTag, "mMiddleAdListener.onShowTip(showDataPos=" + startPoint + ")");
                // A tip is only shown when a fetched middle ad matches this start point.
                if (middleAdInfo == null || middleAdInfo.getPosition() != startPoint) {
                    return false;
                }
                notifyAdInfo2(301, null);
                return true;
            }

            @Override
            public final boolean onShowData(int startTime) {
                DualLogger.logDebug(logTag, "mMiddleAdListener.onShowAd(showDataPos=" + startTime + ")");
                if (middleAdInfo == null || middleAdInfo.getPosition() != startTime) {
                    return false;
                }
                // Locals keep the ad and observer fixed for the rest of this call.
                final AdInfo startInfo = middleAdInfo;
                final AdObserver observer = middleAdObserver;
                DualLogger.logDebug(logTag, "startPlayMiddleAd, adInfo = " + startInfo + ", adObserver = " + observer);
                if (videoHolder.video == null) {
                    DualLogger.logWarn(logTag, "startPlayMiddleAd(), mCurrent.video=null!");
                } else {
                    QosLogUtils.d(logTag, "startPlayMiddleAd: " + QosLogUtils.convertToString(startInfo));
                    if (startInfo != null && startInfo.size2() > 0) {
                        // Order matters: switchingToMiddleAd is set before the video is stopped so
                        // onReset skips its stop handling, and seekVideoMs and duration are saved
                        // first so getCurrentPosition and getDuration keep reporting the video.
                        // After the ad, getStartPosition returns the saved position, so an ad at
                        // 600000 ms resumes the video with seekTo2(600000).
                        switchingToMiddleAd = true;
                        seekVideoMs = startInfo.getPosition();
                        duration = videoPlayer.getDuration2();
                        videoPlayer.stop5();
                        adPlayer = new AdPlayer(startInfo, observer, adPlayerListener, playerLibProfile);
                        if (surfaceHolder != null) {
                            adPlayer.setDisplay2(surfaceHolder);
                            adPlayer.setDisplaySize2(displayWidth, displayHeight);
                        } else {
                            adPlayer.setSurface2(surface);
                        }
                        prepareStartTime = GlobalPerformanceTracker.instance().recordRoutineStart("SystemPlayer.PrepareToStart");
                        adPlayer.prepareAsync2();
                    }
                }
                return true;
            }
        };
        // Overlay ads reported by adManager take the same notifyAdInfo2 path as the ad player's.
        this.adInfoListener = new IHybridPlayer.OnAdInfoListener() {
            @Override
            public final void onAdInfo(IHybridPlayer hybridPlayer, int i, Object obj) {
                notifyAdInfo2(i, obj);
            }
        };
        this.adManager = new OverlayAdObserver();
        this.adManager.setOnAdInfoListener2(adInfoListener);
        this.context = context;
        this.playerLibProfile = playerLibProfile;
        // A handler needs a looper: the constructing thread's looper is used when present, the
        // main looper otherwise, and the constructor throws only if neither exists.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            this.handler = new PlayerHandler(looper);
            return;
        }
        looper = Looper.getMainLooper();
        if (looper != null) {
            this.handler = new PlayerHandler(looper);
        } else {
            throw new IllegalArgumentException("Should be created in a looper thread");
        }
    }

    /**
     * Posts the error so it goes through videoPlayerListener.onError3 on the handler's looper,
     * just as a player error would.
     */
    private void notifyError(final IntertrustError error) {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (videoPlayerListener != null) {
                    videoPlayerListener.onError3(videoPlayer, error);
                }
            }
        });
    }

    /**
     * The profile is passed on to the video player and the overlay ad manager as well.
     */
    @Override
    public void setProfile(IHybridProfile profile) {
        super.setProfile(profile);
        this.videoPlayer.setHybridProfile(profile);
        if (this.adManager != null) {
            this.adManager.setProfile2(profile);
        }
    }

    /**
     * adManager fetches overlay ads with the same fetcher used for front and middle ad requests.
     */
    @Override
    public void setAdFetcher(IHybridPlayer.IAdFetcher adFetcher) {
        super.setAdFetcher(adFetcher);
        if (this.adManager != null) {
            this.adManager.setAdFetcher2(adFetcher);
        }
    }

    /**
     * Player type 1 selects the preloader from PlayerManager in every preloader call in this
     * class.
     */
    @Override
    public int getPlayerType() {
        return 1;
    }

    /**
     * The inherited method stores the rectangle; both players then get the new width and height.
     */
    @Override
    public void setDisplayRect(int[] screenLocation, int[] size) {
        super.setDisplayRect(screenLocation, size);
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "setDisplayRect(" + displayX + ", " + displayY + ", " + displayWidth + ", " + displayHeight + ")");
        }
        if (this.adPlayer != null) {
            this.adPlayer.setDisplaySize2(displayWidth, displayHeight);
        }
        if (this.videoPlayer != null) {
            this.videoPlayer.setDisplaySize3(displayWidth, displayHeight);
        }
    }

    /**
     * Both players switch to the new holder, including an ad that is already playing.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
        super.setDisplay(holder);
        if (this.adPlayer != null) {
            this.adPlayer.setDisplay2(holder);
        }
        if (this.videoPlayer != null) {
            this.videoPlayer.setDisplay3(holder);
        }
    }

    /**
     * Cancels and drops the current job so a later getPrepareCallbackRunnable2 builds a new one; a
     * cancelled job does not post message 1.
     */
    private synchronized void cancelPrepareCallbackRunnable2() {
        DualLogger.logDebug(logTag, "cancelPrepareCallbackRunnable() mPrepareCallbackRunnable=" + this.prepareCallbackRunnable);
        if (this.prepareCallbackRunnable != null) {
            this.prepareCallbackRunnable.cancel2();
            this.prepareCallbackRunnable = null;
        }
    }

    /**
     * Returns the existing job while one is pending, so prepareAsync and onAdStopped can start the
     * same instance on separate threads.
     */
    private synchronized Runnable getPrepareCallbackRunnable2() {
        DualLogger.logDebug(logTag, ">> getPrepareCallbackRunnable() mPrepareCallbackRunnable=" + this.prepareCallbackRunnable);
        if (this.prepareCallbackRunnable == null) {
            this.prepareCallbackRunnable = new PrepareCallbackRunnable();
        }
        DualLogger.logDebug(logTag, "<< getPrepareCallbackRunnable() return " + this.prepareCallbackRunnable);
        return this.prepareCallbackRunnable;
    }

    /**
     * A pending seekVideoMs of 0 or more wins; otherwise the video's start time is used, and -1 is
     * returned when there is neither.
     */
    private int getStartPosition() {
        int pos = this.seekVideoMs;
        if (pos < 0 && this.videoHolder.video != null) {
            pos = this.videoHolder.video.getStartTime();
        }
        QosLogUtils.d(logTag, "getStartPosition: return " + pos);
        return pos;
    }

    /**
     * Opens the URL on the video player, prepares it, starts or pauses it according to
     * targetState, seeks to the start position and clears seekVideoMs. Targets other than 6 and 7
     * leave it only prepared. After a middle ad at 600000 ms, getStartPosition returns 600000 and
     * seekTo2(600000) resumes there.
     */
    private void startVideoPlayer2(String url) {
        QosLogUtils.d(logTag, ">> startVideoPlayer(" + url + ") mSeekVideoMs=" + this.seekVideoMs + ", mCurrentState=" + this.currentState + ", mTargetState=" + this.targetState + ", " + describeState());
        if (this.videoPlayer != null) {
            this.videoPlayer.setListener5(this.videoPlayerListener);
            if (this.surfaceHolder != null) {
                this.videoPlayer.setDisplay3(this.surfaceHolder);
                this.videoPlayer.setDisplaySize3(this.displayWidth, this.displayHeight);
            } else {
                this.videoPlayer.setSurface3(this.surface);
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "[PERF-LOADING]tm_player-adapter.prepare");
            }
            String curRequestId = PingbackSenderProxy.getCurrentEventId2(playerLibProfile);
            GlobalPerformanceTracker.instance().recordPerformanceStepEnd(curRequestId, "tm_player-adapter.prepare");
            GlobalPerformanceTracker.instance().recordPerformanceStepStart(curRequestId, "tm_player-adapter.start");
            prepareStartTime = GlobalPerformanceTracker.instance().recordRoutineStart("SystemPlayer.PrepareToStart");
            // The profile decides whether seeking before start is allowed; the seek below is
            // issued right after prepareAsync3 and the start or pause.
            this.videoPlayer.setDataSource2(url);
            this.videoPlayer.setCanSeekBeforeStart2(this.profile.canSeekBeforeStart());
            this.videoPlayer.prepareAsync3();
            int state = this.targetState.get();
            if (state == 7) {
                this.videoPlayer.pause4();
                this.positionHintHelper.stop();
            } else if (state == 6) {
                this.videoPlayer.start6();
                this.positionHintHelper.start();
            }
            // Start positions of 0 and -1 are not sought.
            int startPosition = getStartPosition();
            if (startPosition > 0) {
                this.videoPlayer.seekTo2(startPosition);
            }
            // Cleared so getCurrentPosition goes back to the player's own position.
            this.seekVideoMs = -1;
            DualLogger.logDebug(logTag, "<< startVideoPlayer(" + url + ")");
        }
    }

    /**
     * Resets per-prepare state and queues the pre-movie notifications 3, 4 with a false parameter,
     * and 5, which the ad callbacks consume in that order. Without a cached URL the preprocess job
     * runs on a new thread; with one, message 1 is sent directly with a success code, so both
     * cases reach the same handler path that fetches the ad and starts playback.
     */
    @Override
    public void prepareAsync() {
        QosLogUtils.d(logTag, "prepareAsync()");
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "[PERF-LOADING]tm_player-adapter.init");
        }
        String curRequestId = PingbackSenderProxy.getCurrentEventId2(playerLibProfile);
        GlobalPerformanceTracker.instance().recordPerformanceStepEnd(curRequestId, "tm_player-adapter.init");
        GlobalPerformanceTracker.instance().recordPerformanceStepStart(curRequestId, "tm_player-adapter.prepare");
        this.currentState.set(1);
        this.switchingFromAd = false;
        this.preMovieStarted = false;
        this.picAdObserver = null;
        this.playedMiddleAdPositions.clear();
        this.adManager.setVideo2(this.videoHolder.video);
        notifyStatePreparing2();
        // During a bitstream switch buffering is reported from the start; onStart ends it.
        if (this.switchingBitStream) {
            notifyBufferStart2();
        }
        this.preMovieStateQueue.clear();
        this.preMovieStateQueue.offer(new PreMovieState(3));
        this.preMovieStateQueue.offer(new PreMovieState(false));
        this.preMovieStateQueue.offer(new PreMovieState(5));
        if (TextUtils.isEmpty(getCachedVideoUrl())) {
            new Thread(getPrepareCallbackRunnable2(), "async-prepare").start();
        } else {
            this.handler.obtainMessage(1, new JobError("psc_success")).sendToTarget();
        }
        // handleMessage acts only on targets 3, 6 and 7; a later start or pause replaces 3.
        this.targetState.set(3);
    }

    /**
     * Returns null when there is no video or the lookup throws. Live videos use the per-bitstream
     * URL map only when PlayerDebugUtils enables live URL caching; every other case asks the
     * preloader for its cache URL.
     */
    private String getCachedVideoUrl() {
        String cacheUrl = null;
        DualLogger.logDebug(logTag, ">> getCachedVideoUrl()" + describeState());
        IBasicVideo video = this.videoHolder.video;
        if (video == null) {
            DualLogger.logWarn(logTag, "<< getCachedVideoUrl(): video is null!");
        } else {
            if (video.isLive() && PlayerDebugUtils.getInstance().isCacheLiveUrls()) {
                Map<Integer, String> liveUrls = video.getLiveUrls();
                if (liveUrls != null) {
                    cacheUrl = liveUrls.get(video.getCurrentBitStream().getValue());
                }
            } else {
                try {
                    cacheUrl = PlayerManager.getInstance().getPreloader3(getPlayerType()).getCacheUrl(video);
                } catch (Throwable e) {
                    DualLogger.logErrorThrowable(logTag, "getCachedVideoUrl() throw exception, ", e);
                }
            }
            DualLogger.logDebug(logTag, "<< getCachedVideoUrl() return " + cacheUrl);
        }
        return cacheUrl;
    }

    @Override
    public void start() {
        DualLogger.logDebug(logTag, "start()" + describeState());
        if (this.adPlayer != null) {
            this.adPlayer.start5();
        } else if (this.videoPlayer != null && this.videoPlayer.isInPlaybackState4()) {
            this.videoPlayer.start6();
            this.positionHintHelper.start();
        }
        // Target 6 is set even when neither player can start yet, so onAdPrepared and
        // startVideoPlayer2 start playback once they get there.
        this.targetState.set(6);
    }

    /**
     * Pauses the video when it is playable, otherwise a playing ad; target 7 makes any later
     * preparation end paused.
     */
    @Override
    public void pause() {
        DualLogger.logDebug(logTag, "pause()" + describeState());
        if (this.videoPlayer == null || !this.videoPlayer.isInPlaybackState4()) {
            if (this.adPlayer != null && this.adPlayer.isInPlaybackState3()) {
                this.adPlayer.pause3();
            }
        } else {
            this.videoPlayer.pause4();
            this.positionHintHelper.stop();
        }
        this.targetState.set(7);
    }

    /**
     * Clears both holders and ad state through stopPlayback(true).
     */
    @Override
    public void stop() {
        DualLogger.logDebug(logTag, "stop()" + describeState());
        endStopPerfStep();
        stopPlayback(true);
    }

    /**
     * Stops with cleanNext, then reports release.
     */
    @Override
    public void release() {
        DualLogger.logDebug(logTag, "release()" + describeState());
        stopPlayback(true);
        notifyStateReleased2();
    }

    /**
     * With cleanNext false, used for play-next, bitstream switches, end-of-video stops and retried
     * errors, the holders, ad state and caches are left alone; with true they are cleared and the
     * VV completion event is sent.
     */
    private void stopPlayback(boolean cleanNext) {
        DualLogger.logDebug(logTag, "stop(" + cleanNext + ")" + describeState());
        // Hints, the pending preprocess job and all handler messages and posted runnables are
        // dropped first so no queued result restarts playback.
        this.positionHintHelper.reset();
        cancelPrepareCallbackRunnable2();
        this.handler.removeCallbacksAndMessages(null);
        if (this.heartBeatHelper != null) {
            this.heartBeatHelper.stop3();
            this.heartBeatHelper = null;
        }
        // stoppedPosition is the player's position when playing or paused, seekVideoMs while
        // switchingToMiddleAd is set or currentState is 10, and -1 otherwise.
        if ((isPlaying() || isPaused()) && this.videoPlayer != null) {
            this.stoppedPosition = this.videoPlayer.getStoppedPosition();
        } else if (this.switchingToMiddleAd || this.currentState.get() == 10) {
            this.stoppedPosition = this.seekVideoMs;
        } else {
            this.stoppedPosition = -1;
        }
        if (cleanNext) {
            notifyPlaybackEnd2();
            resetAdState();
            stopCache2(this.videoHolder.video);
            stopCache2(this.nextVideoHolder.video);
            this.videoHolder.clear();
            this.nextVideoHolder.clear();
            // An error target of 0 is kept; any other target becomes 1.
            if (this.targetState.get() != 0) {
                this.targetState.set(1);
            }
        }
        // Stopping is reported only when something was in playback state or currentState is 2 with
        // a video player.
        if (isInPlaybackState() || (this.videoPlayer != null && this.currentState.get() == 2)) {
            notifyStateStopping2();
        }
        if (this.adPlayer != null) {
            this.adPlayer.stop4();
            this.adPlayer = null;
        }
        if (this.videoPlayer != null) {
            this.videoPlayer.stop5();
        }
    }

    /**
     * Reports VV completion for the current video's tvid to AdsClient; nothing is sent without a
     * current video.
     */
    private void notifyPlaybackEnd2() {
        IBasicVideo video = this.videoHolder.video;
        if (video != null) {
            String tvid = video.getTvId();
            if (LogUtils.mIsDebug) {
                LogUtils.d("AdObserver", "notifyPlaybackEnd(tvid:" + tvid + ")");
            }
            AdsClient.onVVEvent(tvid, VVEvent.COMPLETE);
        }
    }

    /**
     * Clears front-ad data, the middle-ad schedule, overlay ads, the switching flags, seekVideoMs
     * and duration; playedMiddleAdPositions is cleared separately by prepareAsync and seekTo.
     */
    private void resetAdState() {
        this.hasFetchedFrontAd = false;
        this.frontAdInfo = null;
        this.adController.reset2();
        this.adManager.release();
        this.switchingFromAd = false;
        this.switchingBitStream = false;
        this.seekVideoMs = -1;
        this.duration = -1;
    }

    @Override
    public void seekTo(int msec) {
        QosLogUtils.d(logTag, "seekTo(" + msec + ")");
        // Live videos and pending middle ads ignore seeks entirely.
        if (this.switchingToMiddleAd || (this.videoHolder.video != null && this.videoHolder.video.isLive())) {
            DualLogger.logDebug(logTag, "seekTo: not allowed to call when live playback/mIsSwitchingToMiddleAd.");
            return;
        }
        this.playedMiddleAdPositions.clear();
        // Before the player is playable the position is kept in seekVideoMs and applied by
        // startVideoPlayer2.
        if (this.videoPlayer == null || !this.videoPlayer.isInPlaybackState4()) {
            this.seekVideoMs = msec;
            return;
        }
        IBasicVideo video = this.videoHolder.video;
        // A seek past a preview's end time stops playback instead: with end time 360000,
        // seekTo(400000) calls stopAtEnd, while seekTo(300000) seeks normally.
        if (video == null || !video.isPreview() || video.getEndTime() <= 0 || msec <= video.getEndTime()) {
            this.videoPlayer.seekTo2(msec);
            this.seekVideoMs = -1;
            return;
        }
        QosLogUtils.d(logTag, "seekTo(" + msec + "), already after preview time, stop player");
        stopAtEnd();
    }

    /**
     * Reprepares the same video at the new definition and seeks back to the old position; ignored
     * while a middle ad is pending.
     */
    @Override
    public void switchBitStream(int definition, boolean fromUser) {
        QosLogUtils.d(logTag, "switchBitStream(" + definition + ",fromuser=" + fromUser + ")");
        if (this.switchingToMiddleAd) {
            DualLogger.logDebug(logTag, "switchBitStream(), mIsSwitchingToMiddleAd : " + this.switchingToMiddleAd + ", no switch, return");
            return;
        }
        // lastPosition receives the previous definition; both definitions go out with the changing
        // notification.
        this.lastPosition = this.currentDefinition;
        this.currentDefinition = definition;
        notifyBitStreamChanging2(this.lastPosition, this.currentDefinition);
        // Position and duration are read before stopPlayback stops the player; the duration is
        // what getDuration returns until onStart clears the switch.
        int pos = this.videoPlayer.getCurrentPosition2();
        this.duration = this.videoPlayer.getDuration2();
        this.adController.stopCheckPos3();
        stopPlayback(false);
        stopCache2(this.videoHolder.video);
        stopCache2(this.nextVideoHolder.video);
        // When the player is not yet playable, the seekTo after start stores pos in seekVideoMs
        // for startVideoPlayer2 to apply.
        prepareAsync();
        start();
        seekTo(pos);
    }

    /**
     * A positive seekVideoMs takes precedence over the player, so a pending seek or a middle-ad
     * resume point is reported; otherwise the player's position is returned.
     */
    @Override
    public int getCurrentPosition() {
        int pos = 0;
        if (this.seekVideoMs > 0) {
            pos = this.seekVideoMs;
        } else if (this.videoPlayer != null) {
            pos = this.videoPlayer.getCurrentPosition2();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getCurrentPosition() return " + pos);
        }
        return pos;
    }

    /**
     * During a bitstream switch, a pending middle ad or currentState 10 the saved duration is
     * returned.
     */
    @Override
    public int getDuration() {
        int duration;
        if (!this.switchingBitStream && !this.switchingToMiddleAd && this.currentState.get() != 10) {
            // Previews report their play length when it is positive and fall back to the player;
            // other videos use the player's duration.
            if (this.videoHolder.video == null || !this.videoHolder.video.isPreview()) {
                if (this.videoPlayer != null) {
                    duration = this.videoPlayer.getDuration2();
                } else {
                    duration = -1;
                }
            } else {
                duration = this.videoHolder.video.getPlayLength();
                if (duration <= 0 && this.videoPlayer != null) {
                    duration = this.videoPlayer.getDuration2();
                }
            }
        } else {
            duration = this.duration;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getDuration() return " + duration);
        }
        return duration;
    }

    /**
     * Always 0; cache progress comes from getCachePercent instead.
     */
    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public int getCachePercent() {
        int percent = 0;
        if (this.videoPlayer != null) {
            percent = this.videoPlayer.getCachePercent();
        }
        DualLogger.logDebug(logTag, "getCachePercent() return " + percent + describeState());
        return percent;
    }

    /**
     * Depends only on currentState being 6, not on either player.
     */
    @Override
    public boolean isPlaying() {
        boolean playing;
        if (this.currentState.get() == 6) {
            playing = true;
        } else {
            playing = false;
        }
        DualLogger.logDebug(logTag, "isPlaying() return " + playing + "," + describeState());
        return playing;
    }

    /**
     * True for currentState 4 or 10.
     */
    @Override
    public boolean isAdPlaying() {
        boolean adPlaying;
        if (this.currentState.get() == 4 || this.currentState.get() == 10) {
            adPlaying = true;
        } else {
            adPlaying = false;
        }
        DualLogger.logDebug(logTag, "isAdPlaying() return " + adPlaying + "," + describeState());
        return adPlaying;
    }

    /**
     * False with no player at all or in currentState 0, 1, 2 or 9; true in every other state.
     */
    @Override
    public boolean isInPlaybackState() {
        int state = this.currentState.get();
        boolean inPlaybackState;
        if ((this.videoPlayer == null && this.adPlayer == null) || state == 0 || state == 1 || state == 2 || state == 9) {
            inPlaybackState = false;
        } else {
            inPlaybackState = true;
        }
        DualLogger.logDebug(logTag, "isInPlaybackState() currentState=" + state + " return " + inPlaybackState + describeState());
        return inPlaybackState;
    }

    @Override
    public boolean isPaused() {
        DualLogger.logDebug(logTag, "isPaused()" + describeState());
        if (this.currentState.get() == 7) {
            return true;
        }
        return false;
    }

    /**
     * Reads the ad player's countdown when currentState is 4 and an ad player exists, or when
     * currentState is 10; 0 otherwise.
     */
    @Override
    public int getAdCountDown() {
        int countDown = 0;
        if (!((this.adPlayer == null || this.currentState.get() != 4) && this.currentState.get() != 10)) {
            countDown = this.adPlayer.getAdCountDown2();
        }
        DualLogger.logDebug(logTag, "getAdCountDown() return " + countDown + describeState());
        return countDown;
    }

    /**
     * No optional feature is reported as supported.
     */
    @Override
    public boolean isSupport(int feature) {
        return false;
    }

    /**
     * A new video restarts the totals sent with front-ad requests.
     */
    @Override
    public void setVideo(IBasicVideo video) {
        this.totalDuration = 0;
        this.playedCount = 0;
        super.setVideo(video);
    }

    /**
     * Caching for the old next video stops before it is replaced, then the preload hint is moved.
     */
    @Override
    public void setNextVideo(IBasicVideo next) {
        stopCache2(this.nextVideoHolder.video);
        super.setNextVideo(next);
        setPreloadNextPosition2();
    }

    /**
     * Both position hints are recomputed after the inherited setting changes.
     */
    @Override
    public void setSkipHeadAndTail(boolean skip) {
        super.setSkipHeadAndTail(skip);
        setStopSelfPosition2();
        setPreloadNextPosition2();
    }

    /**
     * The flag is passed unchanged to adController.setEnabled.
     */
    @Override
    public void setSkipAd(boolean skip) {
        super.setSkipAd(skip);
        this.adController.setEnabled(skip);
    }

    /**
     * Places the preload hint 30000 ms before the end: the end time when the video has one,
     * otherwise the duration. A 600000 ms video gets a hint at 570000; with end time 300000 it
     * sits at 270000. Without a next video the hint is removed, and before the player is playable
     * nothing changes.
     */
    private void setPreloadNextPosition2() {
        DualLogger.logDebug(logTag, "setPreloadNextPosition() " + this.nextVideoHolder);
        if (this.nextVideoHolder.video == null) {
            this.positionHintHelper.removeListener(this.cacheNextListener);
        } else if (this.videoPlayer != null && this.videoPlayer.isInPlaybackState4() && this.videoHolder.video != null) {
            this.positionHintHelper.removeListener(this.cacheNextListener);
            int duration = getDuration() - 30000;
            if (this.videoHolder.video.getEndTime() > 0) {
                duration = getVideo().getEndTime() - 30000;
            }
            this.positionHintHelper.addHint(duration, 0, this.cacheNextListener);
            this.positionHintHelper.start();
        }
    }

    /**
     * Replaces the end hint with one at the video's end time; a video without a positive end time
     * keeps no end hint.
     */
    private void setStopSelfPosition2() {
        DualLogger.logDebug(logTag, "setStopSelfPosition() " + this.videoHolder);
        this.positionHintHelper.removeListener(this.reachEndListener);
        if (this.videoHolder.video != null && this.videoHolder.video.getEndTime() > 0) {
            this.positionHintHelper.addHint(this.videoHolder.video.getEndTime(), 0, this.reachEndListener);
            this.positionHintHelper.start();
        }
    }

    /**
     * resetAdState runs after stopPlayback because stopPlayback still reads seekVideoMs to set
     * stoppedPosition.
     */
    private void stopAtEnd() {
        stopCache2(this.videoHolder.video);
        notifyPlaybackEnd2();
        stopPlayback(false);
        resetAdState();
    }

    /**
     * Used for both the current and the next video, with the same preloader as every other cache
     * call.
     */
    private void stopCache2(IBasicVideo video) {
        DualLogger.logDebug(logTag, "stopCache(" + video + ")");
        PlayerManager.getInstance().getPreloader3(getPlayerType()).stop(video);
    }

    private String describeState() {
        return " " + logTag + "(mCurrentState=" + this.currentState + ", mTargetState=" + this.targetState + ", mVideoPlayer=" + this.videoPlayer + ", mAdPlayer=" + this.adPlayer + ", mSwitchingFromAd=" + this.switchingFromAd + ", mIsSwitchingToMiddleAd=" + this.switchingToMiddleAd + ", mSkipAd=" + this.skipAd + ", mSwitchingBitStream=" + this.switchingBitStream + ", mSeekVideoMs=" + this.seekVideoMs + ", mDuration=" + this.duration + ", mSurfaceHolder=" + this.surfaceHolder + ", mSurface=" + this.surface + ", mCurrent=" + this.videoHolder + ", mNext=" + this.nextVideoHolder + ")";
    }

    // Notifies the state right away if it is next in the queue, otherwise stores its params for later
    private void handleNotifyPreMovieState(int state, Object... params) {
        // Only states 3, 4 and 5 are handled. A state that is not at the head keeps waiting;
        // parameters sent with it replace those on the queued entry, so the later drain uses the
        // newest value, as when the ad starts before state 3 is released.
        DualLogger.logDebug(logTag, "handleNotifyPreMovieState(" + state + ", " + Arrays.toString(params) + "), notifyqueue = " + this.preMovieStateQueue);
        if (state == 3 || state == 4 || state == 5) {
            PreMovieState head = this.preMovieStateQueue.peek();
            if (head != null && head.getState() == state) {
                this.preMovieStateQueue.poll();
                notifyPreMovieState2(state, params);
            } else if (params != null && params.length != 0) {
                setParamToPreMovieState2(state, params);
            }
        }
    }

    /**
     * Polls every entry into a temporary queue and adds them back, keeping the order while
     * updating params on each entry with this state.
     */
    private void setParamToPreMovieState2(int state, Object... params) {
        DualLogger.logDebug(logTag, "before setParamToPreMovieState(" + state + ", " + Arrays.toString(params) + "), notifyqueue = " + this.preMovieStateQueue);
        Queue<PreMovieState> queue = new LinkedList<>();
        while (!this.preMovieStateQueue.isEmpty()) {
            PreMovieState preMovieState = this.preMovieStateQueue.poll();
            if (preMovieState.getState() == state) {
                preMovieState.setParams(params);
            }
            queue.offer(preMovieState);
        }
        this.preMovieStateQueue.addAll(queue);
        DualLogger.logDebug(logTag, "after setParamToPreMovieState, notifyqueue = " + this.preMovieStateQueue);
    }

    /**
     * State 4 needs params[0] to be a Boolean, which prepareAsync and onAdFirstStarted supply;
     * state 5 clears frontAdExists before notifying.
     */
    private void notifyPreMovieState2(int state, Object... params) {
        DualLogger.logDebug(logTag, "notifyPreMovieState(" + state + ", " + Arrays.toString(params) + ")");
        switch (state) {
            case 3:
                notifyStatePrepared2();
                return;
            case 4:
                notifyStateAdStarted2(((Boolean) params[0]).booleanValue());
                return;
            case 5:
                this.frontAdExists = false;
                notifyStateAdStopped2();
                return;
            default:
                return;
        }
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return this.surfaceHolder;
    }

    /**
     * Clickthrough pingbacks go to the ad player while one exists; every other type, and
     * clickthrough without an ad player, goes to adManager.
     */
    @Override
    public void sendAdPingback(AdItem.AdType adType, int adId, String clickTrackingUrl, IHybridPlayer.AdState adState) {
        DualLogger.logDebug(logTag, "sendPicRelatedAdPingback(" + adType + "," + adId + "," + clickTrackingUrl + "," + adState + "),mPicAdObserver=" + this.picAdObserver);
        if (this.adPlayer == null || adType != AdItem.AdType.CLICKTHROUGH) {
            if (this.adManager != null) {
                this.adManager.sendPicRelatedAdPingback2(adType, adId, clickTrackingUrl, adState);
            }
        } else {
            this.adPlayer.sendPicRelatedAdPingback4(adType, adId, clickTrackingUrl, adState);
        }
    }

    @Override
    public String getName() {
        return logTag;
    }

    /**
     * Only key 101 has a value, the string "system"; every other key returns null.
     */
    @Override
    public Object getPlayerProperty(int key) {
        Object result = null;
        switch (key) {
            case 101:
                result = "system";
                break;
            default:
                break;
        }
        DualLogger.logDebug(logTag, "getPlayerProperties(" + key + "), return prop :" + result);
        return result;
    }

    /**
     * Ignored when no ad player exists.
     */
    @Override
    public void skipAd(AdItem.AdType adType, int adId) {
        DualLogger.logDebug(logTag, "skipAd(adType:" + adType + ",adId:" + adId + ")");
        if (this.adPlayer != null) {
            this.adPlayer.skipTrueViewAd2(adType, adId);
        }
    }

    /**
     * Overlay and pause ad fetches go to adManager with getCurrentPosition, which may be
     * seekVideoMs rather than the player position.
     */
    @Override
    public void fetchCommonOverlayAd(int startTime, int sequenceId) {
        DualLogger.logDebug(logTag, "fetchCommonOverlayAd(startTime:" + startTime + ",sequenceId:" + sequenceId + ")");
        if (this.adManager != null) {
            this.adManager.fetchCommonOverlayAd2(startTime, sequenceId, getCurrentPosition());
        }
    }

    @Override
    public void fetchCornerAd(int startTime, int sequenceId) {
        DualLogger.logDebug(logTag, "fetchCornerAd(startTime:" + startTime + ",sequenceId:" + sequenceId + ")");
        if (this.adManager != null) {
            this.adManager.fetchCornerAd2(startTime, sequenceId, getCurrentPosition());
        }
    }

    @Override
    public void fetchPauseAd() {
        DualLogger.logDebug(logTag, "fetchPauseAd()");
        if (this.adManager != null) {
            this.adManager.fetchPauseAd3(getCurrentPosition());
        }
    }

    /**
     * Fetches a middle ad on a new thread started by onRequestData and posts the result to
     * handler; only a non-empty result replaces middleAdInfo, so an empty answer leaves any
     * earlier ad in place.
     */
    private final class MiddleAdDataFetcher implements Runnable {
        private int sequenceId;
        private int startTime;

        public MiddleAdDataFetcher(int startTime, int sequenceId) {
            this.startTime = startTime;
            this.sequenceId = sequenceId;
        }

        @Override
        public final void run() {
            IBasicVideo video = SystemPlayerAdapter.this.videoHolder.video;
            DualLogger.logDebug(logTag, "MiddleAdDataFetcher.run() video = " + video);
            if (video != null) {
                final AdObserver adObserver = new AdObserver(adFetcher, video,
                        profile.getClientVersion(), profile.getMd5FormatMacAddr(),
                        profile.getPassportDeviceId(), profile.getVrsUuid(), profile.getUid());
                int currentPosition = SystemPlayerAdapter.this.getCurrentPosition();
                final AdInfo adInfo2 = adObserver.getMiddleAd2(startTime, sequenceId, currentPosition);
                DualLogger.logDebug(logTag, "MiddleAdDataFetcher.run(): middle ad info=" + adInfo2);
                // As with the front ad, a result arriving after stopPlayback(true) set the target
                // to 1 is dropped.
                if (video != null && targetState.get() != 1) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DualLogger.logDebug(logTag, "onMiddleAdDataFetched, adInfo = " + adInfo2 + ", adObserver = " + adObserver);
                            if (adInfo2 != null && adInfo2.size2() > 0) {
                                middleAdInfo = adInfo2;
                                middleAdObserver = adObserver;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Entry in preMovieStateQueue: a state number and the parameters its notification needs.
     */
    private final class PreMovieState {
        private Object[] params;
        private int state;

        public PreMovieState(int state) {
            this.state = state;
        }

        /**
         * prepareAsync calls new PreMovieState(false): a lone boolean cannot match the int
         * constructor, so this varargs one builds state 4 with params [false].
         */
        public PreMovieState(Object... params) {
            this.state = 4;
            this.params = params;
        }

        public final void setParams(Object... params) {
            this.params = params;
        }

        public final int getState() {
            return this.state;
        }

        public final Object[] getParams() {
            return this.params;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PreMovieState@").append(Integer.toHexString(hashCode())).append("{");
            sb.append("state=").append(this.state);
            sb.append(", params=").append(Arrays.toString(this.params));
            return sb.append("}").toString();
        }
    }

    /**
     * Handles message 1, sent either straight from prepareAsync with a success code or by
     * PrepareCallbackRunnable with the preprocess result.
     */
    private final class PlayerHandler extends Handler {
        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            DualLogger.logDebug(logTag, "handleMessage(" + msg + ")" + describeState());
            switch (msg.what) {
                case 1: {
                    JobError error = (JobError) msg.obj;
                    // A failed preprocess becomes an AuthError, or a LiveError for live videos,
                    // unless the target is already 0, 9 or 1, in which case it is dropped.
                    if (!"psc_success".equals(error.getCode())) {
                        int targetState = SystemPlayerAdapter.this.targetState.get();
                        if (targetState != 0 && targetState != 9 && targetState != 1) {
                            SystemPlayerAdapter.this.targetState.set(0);
                            endStopPerfStep();
                            if (videoHolder.video == null || !videoHolder.video.isLive()) {
                                notifyStateError2(videoHolder.video, new AuthError(error));
                            } else {
                                notifyStateError2(videoHolder.video, new LiveError(error));
                            }
                            stopPlayback(true);
                        }
                        return;
                    }
                    int targetState = SystemPlayerAdapter.this.targetState.get();
                    DualLogger.logDebug(logTag, "handleMessage() MSG_PREPARE_READY targetState=" + targetState);
                    // Only targets 3, 6 and 7 continue; any other target means a stop or error
                    // came in meanwhile.
                    if (targetState == 3 || targetState == 6 || targetState == 7) {
                        if (videoHolder.video != null) {
                            // Debug settings from PlayerDebugUtils can report player errors here
                            // instead of starting playback.
                            if (OfflineManager.getInstance().isOfflineDataValid(videoHolder.video)
                                    && PlayerDebugUtils.getInstance().isOfflinePlayError()) {
                                //表示播放器加载成功，但是播放错误，此处产生播放错误
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoPlayerListener != null) {
                                            videoPlayerListener.onError3(videoPlayer, new SystemPlayerError(123, 456, "http://local.fake.url/offlined_data.m3u8"));
                                        }
                                    }
                                });
                                return;
                            }
                            final int systemErrorCode = PlayerDebugUtils.getInstance().getSystemPlayerErrorCode();
                            if (systemErrorCode != 0) {
                                //表示播放器加载失败
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoPlayerListener != null) {
                                            videoPlayerListener.onError3(videoPlayer, new SystemPlayerError(systemErrorCode, 5678, "http://online.fake.url/online_data.m3u8"));
                                        }
                                    }
                                });
                                return;
                            }
                            // While the PlayerManager counter is positive, each ready message
                            // reports one error and lowers the counter by one; with 2, the first
                            // two attempts fail and the third proceeds.
                            int retry = PlayerManager.getInstance().getErrorTimesBeforeStart();
                            if (retry > 0) {
                                SystemPlayerAdapter.this.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoPlayerListener != null) {
                                            videoPlayerListener.onError3(videoPlayer, new SystemPlayerError(1, 5678, "http://online.fake.url/online_data.m3u8"));
                                        }
                                    }
                                });
                                PlayerManager.getInstance().setErrorTimesBeforeStart(retry - 1);
                                return;
                            }
                        }
                        // Preview info is reported before any ad or video starts.
                        if (videoHolder.video != null) {
                            notifyPreviewInfoReady(videoHolder.video.isPreview(), videoHolder.video.getPreviewTime());
                        }
                        boolean isNullVideo = videoHolder.video == null;
                        // The front ad is fetched once: hasFetchedFrontAd is set by the fetch
                        // result, so the message 1 that follows an ad goes straight to DRM or URL
                        // playback.
                        boolean shouldFetchAd = !(isNullVideo || hasFetchedFrontAd || skipAd);
                        QosLogUtils.d(logTag, "shouldFetchAd: return " + shouldFetchAd + ", isNullVideo=" + isNullVideo + ", mSkipAd=" + skipAd + ", mHasFetchedFrontAd=" + hasFetchedFrontAd);
                        if (shouldFetchAd) {
                            new Thread(adDataFetcher).start();
                        } else if (videoHolder.video.getDRMType() == 101 && !StringUtils.isEmpty(videoHolder.video.getUrl())) {
                            DualLogger.logDebug(logTag, "startDRM from handleMessage MSG_PREPARE_READY!");
                            if (!PlayerManager.getInstance().isPluginInstalled()) {
                                notifyError(new IntertrustError(-999999, "plugin load failed"));
                            } else if (!DrmManager.getInstance().isRuntimeInitialized()) {
                                notifyError(DrmManager.getInstance().getLastError());
                            } else {
                                new Thread(drmUrlFetcher).start();
                            }
                        } else {
                            // Otherwise a cached URL is preferred over the video's own URL.
                            String cacheUrl = getCachedVideoUrl();
                            if (TextUtils.isEmpty(cacheUrl)) {
                                startVideoPlayer2(videoHolder.video.getUrl());
                            } else {
                                startVideoPlayer2(cacheUrl);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Preprocesses the current video on a worker thread and posts message 1 with the outcome
     * unless cancelled.
     */
    private final class PrepareCallbackRunnable implements Runnable {
        private boolean cancelled;

        private PrepareCallbackRunnable() {
        }

        @Override
        public final void run() {
            DualLogger.logDebug(logTag, "PrepareCallbackRunnable: run()" + describeState());
            // Checked once before the slow preprocessing and again right before posting.
            synchronized (this) {
                if (this.cancelled) {
                    DualLogger.logWarn(logTag, "PrepareCallbackRunnable: have been cancelled.");
                    return;
                }
            }
            if (videoHolder.video != null) {
                // A PreprocessTask is started and, separately, the inherited preprocessCallback
                // runs on this thread; its JobError becomes the message payload.
                PreprocessTask preprocessTask = new PreprocessTask(context, preprocessListener, (IVideo) videoHolder.video, 1, playerLibProfile);
                preprocessTask.start4();
                notifyPreprocessBegin2(videoHolder.video);
                QosLogUtils.d(logTag, "PreprocessBegin()");
                JobError preprocessError = preprocessCallback.preprocess(SystemPlayerAdapter.this, videoHolder.video);
                notifyPreprocessEnd2(videoHolder.video, preprocessError);
                QosLogUtils.d(logTag, "PreprocessEnd()");
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "PrepareCallbackRunnable: Check NativePlayer Release. acquireLock");
                }
                // The lock is taken and released at once; its result is only logged.
                boolean isAcquired = PlayerManager.getInstance().acquireLock2();
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "PrepareCallbackRunnable: Check NativePlayer Released. isAcquired=" + isAcquired);
                }
                PlayerManager.getInstance().releaseLock2();
                // After a successful preprocess with no cached URL, an AndroidPreloader starts
                // caching from the start position.
                if (TextUtils.isEmpty(getCachedVideoUrl()) && "psc_success".equals(preprocessError.getCode())) {
                    IPreloader preloader = PlayerManager.getInstance().getPreloader3(getPlayerType());
                    if (preloader instanceof AndroidPreloader) {
                        ((AndroidPreloader) preloader).startCache2(videoHolder.video, getStartPosition());
                    }
                }
                // Sending inside the same monitor as cancel2 means a cancel either comes first, so
                // nothing is sent, or comes after, when its removeMessages(1) drops the message.
                synchronized (this) {
                    if (this.cancelled) {
                        QosLogUtils.w(logTag, "PrepareCallbackRunnable: Don't send MSG_PREPARE_READY for cancelled!");
                        return;
                    }
                    handler.obtainMessage(1, preprocessError).sendToTarget();
                }
            }
        }

        /**
         * Besides setting the flag, removes every queued message 1, including one sent directly by
         * prepareAsync.
         */
        public final synchronized void cancel2() {
            QosLogUtils.d(logTag, "PrepareCallbackRunnable: cancel() mCancelled=" + this.cancelled);
            this.cancelled = true;
            SystemPlayerAdapter.this.handler.removeMessages(1);
        }
    }
}
