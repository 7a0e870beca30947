/*
 * Wraps one Android MediaPlayer in a small state machine, where currentState holds the state the
 * player has reached and targetState holds the state the caller asked for. A player is built and
 * prepared only when a Surface or SurfaceHolder and a non-empty uri are both present, so setting
 * or clearing a display either prepares again or tears everything down. After preparation, the
 * prepared callback applies any pending seek and starts playback if a start was requested; a
 * main-looper handler message starts it anyway 3 seconds later. Seeks made too early are kept and
 * reported as the current position, and every failure ends in the error listener, which releases
 * the player and reports a SystemPlayerError.
 */
package com.velreren.video.player.lib2.player.system;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.velreren.sdk.performance.WatchDog;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.video.player.lib2.error.SystemPlayerError;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

import java.io.IOException;

/**
 * Calls are expected in this order: setListener5, setDataSource2, a display, prepareAsync3, then
 * start6; prepareAsync3 clears targetState, so a start6 made before it is forgotten.
 */
public class CorePlayer {
    /**
     * Only PREPARED, START, PAUSE and COMPLETE count as playback states in isInPlaybackState4; the
     * other four block any MediaPlayer call except release.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_START = 3;
    private static final int STATE_PAUSE = 4;
    private static final int STATE_COMPLETE = 5;
    private static final int STATE_STOPPED = 6;

    private String uri;

    private PlayerListener listener;
    private SurfaceHolder surfaceHolder;
    private Surface surface;
    private MediaPlayer mediaPlayer;

    /**
     * currentState follows MediaPlayer callbacks and finished calls, while targetState records the
     * request (start6, pause4, completion or error) that startWhenReady and the delayed start
     * message check before starting.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;

    /**
     * When false, a seek made while merely PREPARED is held in seekWhenPrepared and applied by
     * startPlay2 right after start, not before it.
     */
    private boolean canSeekBeforeStart = true;
    /**
     * Once set it stays on; getAvailablePosition then refuses to let the reported position move
     * backwards.
     */
    private boolean filterInvalidPosition;

    private int videoWidth;
    private int videoHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Target of the latest seek, or -1; getCurrentPosition2 reports it until onSeekComplete clears
     * it, so a progress bar does not jump back while seeking.
     */
    private int seekTargetPos;
    /**
     * Last position handed out, used as the baseline for filtering and copied into stoppedPosition
     * on release; -1 when nothing has been read yet.
     */
    private int lastAvailablePos;
    /**
     * Seek deferred until the player can seek, or -1 when none is pending.
     */
    private int seekWhenPrepared;
    /**
     * Position kept across release7 so getStoppedPosition can still answer once the player is
     * gone.
     */
    private int stoppedPosition;

    private int cachePercent;

    /**
     * Set to -1 on release and refreshed only by getDuration2.
     */
    private int duration;

    /**
     * Tracks whether a buffering-start was reported without a matching end, so release7 can close
     * it with onBufferingEnd.
     */
    private boolean buffering;

    /**
     * The hex identity hash tells apart the logs of several players alive at once.
     */
    private final String tag = "Player/Player/CorePlayer@" + Integer.toHexString(super.hashCode());

    /**
     * Brackets each MediaPlayer call that may block, labelled with the call's text.
     */
    private WatchDog watchDog;

    /**
     * Callbacks into the owner; they run from within this class's own methods and MediaPlayer
     * callbacks, so a listener that calls back into the player re-enters the state machine.
     */
    public interface PlayerListener {
        void onPreparing(CorePlayer player);

        void onPrepared3(CorePlayer player);

        void onStart(CorePlayer player, boolean fromStart);

        void onPause(CorePlayer player);

        void onReset(CorePlayer player);

        void onCompletion2(CorePlayer player);

        void onSeekStart(CorePlayer player, int pos);

        void onSeekComplete2(CorePlayer player, int curPos);

