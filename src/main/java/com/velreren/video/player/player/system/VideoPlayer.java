/*
 * Wraps one MediaPlayer at a time around a stored address. prepare discards any earlier
 * MediaPlayer, builds a new one and prepares it asynchronously; until onPrepared sets mPrepared,
 * start and seekTo are only recorded and onPrepared replays them. MediaPlayer events go to the
 * single VideoPlayerCallback, with buffering start and end folded into one boolean event. The
 * address is read only in prepare, so setDataSource must come first.
 */
package com.velreren.video.player.player.system;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.velreren.video.utils.LogUtils;

import java.util.Map;

/**
 * The system MediaPlayer playing one stream address: prepares asynchronously, and holds a start,
 * pause or seek asked for before it is prepared until it is.
 */
public class VideoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener {
    private static final String TAG = "Player/Player/VideoPlayer";

    private MediaPlayer mMediaPlayer;
    private VideoPlayerCallback mCallback;
    private SurfaceHolder mHolder;
    private String mUrl;
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    /**
     * -1 means no pending seek; onPrepared seeks only for values above 0, so a pending seek to 0
     * is dropped too.
     */
    private int mSeekWhenPrepared = -1;
    /**
     * Last known position, so getCurrentPosition still answers after stop or release; it only
     * changes while prepared.
     */
    private int mLastPosition;

    public void setCallback(VideoPlayerCallback callback) {
        mCallback = callback;
    }

    public void setDisplay(SurfaceHolder holder) {
        mHolder = holder;
        // Applied only with a valid surface; otherwise the holder is kept and prepare tries it
        // again.
        if (mMediaPlayer != null && holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    public void setDisplaySize(int width, int height) {
        if (mHolder != null && width > 0 && height > 0) {
            mHolder.setFixedSize(width, height);
        }
    }

    public void setDataSource(String url) {
        mUrl = url;
    }

    public String getDataSource() {
        return mUrl;
    }

    public void setOptions(Map<String, String> options) {
    }

    public void prepare() {
        // Release clears any pending start and seek, so a start or seekTo asked for before prepare
        // is lost and must follow this call.
        release();
        mPrepared = false;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnInfoListener(this);
        try {
            mMediaPlayer.setDataSource(mUrl);
            setDisplay(mHolder);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(TAG, "prepare(" + mUrl + ") failed", e);
            // A failure in setDataSource or prepareAsync is reported as an unknown IO error
            // through onError, which also leaves mPrepared false.
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        } else {
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        // Clearing the pending start keeps a pause made before preparation from being overridden
        // when onPrepared runs.
        mStartWhenPrepared = false;
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public void seekTo(int ms) {
        if (mPrepared) {
            mMediaPlayer.seekTo(ms);
        } else {
            mSeekWhenPrepared = ms;
        }
    }

    public int getCurrentPosition() {
        if (mPrepared) {
            mLastPosition = mMediaPlayer.getCurrentPosition();
        }
        return mLastPosition;
    }

    public int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : -1;
    }

    public void stop() {
        if (mPrepared) {
            // Saved before stop so the position is still reported once the MediaPlayer is
            // released.
            mLastPosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.stop();
        }
        release();
    }

    public void release() {
        mPrepared = false;
        mStartWhenPrepared = false;
        mSeekWhenPrepared = -1;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        if (mSeekWhenPrepared > 0) {
            mp.seekTo(mSeekWhenPrepared);
        }
        mSeekWhenPrepared = -1;
        // mPrepared is already true here, so a start made from the callback goes straight to the
        // MediaPlayer.
        if (mCallback != null) {
            mCallback.onPrepared(this);
        }
        // If the callback released the player, both the MediaPlayer and the pending start are
        // cleared and nothing starts.
        if (mStartWhenPrepared && mMediaPlayer != null) {
            mStartWhenPrepared = false;
            mMediaPlayer.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mPrepared) {
            mLastPosition = mp.getCurrentPosition();
        }
        if (mCallback != null) {
            mCallback.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mPrepared = false;
        if (mCallback != null) {
            mCallback.onError(this, what, extra);
        }
        // True marks the error handled, so MediaPlayer does not go on to call onCompletion as
        // well.
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mCallback != null) {
            mCallback.onSeekComplete(this);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mCallback != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mCallback.onBufferingChanged(this, true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mCallback.onBufferingChanged(this, false);
            }
        }
        return false;
    }
}
