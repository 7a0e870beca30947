/*
 * Subclasses do the playing through the abstract methods and move the state through the protected
 * hooks. onPrepareStart sets 2, notifyPreMovieAd sets 4 when there is an ad, onStopped sets 1, and
 * onRelease sets 9 on both current and target state. getPosition and getDataSource build on
 * isInPlaybackState and the current video.
 */
package com.velreren.video.player.player;

import android.view.SurfaceHolder;

import com.velreren.video.player.data.VideoInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the player adapters: holds the current and next video, the surface, the bit stream and
 * the states. States: 0 error, 1 idle, 2 preparing, 3 prepared, 4 ad, 6 started, 7 paused,
 * 8 completed, 9 released.
 */
public abstract class PlayerAdapter implements Player {
    /** The options handed to the player before it prepares. */
    public static class Settings {
        /**
         * Created once per adapter and handed out by reference, so callers fill the map in place.
         */
        private final Map<String, String> options = new HashMap<String, String>();

        public Map<String, String> getOptions() {
            return options;
        }
    }

    public final VideoEntry current = new VideoEntry();
    public final VideoEntry next = new VideoEntry();
    public final AtomicInteger currentState = new AtomicInteger(1);
    /**
     * Starts at 1 like currentState; in this class only onRelease writes it.
     */
    public final AtomicInteger targetState = new AtomicInteger(1);
    protected final Settings settings = new Settings();
    protected boolean skipAd;
    /**
     * True unless setPlayNext turns it off.
     */
    protected boolean playNext = true;
    protected boolean switchingBitStream;
    protected SurfaceHolder surfaceHolder;
    protected int surfaceWidth = -1;
    protected int surfaceHeight = -1;
    /**
     * Stays -1 until a subclass stores a position; onVideoChanged resets it to -1 and
     * getStoppedPosition returns it.
     */
    protected int savedPosition = -1;
    protected int bitStream = -1;
    protected int lastBitStream = -1;

    public PlayerAdapter(boolean useMainThread) {
    }

    public abstract int getPlayerType();

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract void seekTo(int ms);

    public abstract void switchBitStream(int bitStream);

    public abstract int getBufferPercentage();

    public abstract boolean isAdPlaying();

    public abstract boolean isInPlaybackState();

    public abstract boolean isPaused();

    public abstract int getAdCountDown();

    public abstract boolean isFeatureSupported(int feature);

    /**
     * Width comes from surfaceSize[0] and height from surfaceSize[1], so surfaceSize needs at
     * least two entries.
     */
    public void setDisplaySize(int[] surfaceSize, int[] previewSize) {
        surfaceWidth = surfaceSize[0];
        surfaceHeight = surfaceSize[1];
    }

    public void setDisplay(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void setVideo(VideoInfo video) {
        current.video = video;
    }

    public void setNextVideo(VideoInfo video) {
        next.video = video;
    }

    public void setPlayNext(boolean next) {
        playNext = next;
    }

    public VideoInfo getCurrentVideo() {
        return current.video;
    }

    @Override
    public VideoInfo getVideo() {
        return current.video;
    }

    @Override
    public int getPosition() {
        // Asks the subclass's isInPlaybackState. When it is false the result is -1, which cannot
        // be mistaken for a real position of 0.
        return isInPlaybackState() ? getCurrentPosition() : -1;
    }

    @Override
    public int getStoppedPosition() {
        return savedPosition;
    }

    @Override
    public int getDataSource() {
        // 1 only when a current video exists and reports itself local; no video gives 0.
        return current.video != null && current.video.isLocal() ? 1 : 0;
    }

    protected void onPrepareStart() {
        currentState.set(2);
    }

    protected void onStopped() {
        currentState.set(1);
    }

    protected void onRelease() {
        // Both states are set to 9, while the other hooks touch only currentState.
        currentState.set(9);
        targetState.set(9);
    }

    protected void onVideoChanged(VideoInfo video) {
        savedPosition = -1;
    }

    protected void notifyBitStreamChanged(int from, int to) {
        // Marks a switch only when the streams differ: from 2 to 4 sets true, and from 4 to 4 sets
        // false. onBitStreamSwitched clears it.
        switchingBitStream = from != to;
    }

    protected void onBitStreamSwitched() {
        switchingBitStream = false;
    }

    protected void notifyPreMovieStart() {
    }

    protected void notifyPreMovieAd(boolean hasAd) {
        // Without an ad the state is left as it was.
        if (hasAd) {
            currentState.set(4);
        }
    }

    protected void notifyPreMovieEnd() {
    }
}
