/*
 * Subclasses report playback through the protected notify methods. Each state notifier swaps the
 * new state into an atomic integer and tells the listener only when the state really changed, so a
 * repeated notify of the same state is dropped. Listener calls go through deliver, which posts
 * them to the main looper when main-thread delivery was asked for and the caller is on another
 * thread; otherwise they run at once. Error and info calls are never posted, because their
 * listeners answer with a boolean that is returned. The setters only store values for subclasses
 * to read.
 */
package com.velreren.video.player.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobError;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the hybrid players: keeps the current and next video, the settings and the listeners,
 * and tells the listeners of each state change (on the main thread when asked to).
 * States: 0 error, 1 idle, 2 preparing, 3 prepared, 4 ad, 6 started, 7 paused, 8 completed.
 */
public abstract class AbsHybridPlayer implements IHybridPlayer {
    /** A video and nothing else; copy and clear act on the holder only. */
    public static final class VideoHolder {
        /**
         * Public and unsynchronized; copy shares the other holder's IVideo reference rather than
         * duplicating the video.
         */
        public IVideo video;

        public void copy(VideoHolder other) {
            video = other.video;
        }

        public void clear() {
            video = null;
        }

        @Override
        public String toString() {
            // String.valueOf gives "null" when no video is held, instead of throwing.
            return String.valueOf(video);
        }
    }

    /**
     * Both holders are final and live as long as the player; only the video inside them changes.
     */
    protected final VideoHolder mCurrent = new VideoHolder();
    protected final VideoHolder mNext = new VideoHolder();
    /**
     * Starts at 1 (idle). getAndSet lets changeState read the old state and store the new one in
     * one atomic step.
     */
    protected final AtomicInteger mCurrentState = new AtomicInteger(1);
    /**
     * The current video's definition value, or -1 when it has none; setVideo sets it.
     * mLastDefinition starts at -1 and is not written in this class.
     */
    protected int mCurDefinition = -1;
    protected int mLastDefinition = -1;
    protected boolean mSkipAd;
    protected boolean mSkipHeadAndTail;
    /**
     * Set true by notifyBitStreamChanging and false by notifyBitStreamChanged; read through
     * isSwitchingBitStream.
     */
    protected boolean mSwitchingBitStream;
    protected SurfaceHolder mSurfaceHolder;
    /**
     * Surface size and screen location stay -1 until setDisplayRect stores them.
     */
    protected int mSurfaceWidth = -1;
    protected int mSurfaceHeight = -1;
    protected int mScreenLocationLeft = -1;
    protected int mScreenLocationTop = -1;
    /**
     * Stays -1 until a subclass sets it. notifyPlayNext resets it to -1, so the next video does
     * not report the old stop position.
     */
    protected int mStoppedPosition = -1;
    protected IHybridProfile mProfile;
    protected IHybridPlayer.PreprocessCallback mPreprocessCallback;
    protected IHybridPlayer.IAdFetcher mAdFetcher;

    /**
     * Null when the player was built without main-thread delivery; deliver then runs every
     * callback inline.
     */
    private final Handler mMainHandler;
    private OnPreprocessListener mPreprocessListener;
    private OnStateChangedListener mStateListener;
    private OnSurfaceSizeChangedListener mSurfaceSizeListener;
    private OnVideoSizeChangedListener mVideoSizeListener;
    private OnSeekChangedListener mSeekListener;
    private OnBufferChangedListener mBufferListener;
    private OnCacheUpdateListener mCacheListener;
    private OnSubtitleUpdateListener mSubtitleListener;
    private OnInfoListener mInfoListener;
    private OnBitStreamChangedListener mBitStreamListener;
    private OnPlayNextListener mPlayNextListener;

    /**
     * With useMainThread true, listener calls made off the main thread are posted to it. With
     * false, they run on whatever thread notifies.
     */
    public AbsHybridPlayer(boolean useMainThread) {
        mMainHandler = useMainThread ? new Handler(Looper.getMainLooper()) : null;
    }

    /**
     * On the main looper, or without a handler, the callback runs at once and keeps the caller's
     * ordering. Otherwise it is posted and runs later, possibly after the state has moved on.
     */
    private void deliver(Runnable r) {
        if (mMainHandler != null && Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(r);
        } else {
            r.run();
        }
    }

    /**
     * Returns whether the state actually changed. From 6, changeState(7) stores 7 and returns
     * true. A second changeState(7) sees 7 and returns false, so onPaused fires once.
     */
    private boolean changeState(int state) {
        return mCurrentState.getAndSet(state) != state;
    }