        /**
         * Its return value is only logged; the MediaPlayer error callback returns false whatever
         * it says.
         */
        boolean onError3(CorePlayer player, IPlayerError error);

        void onVideoSizeChanged3(CorePlayer player, int width, int height);

        void onSurfaceSizeChanged(CorePlayer player, int width, int height);

        void onBufferingStart(CorePlayer player);

        void onBufferingUpdate2(CorePlayer player, int percent);

        void onBufferingEnd(CorePlayer player);
    }

    public CorePlayer() {
        DualLogger.logDebug(tag, "CorePlayer.<init>");
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;

        watchDog = new WatchDog(tag);
    }

    /**
     * Passing null while no Surface is set runs release7(true), which also clears uri, so
     * setDataSource2 must be called again before the next prepare.
     */
    public final void setDisplay3(SurfaceHolder holder) {
        DualLogger.logDebug(tag, "setDisplay(" + holder + ")" + dumpState());
        surfaceHolder = holder;
        prepareOrReleaseForDisplayChanged2();
    }

    /**
     * The sizes are stored for logging; the call re-checks whether a requested start can now go
     * ahead.
     */
    public final void setDisplaySize3(int width, int height) {
        DualLogger.logDebug(tag, "setDisplaySize(" + width + ", " + height + ")" + dumpState());
        surfaceWidth = width;
        surfaceHeight = height;
        startWhenReady();
    }

    /**
     * A Surface wins over a SurfaceHolder when the player is created, and it alone is enough for
     * startWhenReady.
     */
    public final void setSurface3(Surface surface) {
        DualLogger.logDebug(tag, "setSurface(" + surface + ")" + dumpState());
        this.surface = surface;
        prepareOrReleaseForDisplayChanged2();
    }

    /**
     * Stores the uri only; preparation begins with prepareAsync3 or the next display change.
     */
    public final void setDataSource2(String uri) {
        DualLogger.logDebug(tag, "setDataSource(" + uri + ")" + dumpState());
        this.uri = uri;
    }

    public final void setListener5(PlayerListener listener) {
        DualLogger.logDebug(tag, "setListener(" + listener + ")" + dumpState());
        this.listener = listener;
    }

    public final void setCanSeekBeforeStart2(boolean canSeek) {
        DualLogger.logDebug(tag, "setCanSeekBeforeStart(" + canSeek + ")" + dumpState());
        this.canSeekBeforeStart = canSeek;
    }

    public final void setFilterInvalidPosition2() {
        DualLogger.logDebug(tag, "setFilterInvalidPosition(true)" + dumpState());
        this.filterInvalidPosition = true;
    }

    /**
     * Resets states and every position marker, including stoppedPosition, before opening; with no
     * display ready nothing is opened and the player stays IDLE.
     */
    public final void prepareAsync3() {
        DualLogger.logDebug(tag, "prepareAsync()" + dumpState());
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
        seekWhenPrepared = -1;
        seekTargetPos = -1;
        lastAvailablePos = -1;
        stoppedPosition = 0;
        doPrepareAsync3();
    }

    /**
     * Must be set before any seek made while playing, since seekTo2 reads it in the START state.
     */
    private IHybridProfile hybridProfile;
    public final void setHybridProfile(IHybridProfile hybridProfile) {
        this.hybridProfile = hybridProfile;
    }

