/*
 * Wraps an inner IHybridPlayer obtained from PlayerManager and exposes it through the
 * AbsHybridPlayer interface, replacing the inner player whenever the current video, a bit stream
 * change or a retry maps to a different player type. syncPlayer2 is the hub: it picks the player
 * and, when that player changes, attaches its listeners, the surface, the video and the settings
 * held in inherited fields such as skipAd and skipHeadAndTail, then decides whether the next video
 * can be queued inside it. Inner callbacks come back through the anonymous listeners, which update
 * the shared flags started, buffering, switchingPlayer and switchingBitStream and forward events
 * through the base class notify methods. While the retry controller reports a retry, most state
 * callbacks are held back, the player is rebuilt and restarted on the main thread from the last
 * queried position, and the retry ends on the next start or on an error that is not retried.
 */
package com.velreren.video.player.lib2.player;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IVideoOverlay;
import com.velreren.sdk.player.VideoRatio;
import com.velreren.sdk.player.VideoSurfaceView;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.sdk.utils.Utils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.error.DataError;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;

public class MoviePlayer extends AbsHybridPlayer {
    /**
     * The identity hash in hex tells apart the logs of several instances; getName returns this
     * same string.
     */
    final String logTag4 = "Player/Player/MoviePlayer@" + Integer.toHexString(hashCode());
    /**
     * The inner player currently in use, replaced only by syncPlayer2; it stays null until the
     * first prepareAsync, switchBitStream or retry.
     */
    IHybridPlayer player;
    private IVideoOverlay videoOverlay;
    private VideoSurfaceView videoSurfaceView;
    private Surface surface2;
    /**
     * True when the inner player already holds the next video, or there is none; false when the
     * next video needs a different player type, so the completed and stopped handlers must start
     * it by hand.
     */
    private boolean nextVideoFilled = true;
    /**
     * A seek requested before any inner player existed; -1 means none, and syncPlayer2 applies and
     * clears it.
     */
    private int seekWhenInited = -1;
    private VideoRatio videoRatio;
    /**
     * Bit stream lists keyed by a number; the native info listener stores its list under key 2.
     */
    private HashMap<Integer, List<BitStream>> bitStreamMap = new HashMap<Integer, List<BitStream>>();
    /**
     * Set while switching to another player type for a different bit stream.
     */
    private boolean switchingPlayer;
    /**
     * Set when the inner player reports a start, or an ad start with a play item for an IVideo;
     * cleared on completion, on stopping and on an error that is not retried, and passed to the
     * retry controller.
     */
    boolean started;
    /**
     * Player type last chosen by syncPlayer2; onStopped only takes the bit stream switching flag
     * from a callback player of this type.
     */
    int playerType;
    /**
     * Set by stop and cleared by prepareAsync, so a user stop is still reported while a retry is
     * running.
     */
    private boolean userStop;
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Passed to every PlayerManager.getPlayerType call; the retry runnable sets it to the
     * controller's suggested type, which can make syncPlayer2 pick a different player.
     */
    int retryState = 0;
    RetryController retryController;
    /**
     * Main looper handler used both for the delayed retry and for the surface workaround.
     */
    private Handler mainHandler2 = new Handler(Looper.getMainLooper());
    
    /**
     * Keeps the inner player bound to the overlay's SurfaceHolder as the surface is created,
     * resized and destroyed.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        
        @Override
        public final void surfaceCreated(SurfaceHolder holder) {
            QosLogUtils.d(logTag4, "surfaceCreated[" + holder + "]");
            // The field is set to true on creation and to false in surfaceDestroyed below, so the
            // auto-play-next checks in onCompleted and onStopped need it to be true.
            surfaceDestroyed = true;
            if (player == null) return;
            player.setDisplay(holder);
        }
        
        @Override
        public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            QosLogUtils.d(logTag4, "surfaceChanged[" + holder + "](" + width + ", " + height + ") mSurfaceWidth="
                    + surfaceWidth + ", mSurfaceHeight=" + surfaceHeight);
            
            // The stored size is what updateDisplayRect passes to the inner player as the display
            // width and height.
            surfaceWidth = width;
            surfaceHeight = height;
            updateDisplayRect();
        }
        
        @Override
        public final void surfaceDestroyed(SurfaceHolder holder) {
            QosLogUtils.d(logTag4, "surfaceDestroyed[" + holder + "]");
            surfaceDestroyed = false;
            if (player == null) return;
            SurfaceHolder h = player.getSurfaceHolder();
            // Only detaches when the player holds no holder or this very holder, so a player
            // drawing into some other holder keeps it.
            if (h == null || h == holder) {
                player.setDisplay(null);
            }
        }
    };
    
    /**
     * Lets the inner player drive the overlay's SurfaceView size, either back to layout size or to
     * a fixed video size.
     */
    private IHybridPlayer.OnSurfaceSizeChangedListener surfaceSizeListener = new IHybridPlayer.OnSurfaceSizeChangedListener() {
        
        @Override
        public final void onSetSizeFromLayout() {
            if (videoSurfaceView != null) {
                videoSurfaceView.getHolder().setSizeFromLayout();
                // -1, -1 passes no explicit video size to the view, matching the return to layout
                // sizing.
                videoSurfaceView.setVideoSize(-1, -1);
            }
        }
        
        @Override
        public final void onSetFixedSize(int width, int height) {
            QosLogUtils.d(logTag4, "onSetFixedSize(w/h:" + width + ", " + height + ")");
            DualLogger.logDebug(logTag4, "setFixedSize(w/h:" + width + ", " + height + ")");
            
            if (videoSurfaceView != null) {
                IHybridProfile profile = PlayerManager.getInstance().getHybridProfile();
                // Without a hybrid profile the type is 0, which takes the default branch.
                int fixSizeType = (profile != null) ? profile.getFixedSizeTypeForSurfaceHolder() : 0;
                DualLogger.logDebug(logTag4, "setFixedSize: fixSizeType = " + fixSizeType);
                
                // Type 100 defers the fixed size until after the view measures; 101 and every
                // other value set it on the holder at once, so both of those branches do the same
                // thing.
                switch (fixSizeType) {
                    case 100:
                        videoSurfaceView.setFixedSizeAfterMeasure(width, height);
                        break;
                        
                    case 101:
                        videoSurfaceView.getHolder().setFixedSize(width, height);
                        break;
                        
                    default:
                        videoSurfaceView.getHolder().setFixedSize(width, height);
                        break;
                }
            }
            
            // The video size is passed on to the view whatever branch ran above, as long as the
            // view exists.
            if (videoSurfaceView != null) {
                videoSurfaceView.setVideoSize(width, height);
            }
        }
        
        @Override
        public final void onResetSurface() {
            QosLogUtils.d(logTag4, "onResetSurface()");
            resetSurface2();
        }
    };
    