    protected final void notifyStatePreparing() {
        // The listener is checked here to skip posting, and again inside run, because it may be
        // replaced or cleared before a posted runnable runs.
        if (changeState(2) && mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onPreparing(AbsHybridPlayer.this); }
            });
        }
    }

    protected final void notifyStatePrepared() {
        if (changeState(3) && mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onPrepared(AbsHybridPlayer.this); }
            });
        }
    }

    /**
     * The flag is captured by the runnable and passed to onAdStart as given.
     */
    protected final void notifyStateAdStarted(final boolean isSwitchingBitStream) {
        if (changeState(4) && mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onAdStart(AbsHybridPlayer.this, isSwitchingBitStream); }
            });
        }
    }

    /**
     * Unlike the other state notifiers, this leaves the state alone. It stays 4 until a subclass
     * notifies another state, and onAdEnd fires on every call.
     */
    protected final void notifyStateAdStopped() {
        if (mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onAdEnd(AbsHybridPlayer.this); }
            });
        }
    }

    protected final void notifyStateStarted() {
        if (changeState(6) && mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onStarted(AbsHybridPlayer.this); }
            });
        }
    }

    protected final void notifyStatePaused() {
        if (changeState(7) && mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onPaused(AbsHybridPlayer.this); }
            });
        }
    }

    protected final void notifyStateCompleted() {
        if (changeState(8) && mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onCompleted(AbsHybridPlayer.this); }
            });
        }
    }

    /**
     * Does not change the state; onStopping fires on every call.
     */
    protected final void notifyStateStopping() {
        if (mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onStopping(AbsHybridPlayer.this); }
            });
        }
    }

    /**
     * Sets idle (1) without comparing, so onStopped fires even when the state is already idle. A
     * later notifyStatePreparing then counts as a change.
     */
    protected final void notifyStateStopped() {
        mCurrentState.set(1);
        if (mStateListener != null) {
            deliver(new Runnable() {
                public void run() { if (mStateListener != null) mStateListener.onStopped(AbsHybridPlayer.this); }
            });
        }
    }

    /**
     * Only an error for the current video (the same reference) moves the state to 0; an error for
     * another video, such as the next one, leaves the state as it is. The listener runs inline on
     * every call and its answer is returned; the result is false when there is no listener.
     */
    protected final boolean notifyStateError(IVideo video, int errorCode, JobError jobError) {
        if (video == mCurrent.video) {
            mCurrentState.set(0);
        }
        return mStateListener != null && mStateListener.onError(this, video, errorCode, jobError);
    }

    protected final void notifySeekStart(final int position) {
        if (mSeekListener != null) {
            deliver(new Runnable() {
                public void run() { if (mSeekListener != null) mSeekListener.onSeekStart(AbsHybridPlayer.this, position); }
            });
        }
    }

    protected final void notifySeekEnd(final int position) {
        if (mSeekListener != null) {
            deliver(new Runnable() {
                public void run() { if (mSeekListener != null) mSeekListener.onSeekEnd(AbsHybridPlayer.this, position); }
            });
        }
    }

    protected final void notifyBufferStart() {
        if (mBufferListener != null) {
            deliver(new Runnable() {
                public void run() { if (mBufferListener != null) mBufferListener.onBufferStart(AbsHybridPlayer.this); }
            });
        }
    }

    protected final void notifyBufferEnd() {
        if (mBufferListener != null) {
            deliver(new Runnable() {
                public void run() { if (mBufferListener != null) mBufferListener.onBufferEnd(AbsHybridPlayer.this); }
            });
        }
    }

    /**
     * The flag is set before the listener is told, so isSwitchingBitStream is already true when a
     * posted OnBitStreamChanging arrives.
     */
    protected final void notifyBitStreamChanging(final int from, final int to) {
        mSwitchingBitStream = true;
        if (mBitStreamListener != null) {
            deliver(new Runnable() {
                public void run() { if (mBitStreamListener != null) mBitStreamListener.OnBitStreamChanging(AbsHybridPlayer.this, from, to); }
            });
        }
    }

    protected final void notifyBitStreamChanged(final int bitStream) {
        mSwitchingBitStream = false;
        if (mBitStreamListener != null) {
            deliver(new Runnable() {
                public void run() { if (mBitStreamListener != null) mBitStreamListener.OnBitStreamChanged(AbsHybridPlayer.this, bitStream); }
            });
        }
    }

    /**
     * Runs inline like onError, since the listener's answer is returned; the result is false
     * without a listener.
     */
    protected final boolean notifyInfo(int what, int extra) {
        return mInfoListener != null && mInfoListener.onInfo(this, what, extra);
    }

    protected final void notifyCacheUpdate(final int percent) {
        if (mCacheListener != null) {
            deliver(new Runnable() {
                public void run() { if (mCacheListener != null) mCacheListener.onCacheUpdate(AbsHybridPlayer.this, percent); }
            });
        }
    }

    protected final void notifyVideoSizeChanged(final int width, final int height) {
        if (mVideoSizeListener != null) {
            deliver(new Runnable() {
                public void run() { if (mVideoSizeListener != null) mVideoSizeListener.onVideoSizeChanged(AbsHybridPlayer.this, width, height); }
            });
        }
    }

    protected final void notifySubtitleUpdate(final String subtitle) {
        if (mSubtitleListener != null) {
            deliver(new Runnable() {
                public void run() { if (mSubtitleListener != null) mSubtitleListener.onSubtitleUpdate(AbsHybridPlayer.this, subtitle); }
            });
        }
    }

    /**
     * Clears the stopped position before notifying, so getStoppedPosition reports -1 for the new
     * video.
     */
    protected final void notifyPlayNext(final IVideo video) {
        mStoppedPosition = -1;
        if (mPlayNextListener != null) {
            deliver(new Runnable() {
                public void run() { if (mPlayNextListener != null) mPlayNextListener.onPlayNext(AbsHybridPlayer.this, video); }
            });
        }
    }

    protected final void notifyPreprocessBegin(final IVideo video) {
        if (mPreprocessListener != null) {
            deliver(new Runnable() {
                public void run() { if (mPreprocessListener != null) mPreprocessListener.onPreprocessBegin(AbsHybridPlayer.this, video); }
            });
        }
    }

    protected final void notifyPreprocessEnd(final IVideo video, final JobError error) {
        if (mPreprocessListener != null) {
            deliver(new Runnable() {
                public void run() { if (mPreprocessListener != null) mPreprocessListener.onPreprocessEnd(AbsHybridPlayer.this, video, error); }
            });
        }
    }

    @Override
    public void setVideo(IVideo video) {
        mCurrent.video = video;
        // Takes the definition value from the video, or -1 when the video or its definition is
        // null; for example, setVideo(null) leaves mCurDefinition at -1. The state is not changed.
        mCurDefinition = (video != null && video.getCurDefinition() != null) ? video.getCurDefinition().getValue() : -1;
    }

    @Override
    public IVideo getVideo() {
        return mCurrent.video;
    }

    @Override
    public void setNextVideo(IVideo nextVideo) {
        mNext.video = nextVideo;
    }

    @Override
    public IVideo getNextVideo() {
        return mNext.video;
    }

    @Override
    public void setSkipAd(boolean skip) {
        mSkipAd = skip;
    }

    @Override
    public void setSkipHeadAndTail(boolean skip) {
        mSkipHeadAndTail = skip;
    }

    @Override
    public void setAdFetcher(IAdFetcher fetcher) {
        mAdFetcher = fetcher;
    }

    @Override
    public void setPreprocessCallback(PreprocessCallback callback) {
        mPreprocessCallback = callback;
    }

    @Override
    public void setProfile(IHybridProfile profile) {
        mProfile = profile;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mSurfaceHolder = sh;
    }

    /**
     * location and size each need at least two entries, index 0 for x or width and index 1 for y
     * or height. Fewer entries throw ArrayIndexOutOfBoundsException, and a null array throws
     * NullPointerException.
     */
    @Override
    public void setDisplayRect(int[] location, int[] size) {
        mScreenLocationLeft = location[0];
        mScreenLocationTop = location[1];
        mSurfaceWidth = size[0];
        mSurfaceHeight = size[1];
    }

    @Override
    public boolean isSwitchingBitStream() {
        return mSwitchingBitStream;
    }

    @Override
    public int getStoppedPosition() {
        return mStoppedPosition;
    }

    /**
     * Listener setters only replace the field. Passing null stops further callbacks, including
     * ones already posted, since each runnable checks the field again.
     */
    @Override
    public void setOnPreprocessListener(OnPreprocessListener l) {
        mPreprocessListener = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        mStateListener = l;
    }

    @Override
    public void setOnSurfaceSizeChangedListener(OnSurfaceSizeChangedListener l) {
        mSurfaceSizeListener = l;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        mVideoSizeListener = l;
    }

    @Override
    public void setOnSeekChangedListener(OnSeekChangedListener l) {
        mSeekListener = l;
    }

    @Override
    public void setOnBufferChangedListener(OnBufferChangedListener l) {
        mBufferListener = l;
    }

    @Override
    public void setOnCacheUpdateListener(OnCacheUpdateListener l) {
        mCacheListener = l;
    }

    @Override
    public void setOnSubtitleUpdateListener(OnSubtitleUpdateListener l) {
        mSubtitleListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        mInfoListener = l;
    }

    @Override
    public void setOnBitStreamChangedListener(OnBitStreamChangedListener l) {
        mBitStreamListener = l;
    }

    @Override
    public void setOnPlayNextListener(OnPlayNextListener l) {
        mPlayNextListener = l;
    }
}