    /**
     * Does nothing without a display; otherwise any old player is released and a new one built.
     * Listeners are attached before setDataSource so that no callback from the new instance is
     * lost.
     */
    private void doPrepareAsync3() {
        DualLogger.logDebug(tag, "doPrepareAsync()" + dumpState());
        if (isDisplayReady2()) {
            if (TextUtils2.isAllEmpty(uri)) {
                QosLogUtils.e(tag, "openVideo() fail! mUrl = " + uri);
                // An empty uri goes through the same error path as a failed open: state becomes
                // ERROR, any old player is released and the listener gets the EmptyUrl code.
                mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, ERROR_MEDIA_PLAYER_EmptyUrl);
            } else {
                // Releasing with false keeps targetState, seekWhenPrepared, uri and sizes, so a
                // start or seek requested before opening survives into the new player.
                release7(false);
                try {
                    if (listener != null) {
                        listener.onPreparing(this);
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
                    mediaPlayer.setOnPreparedListener(mPreparedListener);
                    mediaPlayer.setOnCompletionListener(mCompleteListener);
                    mediaPlayer.setOnInfoListener(infoListener);
                    mediaPlayer.setOnErrorListener(mErrorListener);
                    mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
                    mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

                    QosLogUtils.d(tag, "doPrepareAsync() mMediaPlayer.setDataSource(" + uri + ")");
                    mediaPlayer.setDataSource(uri);
                    DualLogger.logDebug(tag, "setMediaPlayerDisplay()");
                    // The Surface is preferred; setDisplay with a holder is the fallback.
                    if (surface != null) {
                        watchDog.start("mMediaPlayer.setSurface(" + surface + ")");
                        mediaPlayer.setSurface(surface);
                        watchDog.stop();
                    } else {
                        watchDog.start("mMediaPlayer.setDisplay(" + surfaceHolder + ")");
                        mediaPlayer.setDisplay(surfaceHolder);
                        watchDog.stop();
                    }
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    watchDog.start("mMediaPlayer.prepareAsync()");
                    mediaPlayer.prepareAsync();
                    watchDog.stop();
                    // PREPARING is set only after prepareAsync returned without throwing; a throw
                    // leaves the state to the error listener, which sets ERROR.
                    currentState = STATE_PREPARING;
                } catch (IllegalArgumentException e) {
                    DualLogger.logErrorThrowable(tag, "openVideo() fail! " + dumpState(), e);
                    mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, ERROR_MEDIA_PLAYER_IllegalArgumentException);
                } catch (SecurityException e) {
                    DualLogger.logErrorThrowable(tag, "openVideo() fail! " + dumpState(), e);
                    mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, ERROR_MEDIA_PLAYER_SecurityException);
                } catch (IllegalStateException e) {
                    DualLogger.logErrorThrowable(tag, "openVideo() fail! " + dumpState(), e);
                    mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, ERROR_MEDIA_PLAYER_IllegalStateException);
                } catch (IOException e) {
                    DualLogger.logErrorThrowable(tag, "openVideo() fail! " + dumpState(), e);
                    mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, ERROR_MEDIA_PLAYER_IOException);
                } catch (Exception e) {
                    DualLogger.logErrorThrowable(tag, "openVideo() fail! " + dumpState(), e);
                    mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, ERROR_MEDIA_PLAYER_OtherException);
                }
            }
        }
    }

    /**
     * Ready means a Surface is set, or a holder plus a known positive video size. For example,
     * with a holder and videoWidth still 0 or -1, nothing starts until onVideoSizeChanged supplies
     * the size or the delayed message fires.
     */
    private void startWhenReady() {
        DualLogger.logDebug(tag, "startIfCheckPass()" + dumpState());
        boolean isDisplaySizeReady = (surfaceHolder != null && videoWidth > 0 && videoHeight > 0) || surface != null;
        DualLogger.logDebug(tag, "isDisplaySizeReady() mSurfaceHolder=" + surfaceHolder + ", mSurfaceWidth=" + surfaceWidth + ", mSurfaceHeight=" + surfaceHeight + ", mVideoWidth=" + videoWidth
                + ", mVideoHeight=" + videoHeight + ", mSurface=" + surface);
        // Starting cancels the 3-second fallback so it cannot start a second time.
        if (isDisplaySizeReady && targetState == STATE_START && currentState != STATE_START) {
            mHandler.removeMessages(MSG_START_DELAY);
            startPlay2();
        }
    }

    /**
     * Records the request first; if the delayed start is pending, that message or startWhenReady
     * will start playback. If the player is not prepared yet, startPlay2 does nothing and the
     * prepared callback picks up targetState.
     */
    public final void start6() {
        QosLogUtils.d(tag, "start()" + describeState());
        targetState = STATE_START;
        if (!mHandler.hasMessages(MSG_START_DELAY)) {
            startPlay2();
        } else {
            DualLogger.logDebug(tag, "start() will wait for has delayed starting message.");
        }
    }

    /**
     * mediaPlayer.start runs on every call in a playback state, but onStart fires only on the
     * change into START. fromStart is false only when resuming from PAUSE; from PREPARED or
     * COMPLETE it is true.
     */
    private void startPlay2() {
        QosLogUtils.d(tag, "startPlay()" + describeState());
        if (isInPlaybackState4()) {
            mHandler.removeMessages(MSG_START_DELAY);
            watchDog.start("mMediaPlayer.start()");
            mediaPlayer.start();
            watchDog.stop();
            if (currentState != STATE_START) {
                boolean fromStart = (currentState != STATE_PAUSE);
                currentState = STATE_START;
                if (listener != null) {
                    listener.onStart(this, fromStart);
                }
            }
            // Applies a seek held back because seeking before start was off; now in START, seekTo2
            // seeks at once and clears it.
            if (seekWhenPrepared >= 0) {
                seekTo2(seekWhenPrepared);
            }
        }
    }

    /**
     * Seeks immediately in a playback state, except in PREPARED when canSeekBeforeStart is false;
     * otherwise the target waits in seekWhenPrepared. Example: canSeekBeforeStart false, state
     * PREPARED, seekTo2(5000) leaves seekWhenPrepared and seekTargetPos both at 5000, and
     * startPlay2 seeks after starting.
     */
    public final void seekTo2(int msec) {
        QosLogUtils.d(tag, "seekTo(" + msec + ")" + describeState() + ", mCanSeekBeforeStart=" + canSeekBeforeStart);
        if (isInPlaybackState4() && (canSeekBeforeStart || (currentState != STATE_PREPARED))) {
            if (listener != null) {
                // Reports the position before the seek; if an earlier seek is still in flight,
                // that is its target.
                listener.onSeekStart(this, getCurrentPosition2());
            }

            watchDog.start("mMediaPlayer.seekTo()");
            // The profile can ask for a pause around the seek while playing; state and listeners
            // are not touched, since start follows at once.
            if (currentState == STATE_START && hybridProfile.isMediaPlayerPauseBeforeSeek()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(msec);
                mediaPlayer.start();
            } else {
                mediaPlayer.seekTo(msec);
            }
            watchDog.stop();
            seekWhenPrepared = -1;
        } else {
            seekWhenPrepared = msec;
        }
        // Set on both branches so getCurrentPosition2 shows the target straight away.
        seekTargetPos = msec;
    }

    /**
     * targetState changes even when nothing is playing, which cancels a requested start, since
     * startWhenReady and the delayed message both require START. A player in PREPARED that is not
     * playing keeps its state and sends no onPause.
     */
    public final void pause4() {
        QosLogUtils.d(tag, "pause()" + describeState());
        targetState = STATE_PAUSE;
        if (isInPlaybackState4()) {
            watchDog.start("mMediaPlayer.isPlaying()");
            boolean playing = mediaPlayer.isPlaying();
            watchDog.stop();
            if (playing) {
                watchDog.start("mMediaPlayer.pause()");
                mediaPlayer.pause();
                watchDog.stop();
                if (currentState != STATE_PAUSE) {
                    currentState = STATE_PAUSE;
                    if (listener != null) {
                        listener.onPause(this);
                    }
                }
            }
        }
    }

    /**
     * Full reset: uri, sizes and seek markers are cleared, so a new data source is needed before
     * playing again.
     */
    public final void stop5() {
        DualLogger.logDebug(tag, "stop()" + dumpState());
        release7(true);
    }

    /**
     * With cleartargetstate false, used before reopening and on error, the request state and uri
     * are kept; with true everything goes back to idle. Any delayed start is cancelled in both
     * cases.
     */
    private void release7(boolean cleartargetstate) {
        QosLogUtils.d(tag, "release(" + cleartargetstate + ")" + describeState());

        duration = -1;
        cachePercent = 0;
        mHandler.removeCallbacksAndMessages(null);
        // Read before the reset below clears it; with no position ever read it is -1, and that
        // becomes stoppedPosition.
        int pos = lastAvailablePos;

        if (cleartargetstate) {
            seekTargetPos = -1;
            seekWhenPrepared = -1;
            lastAvailablePos = -1;
            videoWidth = -1;
            videoHeight = -1;
            surfaceWidth = -1;
            surfaceHeight = -1;
            uri = null;
            targetState = STATE_IDLE;
        }

        // stop is called only from a playback state; a player still PREPARING is released without
        // it.
        if (isInPlaybackState4()) {
            stoppedPosition = pos;
            watchDog.start("mMediaPlayer.stop()");
            mediaPlayer.stop();
            currentState = STATE_STOPPED;
            watchDog.stop();
        }
        if (mediaPlayer != null) {
            watchDog.start("mMediaPlayer.release()");
            mediaPlayer.release();
            watchDog.stop();
            mediaPlayer = null;
        }

        if (buffering) {
            buffering = false;
            if (listener != null) {
                listener.onBufferingEnd(this);
            }
        }
        // Any state but IDLE or ERROR ends in IDLE with onReset; an ERROR set before this call
        // stays ERROR and sends no reset.
        if (currentState != STATE_IDLE && currentState != STATE_ERROR) {
            currentState = STATE_IDLE;
            if (listener != null) {
                listener.onReset(this);
            }
        }
    }

    /**
     * Prefers the size the player reports and uses the callback arguments only when the player is
     * null or reports a zero side.
     */
    private OnVideoSizeChangedListener videoSizeChangedListener = new OnVideoSizeChangedListener() {
        public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            QosLogUtils.d(tag, "onVideoSizeChanged(" + width + "/" + height + ")");
            DualLogger.logDebug(tag, "onVideoSizeChanged(" + mp + ", " + width +"," + height + ") " + (mp == null ? null : mp.getVideoWidth() + ", " + mp.getVideoHeight()));
            if (mp == null || (mp.getVideoWidth() == 0 || mp.getVideoHeight() == 0)) {
                videoWidth = width;
                videoHeight = height;
            } else {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }

            QosLogUtils.d(tag, "adjustSurfaceSize(), mSurfaceHolder" + surfaceHolder + ", mVideoWidth=" + videoWidth + ", mVideoHeight=" + videoHeight);
            // Only the holder path needs this; the listener resizes the holder's surface.
            if (surfaceHolder != null && videoWidth > 0 && videoHeight > 0) {
                DualLogger.logDebug(tag, "adjustSurfaceSize: setFixedSize(" + videoWidth + ", " + videoHeight + ")");
                if (listener != null) {
                    listener.onSurfaceSizeChanged(CorePlayer.this, videoWidth, videoHeight);
                }
            }
            // Video size is what makes a holder display ready, so a requested start may go ahead
            // now.
            startWhenReady();
            if (listener != null) {
                listener.onVideoSizeChanged3(CorePlayer.this, videoWidth, videoHeight);
            }
        }
    };

    /**
     * Returns true only for buffering start or end with a listener present; the buffering flag is
     * updated even without one.
     */
    private OnInfoListener infoListener = new OnInfoListener() {
        public final boolean onInfo(MediaPlayer mp, int what, int extra) {
            boolean ret = true;
            DualLogger.logDebug(tag, "onInfo(" + mp + ", " + what + "," + extra + ")");
            switch(what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    buffering = true;
                    if (listener != null) {
                        listener.onBufferingStart(CorePlayer.this);
                    } else {
                        ret = false;
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    buffering = false;
                    if (listener != null) {
                        listener.onBufferingEnd(CorePlayer.this);
                    } else {
                        ret = false;
                    }
                    break;
                default: 
                    ret = false;
                    break;
            }
            DualLogger.logDebug(tag, "onInfo() handle=" + ret);
            return ret;
        }
    };

    /**
     * Uses the real position when it can be read, else the seek target. Storing it in
     * lastAvailablePos makes it the new baseline, so a backwards seek is not filtered out.
     */
    private OnSeekCompleteListener seekCompleteListener = new OnSeekCompleteListener() {
        public final void onSeekComplete(MediaPlayer mp) {
            DualLogger.logDebug(tag, "onSeekComplete(" + mp + ")" + dumpState());
            int curPos = isInPlaybackState4() ? mediaPlayer.getCurrentPosition() : seekTargetPos;
            seekTargetPos = -1;
            lastAvailablePos = curPos;
            if (listener != null) {
                listener.onSeekComplete2(CorePlayer.this, curPos);
            }
            DualLogger.logDebug(tag, "onSeekComplete() real pos=" + curPos);
        }
    };

    private OnBufferingUpdateListener bufferingUpdateListener = new OnBufferingUpdateListener() {
        public final void onBufferingUpdate(MediaPlayer mp, int percent) {
            DualLogger.logDebug(tag, "onBufferingUpdate(" + mp + ", " + percent + ")");
            cachePercent = percent;
            if (listener != null) {
                listener.onBufferingUpdate2(CorePlayer.this, percent);
            }
        }
    };

    /**
     * Fallback start on the main looper; it starts only if start is still the request, and
     * startPlay2 checks the state again.
     */
    private static final int MSG_START_DELAY = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public final void handleMessage(Message msg) {
            DualLogger.logDebug(tag, "mHandler.handleMessage(" + msg + ")");
            switch(msg.what) {
                case MSG_START_DELAY:
                    mHandler.removeMessages(MSG_START_DELAY);
                    if (targetState == STATE_START) {
                        startPlay2();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Order matters: PREPARED is set before the listener and the pending seek so that seekTo2 sees
     * a playback state. Example: with a holder and no video size yet, startWhenReady waits and the
     * message starts playback after 3000 ms.
     */
    private OnPreparedListener mPreparedListener = new OnPreparedListener() {
        public final void onPrepared(MediaPlayer mp) {
            DualLogger.logDebug(tag, "onPrepared()" + dumpState() + (mp == null ? null : mp.getVideoWidth() + ", " + mp.getVideoHeight()));
            currentState = STATE_PREPARED;
            if (listener != null) {
                listener.onPrepared3(CorePlayer.this);
            }

            if (mp == null || (mp.getVideoWidth() == 0 || mp.getVideoHeight() == 0)) {
                //Do nothing
            } else {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
            DualLogger.logDebug(tag, "onPrepared() mCanSeekBeforeStart=" + canSeekBeforeStart + ", " + dumpState());

            // With canSeekBeforeStart false the pending seek is left to startPlay2.
            if (canSeekBeforeStart && seekWhenPrepared >= 0) {
                seekTo2(seekWhenPrepared);
            }

            QosLogUtils.d(tag, "adjustSurfaceSize(), mSurfaceHolder" + surfaceHolder + ", mVideoWidth=" + videoWidth + ", mVideoHeight=" + videoHeight);
            if (surfaceHolder != null && videoWidth > 0 && videoHeight > 0) {
                DualLogger.logDebug(tag, "adjustSurfaceSize: setFixedSize(" + videoWidth + ", " + videoHeight + ")");
                if (listener != null) {
                    listener.onSurfaceSizeChanged(CorePlayer.this, videoWidth, videoHeight);
                }
            }

            // Schedule a delayed start in case startWhenReady() below does not start playback.
            DualLogger.logDebug(tag, "startDelayStart()" + dumpState());
            // Queued before startWhenReady; if that call starts playback, it removes this message
            // again.
            if (targetState == STATE_START && currentState != STATE_START && isInPlaybackState4()) {
                mHandler.removeMessages(MSG_START_DELAY);
                mHandler.sendEmptyMessageDelayed(MSG_START_DELAY, 3000);
            }
            startWhenReady();
        }
    };

    /**
     * Setting targetState to COMPLETE stops a pending delayed start; only the first completion in
     * a playback state is reported.
     */
    private OnCompletionListener mCompleteListener = new OnCompletionListener() {
        public final void onCompletion(MediaPlayer mp) {
            DualLogger.logDebug(tag, "onCompletion()" + dumpState());
            targetState = STATE_COMPLETE;
            if (isInPlaybackState4() && currentState != STATE_COMPLETE) {
                currentState = STATE_COMPLETE;
                if (listener != null) {
                    listener.onCompletion2(CorePlayer.this);
                }
            }
        }
    };

    /**
     * ERROR is set before release7 so the release neither sends onReset nor clears uri, which goes
     * into the reported error. Open failures call this directly, where the return value is unused.
     */
    private OnErrorListener mErrorListener = new OnErrorListener() {
        public final boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            boolean ret = false;
            DualLogger.logError(tag, "onError(" + mp + ", " + framework_err + "," + impl_err + ")" + dumpState());
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            release7(false);

            if (listener != null) {
                ret = listener.onError3(CorePlayer.this, new SystemPlayerError(framework_err, impl_err, uri));
            }

            DualLogger.logDebug(tag, "onError() handle=" + ret);
            return false;
        }
    };

    /**
     * True in PREPARED, START, PAUSE or COMPLETE with a live player.
     */
    public final synchronized boolean isInPlaybackState4() {
        boolean inPlaybackState = (mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING && currentState != STATE_STOPPED);
        DualLogger.logDebug(tag, "isInPlaybackState() return " + inPlaybackState);
        return inPlaybackState;
    }

    /**
     * Callers must make sure a player exists. Example with filtering on and baseline 10000: a
     * reading of 9800 returns 10000, while 10200 becomes the new baseline. A baseline of 0 or less
     * accepts any reading.
     */
    private int getAvailablePosition() {
        watchDog.start("mMediaPlayer.getCurrentPosition()");
        int real = mediaPlayer.getCurrentPosition();
        watchDog.stop();
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "getAvaliablePos() real=" + real + ", mLastAvaliablePos=" + lastAvailablePos + ", mFilterInvalidPosition=" + filterInvalidPosition);
        }
        if (!filterInvalidPosition || lastAvailablePos <= 0 || real >= lastAvailablePos) {
            lastAvailablePos = real;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "getAvaliablePos() return " + lastAvailablePos);
        }
        return lastAvailablePos;
    }

    /**
     * Order: seek in flight, then pending seek, then live position; returns 0 when idle with
     * nothing pending.
     */
    public final int getCurrentPosition2() {
        int result = 0;
        if (seekTargetPos >= 0) {
            result = seekTargetPos;
        } else if (seekWhenPrepared >= 0) {
            result = seekWhenPrepared;
        } else if (isInPlaybackState4()) {
            result = getAvailablePosition();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "getCurrentPosition() mSeekTargetPos=" + seekTargetPos + ", mSeekWhenPrepared=" + seekWhenPrepared + ", return " + result);
        }
        return result;
    }

    /**
     * Same order as getCurrentPosition2, but falls back to the position kept at the last stop,
     * such as after stop5.
     */
    public final int getStoppedPosition() {
        int result = 0;
        if (seekTargetPos >= 0) {
            result = seekTargetPos;
        } else if (seekWhenPrepared >= 0) {
            result = seekWhenPrepared;
        } else if (isInPlaybackState4()) {
            result = getAvailablePosition();
        } else {
            result = stoppedPosition;
        }
        DualLogger.logDebug(tag, "getStoppedPosition: return " + result + ", mCurrentState=" + currentState + ", mSeekTargetPos=" + seekTargetPos + ", mSeekWhenPrepared=" + seekWhenPrepared);
        return result;
    }

    /**
     * Returns -1 outside playback states; the value read is also kept in the duration field for
     * state dumps.
     */
    public final int getDuration2() {
        int d = -1;
        if (isInPlaybackState4()) {
            watchDog.start("mMediaPlayer.getDuration()");
            duration = mediaPlayer.getDuration();
            watchDog.stop();
            d = duration;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, "getDuration() return " + d);
        }
        return d;
    }

    public final int getCachePercent() {
        DualLogger.logDebug(tag, "getCachePecent() return " + cachePercent);
        return cachePercent;
    }

    /**
     * Either display kind will do; readiness to start also needs a video size for a holder,
     * checked in startWhenReady.
     */
    private boolean isDisplayReady2() {
        DualLogger.logDebug(tag, "isDisplayReady() mSurfaceHolder=" + surfaceHolder + ", mSurface=" + surface);
        return (surfaceHolder != null || surface != null);
    }

    /**
     * Any display change either opens the uri on the new display or, lacking display or uri, fully
     * resets through release7(true).
     */
    private void prepareOrReleaseForDisplayChanged2() {
        DualLogger.logDebug(tag, "prepareOrReleaseForDisplayChanged()");
        if (isDisplayReady2() && !TextUtils2.isAllEmpty(uri)) {
            doPrepareAsync3();
        } else {
            release7(true);
        }
    }

    private String describeState() {
        return (" mCurrentState=" + currentState + ", mTargetState=" + targetState);
    }

    private String dumpState() {
        return (" dump[" + hashCode() + "](mCurrentState=" + currentState + ", mTargetState=" + targetState + ", mCanSeekBeforeStart=" + canSeekBeforeStart + ", mFilterInvalidPosition=" + filterInvalidPosition
                        + ", mVideoWidth=" + videoWidth + ", mVideoHeight=" + videoHeight + ", mSurfaceWidth=" + surfaceWidth + ", mSurfaceHeight=" + surfaceHeight + ", mSeekTargetPos=" + seekTargetPos
                        + ", mSeekWhenPrepared=" + seekWhenPrepared + ", mLastAvaliablePos=" + lastAvailablePos + ", mCachePercent=" + cachePercent + ", mDuration=" + duration + ", mMediaPlayer="
                        + mediaPlayer + ", mSurfaceHolder=" + surfaceHolder + ", mSurface=" + surface + ", mListener=" + listener + ", mBuffering=" + buffering + ", mUri=" + uri + ")");
    }

    /**
     * Error codes reported when opening the MediaPlayer fails.
     */
    private static final int ERROR_MEDIA_PLAYER_BASE = 17100;
    /**
     * Each code goes to the error listener as the extra value with MEDIA_ERROR_UNKNOWN, so it
     * reaches SystemPlayerError together with the uri.
     */
    private static final int ERROR_MEDIA_PLAYER_OtherException = ERROR_MEDIA_PLAYER_BASE + 0;
    private static final int ERROR_MEDIA_PLAYER_IllegalArgumentException = ERROR_MEDIA_PLAYER_BASE + 1;
    private static final int ERROR_MEDIA_PLAYER_SecurityException = ERROR_MEDIA_PLAYER_BASE + 2;
    private static final int ERROR_MEDIA_PLAYER_IllegalStateException = ERROR_MEDIA_PLAYER_BASE + 3;
    private static final int ERROR_MEDIA_PLAYER_IOException = ERROR_MEDIA_PLAYER_BASE + 4;
    private static final int ERROR_MEDIA_PLAYER_EmptyUrl = ERROR_MEDIA_PLAYER_BASE + 5;
}