    /**
     * Hides and shows the SurfaceView and then wakes any thread blocked in resetSurface2; run is
     * synchronized on this runnable, which is the monitor that thread waits on.
     */
    private Runnable surfaceWorkaround = new Runnable() {
        
        @Override
        public final synchronized void run() {
            DualLogger.logDebug(logTag4, "mSurfaceWorkaroundRunnable()");
            if (videoSurfaceView != null) {
                DualLogger.logDebug(logTag4, "mSurfaceWorkaroundRunnable: setVisibility(8)");
                videoSurfaceView.setVisibility(View.GONE);
                
                DualLogger.logDebug(logTag4, "mSurfaceWorkaroundRunnable: setVisibility(0)");
                videoSurfaceView.setVisibility(View.VISIBLE);
            }
            
            // Must run while holding this runnable's monitor, which the synchronized method
            // guarantees; it releases the waiter in resetSurface2.
            notifyAll();
        }
    };
    
    /**
     * Receives results of the PostprocessCallback jobs that the state listener starts when an ad
     * or the main content starts.
     */
    private IHybridPlayer.OnPostprocessListener postprocessListener = new IHybridPlayer.OnPostprocessListener() {
        
        @Override
        public final void onSuccess(int type, IBasicVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag4, "mPostprocesslistener onSuccess type=" + type);
            }
            // Type 2 results carry the bit stream capability of an IVideo, which is forwarded as
            // the bit stream list and the current stream.
            if (type == 2) {
                IVideo biterate = video instanceof IVideo ? (IVideo)video : null;
                if(biterate != null && biterate.getBitStreamCapability() != null) {
                    notifyBitStreamInfo(biterate.getBitStreamCapability().getBitStreams(), biterate.getCurrentBitStream());
                }
            }
        }
        
        @Override
        public final void onException(final int type, final IBasicVideo video, final JobError error) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag4, "onException type=" + type);
            }
            
            if (type == 1) {
                IVideo v = (video instanceof IVideo) ? (IVideo) video : null;
                
                QosLogUtils.d(logTag4, "mPostprocesslistener.onException(" + QosLogUtils.convertToString(v)
                        + ", " + error + ")" + describeState());
                
                // Skipped when the target state is 0, or is 1 or 9 as left by stop and release, so
                // a failed job after a stop is not reported; setting it to 0 also keeps a second
                // failure from reporting again.
                final int state = targetState.get();
                if (state != 0 && state != 9 && state != 1) {
                    targetState.set(0);
                    notifyStateError2(v, new DataError(error));
                    // Stops without reset, so the current and next video holders stay as they are
                    // after the error.
                    stopInternal(false);
                }
            }
        }
    };

    /**
     * Translates inner player state changes into the notify calls; while retrying, most of them
     * are only forwarded when currentState already has a particular value, so the restart of the
     * rebuilt player does not replay states the listeners have already seen.
     */
    private final IHybridPlayer.OnStateChangedListener stateListener = new IHybridPlayer.OnStateChangedListener() {

        @Override
        public final void onPreparing(IHybridPlayer p) {
            DualLogger.logDebug(logTag4, "onPreparing: mCurrentState=" + currentState.get() + ", isRetrying="
                    + isRetrying());
            // Clears the position kept from the last stop now that a new preparation begins.
            stoppedPosition = -1;
            // Forwarded when not retrying, or when retrying and currentState is still 1.
            if (!isRetrying() || currentState.get() == 1) {
                notifyStatePreparing2();
            }
        }

        @Override
        public final void onPrepared(IHybridPlayer player) {
            DualLogger.logDebug(logTag4, "onPrepared: mCurrentState=" + currentState.get() + ", isRetrying="
                    + isRetrying());
            // During a retry, forwarded only when currentState is 2.
            if (!isRetrying() || currentState.get() == 2) {
                notifyStatePrepared2();
            }
        }

        @Override
        public final void onAdStart(IHybridPlayer player, boolean hasPlayItem) {
            DualLogger.logDebug(logTag4, "onAdStart: mCurrentState=" + currentState.get() + ", isRetrying="
                    + isRetrying());
            int state = currentState.get();

            // An ad start with a play item ends the retry successfully; the event itself is still
            // forwarded only when currentState is 3.
            if (isRetrying()) {
                if (hasPlayItem) {
                    handleRetryFinished(true);
                }

                if (state != 3) {
                    return;
                }
            }

            notifyStateAdStarted2(hasPlayItem);

            // Starts postprocess job 4 for the current video asynchronously; results arrive in
            // postprocessListener.
            if (videoHolder.video instanceof IVideo) {
                IHybridPlayer.PostprocessCallback cb = PlayerManager.getInstance().getPostprocessCallback(4);
                if (cb != null) {
                    cb.processAsync(null, videoHolder.video, postprocessListener);
                }
            }
            // Marks playback as started so a later error is retried with that knowledge.
            if (hasPlayItem && videoHolder.video instanceof IVideo) {
                started = true;
            }
        }

        @Override
        public final void onAdEnd(IHybridPlayer player) {
            DualLogger.logDebug(logTag4, "onAdEnd: mCurrentState=" + currentState.get() + ", isRetrying="
                    + isRetrying());
            if (!isRetrying() || currentState.get() == 4) {
                notifyStateAdStopped2();
            }
        }

        @Override
        public final void onStarted(IHybridPlayer player, boolean hasPlayItem) {
            DualLogger.logDebug(logTag4, "onStarted(" + player + ",isFirstStart:" + hasPlayItem + ")" + canPostToMainThread());
            DualLogger.logDebug(logTag4, "onStarted: mCurrentState=" + currentState.get() + ", isRetrying="
                    + isRetrying() + ", mStarted=" + started);

            // Set before the retry check so even a suppressed start counts as started.
            started = true;
            if (isRetrying()) {
                handleRetryFinished(true);

                int state = currentState.get();
                // After a retry the start is only forwarded when currentState is 5 or 7; other
                // states return without touching switchingPlayer.
                if (state != 5 && state != 7) {
                    return;
                }
            }

            notifyStateStarted2(hasPlayItem);
            // A start ends a player switch made by switchBitStream, which re-enables auto-play of
            // the next video.
            switchingPlayer = false;
            if (hasPlayItem && videoHolder.video instanceof IVideo) {
                IHybridPlayer.PostprocessCallback cb = PlayerManager.getInstance().getPostprocessCallback(6);
                if (cb != null) {
                    cb.processAsync(null, videoHolder.video, postprocessListener);
                }
            }
        }

        @Override
        public final void onPaused(IHybridPlayer player) {
            notifyStatePaused2();
        }

        @Override
        public final void onCompleted(IHybridPlayer player) {
            // Taken from the callback's player before any next video is started below.
            stoppedPosition = player.getStoppedPosition();
            if (!isRetrying()) {
                notifyStateCompleted2();
                DualLogger.logDebug(logTag4, "continuePlayNext()" + canPostToMainThread());
                
                int target = targetState.get();
                // Auto-play of the next video by hand happens only when the inner player could not
                // queue it (nextVideoFilled false), no stop, release or reset target is set, no
                // player or bit stream switch is underway, and the source type allows it.
                if (target != 9
                        && target != 1
                        && target != 0
                        && surfaceDestroyed 	// if my surface is destroyed and based on the old player is completed,
                        						// don't play it next.
                        && !switchingPlayer
                        && !switchingBitStream
                        && !nextVideoFilled 
                        && nextVideoHolder.video != null
                        && playerLibProfile.isAutoPlayNext(videoHolder.video.getProvider().getSourceType())) {
                    // Promotes the next video, then stops without reset so the holders survive;
                    // prepareAsync then runs syncPlayer2, which picks the player type the new
                    // video needs.
                    videoHolder.setFrom(nextVideoHolder);
                    nextVideoHolder.clear();
                    stopInternal(false);
                    notifyPlayNext2(videoHolder.video);
                    prepareAsync();
                    start();
                }
                DualLogger.logDebug(logTag4, "continuePlayNext() targetState=" + target);
                // Completion always clears started, whether or not the next video was started.
                started = false;
            }
        }

        @Override
        public final void onStopping(IHybridPlayer player) {
            // Reads from the current inner player, not the callback argument, which may differ
            // after a player switch.
            stoppedPosition = MoviePlayer.this.player.getStoppedPosition();
            DualLogger.logDebug(logTag4, "onStopping: mIsUserStop=" + userStop + ", isRetrying=" + isRetrying());
            
            // A user stop is forwarded even during a retry; a stop caused by the retry itself is
            // hidden.
            if (!isRetrying() || userStop) {
                notifyStateStopping2();
                started = false;
            }
        }

        @Override
        public final void onStopped(IHybridPlayer p) {
            DualLogger.logDebug(logTag4, "onStopped: mIsUserStop=" + userStop + ", isRetrying=" + isRetrying());
            if (!isRetrying() || userStop) {
                // Only the callback player of the current type may update switchingBitStream, so a
                // stop from a replaced player cannot clear or set it.
                if (p != null && playerType == p.getPlayerType()) {
                    switchingBitStream = p.isSwitchingBitStream();
                }
                notifyStateStopped2();
                DualLogger.logDebug(logTag4, "continuePlayNext()" + canPostToMainThread());
                
                int target = targetState.get();
                // Same auto-play-next conditions as in onCompleted, including the new bit stream
                // switching flag read above.
                if (target != 9
                        && target != 1
                        && target != 0
                        && surfaceDestroyed 	// if my surface is destroyed and based on the old player is stopped,
                        						// don't play it next.
                        && !switchingPlayer
                        && !switchingBitStream
                        && !nextVideoFilled 
                        && nextVideoHolder.video != null
                        && playerLibProfile.isAutoPlayNext(videoHolder.video.getProvider().getSourceType())) {
                    videoHolder.setFrom(nextVideoHolder);
                    nextVideoHolder.clear();
                    stopInternal(false);
                    notifyPlayNext2(videoHolder.video);
                    prepareAsync();
                    start();
                }
                DualLogger.logDebug(logTag4, "continuePlayNext() targetState=" + target);
            }
        }

        @Override
        public final boolean onError(IHybridPlayer player, final IBasicVideo video,final IPlayerError error) {
            DualLogger.logDebug(logTag4, "onError: mCurrentState=" + currentState.get() + ", isRetrying="
                    + isRetrying());
            // Stays false when the error is retried, so the caller is told it was not handled.
            boolean handled = false;
            if (!isRetrying()) {
                // The first error of a series opens a retry with the started flag and property 101
                // of the player; later errors join the running retry.
                retryController.startRetry(started, getPlayerPropertyString());
            }
            // Retried errors are recorded, the player is flagged and a buffering notice is shown;
            // the restart is posted to the main thread with zero delay.
            if (retryController.shouldRetry(error)) {
                retryController.addError(error);
                if (MoviePlayer.this.player != null) {
                    MoviePlayer.this.player.setIsRetrying(true);
                }
                retryController.onRetry();
                notifyBufferStart2();
                RetryController.prepareRetry();
                // lastPosition2 holds the value from the last getCurrentPosition call, so the
                // restart resumes there; if it was never queried it is 0 and no seek happens.
                final int playPosition = lastPosition2;
                mainHandler2.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        DualLogger.logDebug(logTag4, new StringBuilder("onRetryPlaying(")
                                .append(video != null ? video.toStringBrief() : "NULL").append(", ")
                                .append(playPosition).append(")").toString());
                        // The suggested type feeds syncPlayer2 through retryState, so the retry
                        // may run on a different player than the one that failed.
                        retryState = retryController.getSuggestedPlayerType(started, playerType);
                        // After syncPlayer2 the video and next video are set again explicitly,
                        // because a reused player is not rewired by it.
                        syncPlayer2();
                        MoviePlayer.this.player.setVideo(videoHolder.video);
                        MoviePlayer.this.player.setNextVideo(nextVideoHolder.video);
                        MoviePlayer.this.player.prepareAsync();
                        MoviePlayer.this.player.start();
                        if (playPosition > 0) {
                            MoviePlayer.this.player.seekTo(playPosition);
                        }
                    }
                }, 0L);
            } else {
                // An error that is not retried ends a running retry as failed before the error is
                // reported.
                if (isRetrying()) {
                    retryController.addError(error);
                    handleRetryFinished(false);
                }
                started = false;
                handled = notifyStateError2(video, error);
            }
            
            return handled;
        }

        @Override
        public final void onMiddleAdEnd(IHybridPlayer player) {
            notifyStateMiddleAdEnd2();
        }

        @Override
        public final void onMiddleAdStart(IHybridPlayer player) {
            notifyStateMiddleAdStarted2();
        }
    };

    private final IHybridPlayer.OnSeekChangedListener seekListener = new IHybridPlayer.OnSeekChangedListener() {

        @Override
        public final void onSeekStart(IHybridPlayer player, int position) {
            notifySeekStart2(position);
        }

        @Override
        public final void onSeekEnd(IHybridPlayer player, int position) {
            notifySeekEnd2(position);
        }
    };

    /**
     * Tracks the inner player's own buffering so handleRetryFinished only ends the buffering
     * notice started by the retry when the inner player is not buffering.
     */
    private boolean buffering;
    private final IHybridPlayer.OnBufferChangedListener bufferListener = new IHybridPlayer.OnBufferChangedListener() {

        @Override
        public final void onBufferStart(IHybridPlayer player) {
            buffering = true;
            notifyBufferStart2();
        }

        @Override
        public final void onBufferEnd(IHybridPlayer player) {
            buffering = false;
            notifyBufferEnd2();
        }
    };

    private final IHybridPlayer.OnBitStreamChangedListener bitStreamListener = new IHybridPlayer.OnBitStreamChangedListener() {

        @Override
        public final void OnBitStreamChanging(IHybridPlayer player, int oldDefinition, int newDefinition) {
            notifyBitStreamChanging2(oldDefinition, newDefinition);
        }

        @Override
        public final void OnBitStreamChanged(IHybridPlayer player, int definition) {
            notifyBitStreamChanged2(definition);
        }
    };

    private final IHybridPlayer.OnInfoListener infoListener = new IHybridPlayer.OnInfoListener() {

        @Override
        public final boolean onInfo(IHybridPlayer player, int infoCode, int model) {
            return notifyInfo2(infoCode, model);
        }
    };

    private final IHybridPlayer.OnAdInfoListener adInfoListener = new IHybridPlayer.OnAdInfoListener() {

        @Override
        public final void onAdInfo(IHybridPlayer player, int infoCode, Object model) {
            notifyAdInfo2(infoCode, model);
        }
    };

    private final IHybridPlayer.OnVipStateChangedListener vipStateListener = new IHybridPlayer.OnVipStateChangedListener() {

        @Override
        public final void onVipStateChanged(VipState vipState) {
            notifyVipStateChanged2(vipState);
        }
    };

    private final IHybridPlayer.OnCacheUpdateListener cacheUpdateListener = new IHybridPlayer.OnCacheUpdateListener() {

        @Override
        public final void onCacheUpdate(IHybridPlayer player, int percent) {
            notifyCacheUpdate2(percent);
        }
    };

    private final IHybridPlayer.OnVideoSizeChangedListener videoSizeListener = new IHybridPlayer.OnVideoSizeChangedListener() {

        @Override
        public final void onVideoSizeChanged(IHybridPlayer player, int widthDps, int heightDps) {
            notifyVideoSizeChanged2(widthDps, heightDps);
        }
    };

    private final IHybridPlayer.OnSubtitleUpdateListener subtitleListener = new IHybridPlayer.OnSubtitleUpdateListener() {

        @Override
        public final void onSubtitleUpdate(IHybridPlayer player, String text) {
            notifySubtitleUpdate2(text);
        }
    };

    /**
     * Fired when the inner player moved on to the queued next video by itself, the filled case;
     * this mirrors the move in the holders.
     */
    private final IHybridPlayer.OnPlayNextListener playNextListener = new IHybridPlayer.OnPlayNextListener() {

        @Override
        public final void onPlayNext(IHybridPlayer player, IBasicVideo video) {
            // Only logs a mismatch; the holders are shifted anyway.
            if (nextVideoHolder.video != video) {
                DualLogger.logWarn(logTag4, "Why video not equal??? my next=" + nextVideoHolder.video
                        + ", inner next=" + video);
            }

            videoHolder.setFrom(nextVideoHolder);
            nextVideoHolder.clear();
            notifyPlayNext2(video);
        }
    };
    
    private IHybridPlayer.OnPreprocessListener preprocessListener = new IHybridPlayer.OnPreprocessListener() {
        
                @Override
                public void onPreprocessBegin(IHybridPlayer player, IBasicVideo videoInfo) {
                    notifyPreprocessBegin2(videoInfo);
                }
        
                @Override
                public void onPreprocessEnd(IHybridPlayer player, IBasicVideo videoInfo, JobError error) {
                    notifyPreprocessEnd2(videoInfo, error);
                }
            };
    
    /**
     * Held back during a retry unless currentState is 2, as onPrepared is.
     */
    private IHybridPlayer.OnStartPrepareMovieListener startPrepareListener = new IHybridPlayer.OnStartPrepareMovieListener() {
        
        @Override
        public void onStartPrepareMovie(IHybridPlayer player) {
            if (!isRetrying() || currentState.get() == 2) {
                notifyStartPrepareMovie2();
            }
        }
    };
    
    private IHybridPlayer.OnVideoStartRenderingListener renderingListener = new IHybridPlayer.OnVideoStartRenderingListener() {
        
        @Override
        public void onVideoStartRendering(IHybridPlayer player) {
            notifyVideoStartRendering2();
        }
    };
    
    private IHybridPlayer.OnNativePlayerInfoReadyListener nativeInfoListener = new IHybridPlayer.OnNativePlayerInfoReadyListener() {
        
        @Override
        public void onBitStreamInfoReady(List<BitStream> definitionList, BitStream currentDefiniton) {
            // The list is cached under key 2 before being forwarded.
            bitStreamMap.put(2, definitionList);
            notifyBitStreamInfo(definitionList, currentDefiniton);
        }
        
        @Override
        public void onHeaderTailerInfoReady(int headerSec, int tailerSec) {
            notifyHeaderTailerInfoReady(headerSec, tailerSec);
        }
        
        @Override
        public void onPreviewInfoReady(boolean isPreview, int previewSec) {
            notifyPreviewInfoReady(isPreview, previewSec);
        }
    };
    
    private IHybridPlayer.OnVideoInfoUpdateListener videoInfoListener = new IHybridPlayer.OnVideoInfoUpdateListener() {
        
        @Override
        public void onVideoInfoUpdated(int type, HashMap<Integer, Object> videoInfo) {
            notifyVideoInfoUpdate2(type, videoInfo);
        }
    };

    /**
     * Binds the surface callback at construction, so surface events reach the inner player once
     * one exists.
     */
    public MoviePlayer(IVideoOverlay videoOverlay, IPlayerLibProfile profile) {
        super(true);
        this.videoOverlay = videoOverlay;
        videoSurfaceView = videoOverlay != null ? videoOverlay.getVideoSurfaceView() : null;
        if (videoSurfaceView != null) {
            videoSurfaceView.getHolder().addCallback(surfaceCallback);
        }

        playerLibProfile = profile;
        skipAd = false;
        // The retry controller comes from PlayerManager and is used by every retry step in this
        // class.
        retryController = PlayerManager.getInstance().getPlayerListener();
        
        // Hands PlayerManager the preparing error configured in PlayerDebugUtils.
        PlayerManager.getInstance().applyBuilder(PlayerDebugUtils.getInstance().getPreparingError());
    }

    /**
     * Sends the SurfaceView's screen position and the stored surface size to the inner player and
     * keeps the position in displayX and displayY.
     */
    private void updateDisplayRect() {
        if (player == null || videoOverlay == null) {
            return;
        }

        final Rect frame;
        if (videoSurfaceView == null) {
            frame = null;
        } else {
            // getLocationOnScreen fills the two-element array with x and y.
            int[] location = new int[2];
            videoSurfaceView.getLocationOnScreen(location);
            frame = new Rect(location[0], location[1], videoSurfaceView.getWidth(), videoSurfaceView.getHeight());
        }
        int[] displayXY = {frame.left, frame.top};
        displayX = displayXY[0];
        displayY = displayXY[1];
        // The size sent is surfaceWidth and surfaceHeight from the holder, not the view's width
        // and height.
        player.setDisplayRect(displayXY, new int[]{surfaceWidth, surfaceHeight});
    }

    @Override
    public void setVideo(IBasicVideo video) {
        QosLogUtils.d(logTag4, "setVideo(" + QosLogUtils.convertToString(video) + ")" + describeState());
        super.setVideo(video);
        if (player != null) {
            player.setVideo(video);
        }
    }

    @Override
    public void setNextVideo(IBasicVideo video) {
        QosLogUtils.d(logTag4, "setNextVideo(" + QosLogUtils.convertToString(video) + ")" + describeState());

        super.setNextVideo(video);
        // The next video is stored first, then offered to the inner player only if it can play it.
        fillNextVideoIfNeeded();
    }

    /**
     * Keeps player.getNextVideo in step with nextVideoHolder and sets nextVideoFilled to say
     * whether the inner player will advance by itself.
     */
    private void fillNextVideoIfNeeded() {
        DualLogger.logDebug(logTag4, "checkNextCanFilled()" + canPostToMainThread());
        // Nothing to do without a player, or when neither side has a next video.
        if (player == null || (nextVideoHolder.video == null && player.getNextVideo() == null)) {
            return;
        }

        // Runs only when the two sides differ, so an unchanged next video is not set again.
        if (nextVideoHolder.video == null || !nextVideoHolder.video.equals(player.getNextVideo())) {
            if (nextVideoHolder.video != null) {                
                int nextPlayerType = PlayerManager.getInstance().getPlayerType(nextVideoHolder.video, retryState);
                // A next video whose type matches the inner player is queued inside it; for
                // example, if it needs another type it is not queued and onCompleted or onStopped
                // starts it.
                if (nextPlayerType == player.getPlayerType()) {
                    nextVideoFilled = true;
                    player.setNextVideo(nextVideoHolder.video);
                } else {
                    nextVideoFilled = false;
                    player.setNextVideo(null);
                }
            } else {
                // No next video: the inner player's queue is cleared and nothing is left for the
                // completion handlers to start.
                nextVideoFilled = true;
                player.setNextVideo(null);
            }
        }
    }

    @Override
    public void setSkipAd(boolean skip) {
        QosLogUtils.d(logTag4, "setSkipAd(" + skip + ")");
        super.setSkipAd(skip);
        if (player != null) {
            player.setSkipAd(skip);
        }
    }

    @Override
    public void setShouldHeartBeat(boolean heartbeat) {
        DualLogger.logDebug(logTag4, "setShouldHeartBeat(" + heartbeat + ")" + canPostToMainThread());
        super.setShouldHeartBeat(heartbeat);
        if (player != null) {
            player.setShouldHeartBeat(heartbeat);
        }
    }

    @Override
    public void setSkipHeadAndTail(boolean skip) {
        QosLogUtils.d(logTag4, "setSkipHeadAndTail(" + skip + ")");
        super.setSkipHeadAndTail(skip);
        if (player != null) {
            player.setSkipHeadAndTail(skip);
        }
    }
    
    @Override
    public void setPreprocessCallback(IHybridPlayer.PreprocessCallback callback) {
        super.setPreprocessCallback(callback);
        
        if (player != null) {
            player.setPreprocessCallback(callback);
        }
    }

    @Override
    public void setAdFetcher(IHybridPlayer.IAdFetcher fetcher) {
        super.setAdFetcher(fetcher);
        if (player != null) {
            player.setAdFetcher(fetcher);
        }
    }

    @Override
    public void setProfile(IHybridProfile profile) {
        super.setProfile(profile);
        if (player != null) {
            player.setProfile(profile);
        }
    }

    /**
     * The display rect is computed by updateDisplayRect from the surface, so calls from outside
     * are only logged.
     */
    @Override
    public void setDisplayRect(int[] displayXY, int[] displayWH) {
        DualLogger.logWarn(logTag4, "Don't need call this function!");
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Reports the inner player's type, else the type the current video would map to, else 0.
     */
    @Override
    public int getPlayerType() {
        int type = 0;
        if (player != null) {
            type = player.getPlayerType();
        } else if (videoHolder.video != null) {
            type = PlayerManager.getInstance().getPlayerType(videoHolder.video, retryState);
        }

        return type;
    }

    @Override
    public void prepareAsync() {
        QosLogUtils.d(logTag4,
                "prepareAsync()" + describeState() + ", mCurrent.video=" 
                + QosLogUtils.convertToString(videoHolder.video));
        // A new preparation is no longer a user stop, so retry suppression applies again.
        userStop = false;
        currentState.set(1);

        long start = GlobalPerformanceTracker.instance().recordRoutineStart("MoviePlayer.syncPlayer");
        // Timed under the routine name used for performance tracking.
        syncPlayer2();
        GlobalPerformanceTracker.instance().recordRoutineEnd("MoviePlayer.syncPlayer", start);

        if (player != null) {
            player.prepareAsync();
        }
        // The target is set after the inner prepareAsync, so callbacks fired during it still see
        // the previous target.
        targetState.set(3);
    }

    @Override
    public void start() {
        QosLogUtils.d(logTag4, "start()" + describeState());
        if (player != null) {
            player.start();
        }
        // Set even when no inner player exists yet.
        targetState.set(6);
    }

    @Override
    public void stop() {
        QosLogUtils.d(logTag4, "stop()" + describeState());
        // Marks the stop as user-initiated before stopping, so onStopping and onStopped forward it
        // even during a retry.
        userStop = true;
        stopInternal(true);
    }

    /**
     * With needReset, clears both video holders, the per-video flags and any pending seek; without
     * it, only the inner player is stopped and the stop position kept.
     */
    private void stopInternal(boolean needReset) {
        DualLogger.logDebug(logTag4, ">> stop(" + needReset + ")");
        if (needReset) {
            videoHolder.clear();
            nextVideoHolder.clear();
            skipAd = false;
            skipHeadAndTail = false;
            nextVideoFilled = false;
            switchingBitStream = false;
            seekWhenInited = -1;
            
            // A target of 0 is left unchanged, so a stop after the error path in onException does
            // not revive it.
            if (targetState.get() != 0) {
                targetState.set(1);
            }
        }

        if (player != null) {
            player.stop();
            // Read right after stop so stoppedPosition reflects where playback ended.
            stoppedPosition = player.getStoppedPosition();
        }
        DualLogger.logDebug(logTag4, "<< stop(" + needReset + ")");
    }

    /**
     * Drops the surface, profile and callbacks, releases the inner player and sets the target to
     * 9, which blocks auto-play of the next video and the onException error path.
     */
    @Override
    public void release() {
        QosLogUtils.d(logTag4, "release()" + describeState());

        adFetcher = null;
        nextVideoFilled = false;
        preprocessCallback = null;
        profile = null;
        displayX = -1;
        displayY = -1;
        skipAd = false;
        skipHeadAndTail = false;
        surfaceHeight = -1;
        surfaceWidth = -1;
        switchingBitStream = false;
        switchingPlayer = false;
        videoOverlay = null;
        surface2 = null;
        if (videoSurfaceView != null) {
            // The surface callback is removed before the view reference is dropped, so no later
            // surface events reach this instance.
            videoSurfaceView.getHolder().removeCallback(surfaceCallback);
        }
        videoSurfaceView = null;
        videoRatio = null;
        
        if (player != null) {
            player.release();
        }
        
        targetState.set(9);
    }

    /**
     * With no player the seek waits in seekWhenInited; for example seekTo(5000) before
     * prepareAsync stores 5000, and the next syncPlayer2 seeks the new player to 5000 and resets
     * it to -1.
     */
    @Override
    public void seekTo(int msec) {
        QosLogUtils.d(logTag4, "seekTo(" + msec + ")" + describeState());
        if (player != null) {
            player.seekTo(msec);
            seekWhenInited = -1;
        } else {
            seekWhenInited = msec;
        }
    }

    /**
     * Switches within the same player when the target type matches; otherwise moves to another
     * player type, carrying over the play position.
     */
    @Override
    public void switchBitStream(int definition, boolean seamless) {
        QosLogUtils.d(logTag4, "switchBitStream(" + currentDefinition + " -> " + definition + ",fromuser=" + seamless + ")"
                        + describeState());
        // Without a current video there is no player type to choose, so the call is ignored.
        if (videoHolder.video == null) {
            DualLogger.logWarn(logTag4, "switchBitSteam(" + definition + ") why mVideo is null?? "
                    + canPostToMainThread());
            return;
        }

        // Requesting the current definition does nothing.
        if (definition != currentDefinition) {
            // lastPosition keeps the previous definition and is passed as the old definition to
            // notifyBitStreamChanging2.
            lastPosition = currentDefinition;
            currentDefinition = definition;
            
            final int playerType = PlayerManager.getInstance().getPlayerType(videoHolder.video, retryState);
            final int oldPlayerType = player != null ? player.getPlayerType() : 0;
            
            DualLogger.logDebug(logTag4, "switchBitStream: mPlayer=" + player + ", targetPlayerType=" + playerType
                    + ", currentPlayerType=" + oldPlayerType);
            // With no player, syncPlayer2 creates one first, so player is set before
            // switchBitStream is called on it.
            if (player == null || oldPlayerType == playerType) {
                syncPlayer2();
                player.switchBitStream(currentDefinition, seamless);
            } else {
                // The position is read from the old player before syncPlayer2 replaces it.
                final int seek = player.getCurrentPosition();
                // Keeps onCompleted and onStopped from auto-playing the next video until the new
                // player reports a start.
                switchingPlayer = true;
                notifyBitStreamChanging2(lastPosition, currentDefinition);
                syncPlayer2();
                
                // Tells the new player it is starting for a bit stream switch; the seek happens
                // before prepareAsync so playback resumes where the old player was.
                player.setIsSwitchingBitStream(true);
                if (seek > 0) {
                    player.seekTo(seek);
                }
                
                player.prepareAsync();
                player.start();
            }
            DualLogger.logDebug(logTag4, "switchBitStream(" + definition + ")" + canPostToMainThread());
        }
    }

    /**
     * Runs the surface workaround and returns only after it has finished on the UI thread.
     */
    private void resetSurface2() {
        DualLogger.logDebug(logTag4, ">> resetSurface()");
        
        // On the UI thread the workaround runs inline; waiting there would block the very thread
        // that has to run it.
        if (ThreadUtils.isUIThread()) {
            surfaceWorkaround.run();
        } else {
            // The monitor is taken before posting, and run is synchronized on the same object, so
            // the notifyAll cannot fire before wait releases the monitor.
            synchronized (surfaceWorkaround) {
                mainHandler2.post(surfaceWorkaround);
                try {
                    // Blocks until run calls notifyAll; an interrupt is logged and the method
                    // returns without waiting further.
                    surfaceWorkaround.wait();
                } catch (InterruptedException exception) {
                    DualLogger.logDebugThrowable(logTag4,
                            "restSurfaceIfNeeded: exception during wait (for surface workaround):", exception);
                }
            }
        }
        
        DualLogger.logDebug(logTag4, "<< resetSurface()");
    }

    /**
     * Picks the player for the current video and, if it changed, wires listeners, surface and settings to it.
     */
    final void syncPlayer2() {
        DualLogger.logDebug(logTag4, "syncPlayer()" + canPostToMainThread());
        // The previous player and its position are captured before the lookup may replace them.
        final IHybridPlayer lastPlayer = player;
        final int pos = player != null ? player.getCurrentPosition() : -1;
        // The type depends on both the current video and retryState.
        playerType = PlayerManager.getInstance().getPlayerType(videoHolder.video, retryState);

        // PlayerManager may hand back the same instance as before; only a different instance is
        // rewired below.
        player = PlayerManager.getInstance().getPlayer3(playerType);
        DualLogger.logDebug(logTag4, "syncPlayer() new player=" + player);
        
        // Applies a seek requested before any player existed, then clears it.
        if (seekWhenInited >= 0) {
            player.seekTo(seekWhenInited);
            seekWhenInited = -1;
        }
        
        // The ratio is applied on every sync, even when the player is unchanged.
        if (videoRatio != null) {
            player.setVideoRatio(videoRatio);
        }
        
        // Listeners, surface, video and settings are only pushed to a newly chosen player; a
        // reused one keeps what it had.
        if (player != lastPlayer) {
            // The old player's position becomes stoppedPosition for the new one; -1 when there was
            // no old player.
            stoppedPosition = pos;
            player.setOnBitStreamChangedListener(bitStreamListener);
            player.setOnBufferChangedListener(bufferListener);
            player.setOnCacheUpdateListener(cacheUpdateListener);
            player.setOnInfoListener(infoListener);
            player.setOnAdInfoListener(adInfoListener);
            player.setOnVipStateChangedListener(vipStateListener);
            player.setOnPlayNextListener(playNextListener);
            player.setOnSeekChangedListener(seekListener);
            player.setOnStateChangedListener(stateListener);
            player.setOnSubtitleUpdateListener(subtitleListener);
            player.setOnVideoSizeChangedListener(videoSizeListener);
            player.setOnPreprocessListener(preprocessListener);
            player.setOnStartPrepareMovieListener(startPrepareListener);
            player.setOnVideoStartRenderingListener(renderingListener);
            player.setOnNativePlayerInfoReadyListener(nativeInfoListener);
            player.setOnVideoInfoUpdateListener(videoInfoListener);

            // A valid SurfaceView surface is preferred and its frame size is recorded for the
            // display rect; surface2 is used only otherwise.
            if (videoSurfaceView != null && videoSurfaceView.getHolder().getSurface().isValid()) {
                player.setDisplay(videoSurfaceView.getHolder());
                Rect r = videoSurfaceView.getHolder().getSurfaceFrame();
                surfaceWidth = r.width();
                surfaceHeight = r.height();
                updateDisplayRect();
            } else if (surface2 != null) {
                player.setSurface(surface2);
            }
            player.setVideo(videoHolder.video);
            player.setSkipAd(skipAd);
            player.setSkipHeadAndTail(skipHeadAndTail);
            player.setShouldHeartBeat(shouldHeartBeat);
            // The size listener is attached after the display is set.
            player.setOnSurfaceSizeChangedListener(surfaceSizeListener);
            
            // Without a player lib profile no surface reset is done.
            boolean shouldResetSurface = playerLibProfile != null ? playerLibProfile.shouldResetSurface() : false;
            DualLogger.logDebug(logTag4, "restSurfaceIfNeeded: profile=" + playerLibProfile
                    + ", shouldResetSurface=" + shouldResetSurface);
            if (shouldResetSurface) {
                resetSurface2();
            }
        }
        
        // Runs on every sync, so a next video set earlier is offered to whatever player is now
        // current.
        fillNextVideoIfNeeded();
    }

    /**
     * The last value returned by getCurrentPosition; onError uses it as the position to resume
     * after a retry.
     */
    private int lastPosition2;
    @Override
    public int getCurrentPosition() {
        int pos = 0;
        if (player != null) {
            pos = player.getCurrentPosition();
        }
        // Cached on every call, including 0 when no player exists.
        lastPosition2 = pos;
        
        return pos;
    }

    @Override
    public int getDuration() {
        return player != null ? player.getDuration() : -1;
    }

    @Override
    public int getBufferPercent() {
        return player != null ? player.getBufferPercent() : 0;
    }

    @Override
    public int getCachePercent() {
        return player != null ? player.getCachePercent() : 0;
    }

    @Override
    public boolean isAdPlaying() {
        return player != null ? player.isAdPlaying() : false;
    }

    @Override
    public boolean isPaused() {
        return player != null ? player.isPaused() : false;
    }

    @Override
    public boolean isInPlaybackState() {
        return player != null ? player.isInPlaybackState() : false;
    }

    @Override
    public int getAdCountDown() {
        return player != null ? player.getAdCountDown() : 0;
    }

    @Override
    public boolean isSupport(int option) {
        // Asserts that an inner player exists, so this can only be called after one has been
        // created.
        Utils.assertTrue(player != null, "isSupport() only avaliable after onPrepared()");
        boolean support = player.isSupport(option);
        DualLogger.logDebug(logTag4, "isSupport(" + option + ") return " + support);
        return support;
    }

    private String describeState() {
        StringBuilder log = new StringBuilder(" mPlayer=");
        log.append(QosLogUtils.convertToString(player)).append(", mCurrentState=").append(currentState)
                .append(", mTargetState=").append(targetState);

        return log.toString();
    }

    /**
     * Builds a one-line snapshot of this player's fields for debug logs.
     */
    private String canPostToMainThread() {
        StringBuilder log = new StringBuilder();
        log.append(" ").append(logTag4);
        log.append("(mCurrentState=").append(currentState).append(", mTargetState=").append(targetState)
                .append(", mNextVideoFilled=").append(nextVideoFilled).append(", mSeekWhenInited=")
                .append(seekWhenInited).append(", mCurDefinition=").append(currentDefinition)
                .append(", mSwitchingBitStream=").append(switchingBitStream).append(", mSwitchPlayerForDifBitStream=")
                .append(switchingPlayer).append(", mVideoOverlay=").append(videoOverlay).append(", mVideoSurfaceView=")
                .append(videoSurfaceView).append(", mSurface=").append(surface2).append(", mPlayer=")
                .append(player)
                .append(", mVideo=").append(videoHolder).append(", mNextVideo=").append(nextVideoHolder)
                .append(")");
        return log.toString();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("MoviePlayer@").append(Integer.toHexString(hashCode()))
                .append(", player type=").append(getPlayerType()).toString();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return videoSurfaceView != null ? videoSurfaceView.getHolder() : null;
    }
    
    @Override
    public void setDisplay(SurfaceHolder holder) {
        DualLogger.logWarn(logTag4, "Don't need call this function!");
    }
    
    @Override
    public void pause() {
        DualLogger.logDebug(logTag4, "pause()" +describeState());
        // A live video can only be paused during an ad.
        if (videoHolder.video != null && videoHolder.video.isLive()) {
            if (!isAdPlaying()) {
                return;
            }
        }

        // Pausing is ignored while a bit stream switch is running, and the target state stays
        // unchanged.
        if (switchingBitStream) {
            return;
        }

        if (player != null) {
            player.pause();
        }
        targetState.set(7);
    }

    @Override
    public void sendAdPingback(AdItem.AdType adType, int adId, String url, IHybridPlayer.AdState state) {
        DualLogger.logDebug(logTag4, "sendAdPingback(" + adType + "," + adId + "," + url + "," + state
                + ")");
        if (player != null) {
            player.sendAdPingback(adType, adId, url, state);
        }
    }

    @Override
    public String getName() {
        return logTag4;
    }
    
    @Override
    public void setVideoRatio(VideoRatio videoRatio) {
        DualLogger.logDebug(logTag4, "setVideoRatio(" + videoRatio + ")");
        this.videoRatio = videoRatio;
        if (videoSurfaceView != null) {
            videoSurfaceView.setVideoRatio(videoRatio);
        }
        if (player != null) {
            player.setVideoRatio(videoRatio);
        }
    }
    
    @Override
    public void setIsSwitchingBitStream(boolean isSwitching) {
    }
    
    @Override
    public void setPostprocessCallback(IHybridPlayer.PostprocessCallback callback) {
        super.setPostprocessCallback(callback);
    }
    

    /**
     * Retry state lives in the shared retry controller, not in this instance; setIsRetrying below
     * does nothing.
     */
    @Override
    public boolean isRetrying() {
        return retryController.isRetrying();
    }
    
    @Override
    public void setIsRetrying(boolean isRetry) {
    }
    
    /**
     * Ends a retry: closes the buffering notice started in onError unless real buffering is in
     * progress, reports the result with property 101 of the player, and clears the inner player's
     * retry flag.
     */
    private void handleRetryFinished(boolean success) {
        DualLogger.logDebug(logTag4, "handleOnRetryFinished(" + success + ")");
        
        // If the inner player is buffering, the matching onBufferEnd will close the notice
        // instead.
        if (!buffering) {
            notifyBufferEnd2();
        }
        
        retryController.setExtraInfo(getPlayerPropertyString());
        retryController.notifyRetryFinished2(success);
        if(player != null) {
            player.setIsRetrying(false);
        }
    }
    
    @Override
    public Object getPlayerProperty(int key) {
       return player != null ? player.getPlayerProperty(key) : null;
    }
    
    /**
     * Property 101 is expected to be a String; null, including the no-player case, becomes an
     * empty string.
     */
    private String getPlayerPropertyString() {
        Object obj = getPlayerProperty(101);
        
        return obj != null ? (String)obj : "";
    }

    @Override
    public void skipAd(AdItem.AdType adType, int adId) {
        DualLogger.logDebug(logTag4, "skipAd(adType:" + adType + ",adId:" + adId + ")");
        if (player != null) {
            player.skipAd(adType, adId);
        }
    }
    
    @Override
    public void fetchCommonOverlayAd(int timeLimitMs, int backupAdId) {
        DualLogger.logDebug(logTag4, "fetchCommonOverlayAd(startTime:" + timeLimitMs
                + ",sequenceId:" + backupAdId + ")");
        if (player != null) {
            player.fetchCommonOverlayAd(timeLimitMs, backupAdId);
        }
    }

    @Override
    public void fetchCornerAd(int timeLimitMs, int backupAdId) {
        DualLogger.logDebug(logTag4, "fetchCornerAd(startTime:" + timeLimitMs + ",sequenceId:" + backupAdId
                + ")");
        if (player != null) {
            player.fetchCornerAd(timeLimitMs, backupAdId);
        }
    }

    @Override
    public void fetchPauseAd() {
        DualLogger.logDebug(logTag4, "fetchPauseAd()");
        if (player != null) {
            player.fetchPauseAd();
        }
    }
}
