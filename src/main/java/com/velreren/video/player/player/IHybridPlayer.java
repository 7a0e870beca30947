/*
 * Declares the contract for a video player that can play ads, run a preprocessing step before
 * playback and switch bit streams, plus the listener and callback interfaces through which it
 * reports progress. Playback control, state queries and the current and next video are set through
 * the methods, and events go out to listeners registered with the setOn...Listener methods.
 * MovieManager obtains a player from the strategy and then hands it the strategy's ad fetcher,
 * preprocess callback and profile before returning it.
 */
package com.velreren.video.player.player;

import android.view.SurfaceHolder;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobError;

public interface IHybridPlayer {
    public final static int FEATURE_BUFFER_PERCENT = 1;
    public final static int PLAYER_INFO_FORCE_AD = 920;
    
    /**
     * MovieManager passes the strategy's fetcher to every player it newly obtains; fetchAdJason
     * returns the fetched content as a String, with ERROR declared as a fixed string alongside it.
     */
    public static interface IAdFetcher {
        public final static String ERROR = "UNKNOWN";
        
        String fetchAdJason(String host, String queryParams,
                String did, String df, String cv, String sujectId, String albumId);
    }
    
    /**
     * Paired notifications around a preprocessing run; only the end call carries a JobError.
     * MovieManager registers the strategy's preload listener on each new preloader, not on
     * players.
     */
    public static interface OnPreprocessListener {
        void onPreprocessBegin(IHybridPlayer player, IVideo video);
        void onPreprocessEnd(IHybridPlayer player, IVideo video, JobError err);
    }

    /**
     * preprocess reports its outcome as a JobError, and the RESULT_ constants are string codes
     * declared with it. MovieManager passes the same strategy callback to each new player and each
     * new preloader.
     */
    public static interface PreprocessCallback {
        String RESULT_SUCCESS = "psc_success";
        String RESULT_CANCALLED = "psc_cancelled";
        String RESULT_ERROR_UNKNOWN = "psc_unknown_error";

        JobError preprocess(IHybridPlayer player, IVideo video);
    }

    /**
     * onError is the only method here with a return value, a boolean, and the only one given the
     * video and both an int code and a JobError.
     */
    public static interface OnStateChangedListener {
        void onPreparing(IHybridPlayer player);
        void onPrepared(IHybridPlayer player);
        void onAdStart(IHybridPlayer player, boolean isFullVV);
        void onAdEnd(IHybridPlayer player);
        void onStarted(IHybridPlayer player);
        void onPaused(IHybridPlayer player);
        void onStopping(IHybridPlayer player);
        void onStopped(IHybridPlayer player);
        void onCompleted(IHybridPlayer player);
        boolean onError(IHybridPlayer player, IVideo video, int errorCode, JobError jobError);
    }

    /**
     * The two methods are alternatives, one giving an explicit width and height and one with no
     * size, matching the names of SurfaceHolder's setFixedSize and setSizeFromLayout.
     */
    public static interface OnSurfaceSizeChangedListener {
        void onSetFixedSize(int width, int height);
        void onSetSizeFromLayout();
    }

    public static interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IHybridPlayer player, int width, int height);
    }

    public static interface OnSeekChangedListener {
        void onSeekStart(IHybridPlayer player, int position);
        void onSeekEnd(IHybridPlayer player, int position);
    }

    public static interface OnBufferChangedListener {
        void onBufferStart(IHybridPlayer player);
        void onBufferEnd(IHybridPlayer player);
    }

    public static interface OnCacheUpdateListener {
        void onCacheUpdate(IHybridPlayer player, int percent);
    }

    public static interface OnSubtitleUpdateListener {
        void onSubtitleUpdate(IHybridPlayer player, String subtitle);
    }

    public static interface OnInfoListener {
        boolean onInfo(IHybridPlayer player, int what, int extra);
    }

    /**
     * Changing carries both the old and new stream values and changed carries only the resulting
     * one.
     */
    public static interface OnBitStreamChangedListener {
        void OnBitStreamChanging(IHybridPlayer player, int fromBitStream, int toBitStream);
        void OnBitStreamChanged(IHybridPlayer player, int bitStream);
    }

    public static interface OnPlayNextListener {
        void onPlayNext(IHybridPlayer player, IVideo video);
    }

    public void setDisplay(SurfaceHolder sh);
    
    public void setDisplayRect(int [] diaplayLocation, int [] realSize);
    
    public int getDuration();
 
    public int getCurrentPosition();
 
    public boolean isPlaying();
 
    public void start();
 
    public void pause();

    public void stop();
 
    public void seekTo(int msec);

    public void release();
 
    public boolean isSwitchingBitStream();
 
    public int getCachePercent();

    /**
     * MovieManager compares this value with the requested type to decide whether to reuse the
     * player, so a player returning a type other than the one it was built for is released and
     * replaced on every getPlayer call with that type.
     */
    public int getType();
    
    public int getStoppedPosition();

    public int getBufferPercent();
    
    public void setOnPreprocessListener(OnPreprocessListener l);

    public void setOnStateChangedListener(OnStateChangedListener l);

    public void setOnSurfaceSizeChangedListener(OnSurfaceSizeChangedListener l);

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);
    
    public void setOnSeekChangedListener(OnSeekChangedListener l);

    public void setOnBufferChangedListener(OnBufferChangedListener l);
    
    public void setOnCacheUpdateListener(OnCacheUpdateListener l);

    public void setOnSubtitleUpdateListener(OnSubtitleUpdateListener l);

    public void setOnInfoListener(OnInfoListener l);

    public void setOnBitStreamChangedListener(OnBitStreamChangedListener l);

    public void setOnPlayNextListener(OnPlayNextListener l);

    
    public void setAdFetcher(IAdFetcher fetcher);

    public void setPreprocessCallback(PreprocessCallback callback);

    public boolean isSupport(int i);
    
    public int getAdCountDown();

    public boolean isInPlaybackState();
 
    public boolean isPaused();
 
    public boolean isAdPlaying();

    /**
     * The current and next video are set separately; setNextVideo holds the one OnPlayNextListener
     * may later report.
     */
    public void setVideo(IVideo video);

    public IVideo getVideo();

    public void setNextVideo(IVideo nextVideo);

    public IVideo getNextVideo();

    public void prepareAsync();

    /**
     * MovieManager calls this with the strategy's profile right after obtaining a new player.
     */
    public void setProfile(IHybridProfile profile);
    
    public void setSkipAd(boolean skip);
    
    public void setSkipHeadAndTail(boolean skip);
    
    public void switchBitStream(int bitStream);

}
