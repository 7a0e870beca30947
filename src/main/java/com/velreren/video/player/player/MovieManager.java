/*
 * Keeps a process-wide singleton that holds at most one player and one preloader, each matched to
 * a player type. initialize must run before instance, which asserts that the singleton exists.
 * getPlayer and getPreloader reuse the held object when its getType matches the request, otherwise
 * release it, ask the strategy for a new one and hand it the strategy's callbacks.
 */
package com.velreren.video.player.player;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.utils.LogUtils;

public class MovieManager {
    private static final String TAG = "MovieManager";

    public static final int PLAYER_TYPE_AUTO = 0;
    public static final int PLAYER_TYPE_ANDROID = 1;
    public static final int PLAYER_TYPE_NATIVE = 3;
    public static final int PLAYER_TYPE_UNKNOWN = -1;
    

    private static MovieManager sManager;

    /**
     * Only the first call creates the singleton; later calls keep the existing strategy until
     * release clears sManager.
     */
    public static synchronized void initialize(IPlayerStrategy strategy) {
        if (sManager == null) {
            sManager = new MovieManager(strategy);
        }
    }

    /**
     * Locks the class as well because it acts on the static singleton rather than on this.
     * Afterwards instance fails its assertion until initialize runs again.
     */
    public synchronized void release() {
        synchronized (MovieManager.class) {
        if (sManager != null) {
            if (sManager.mCurrentPreloader != null) {
                sManager.mCurrentPreloader.release();
                sManager.mCurrentPreloader = null;
            }

            if (sManager.mCurrentPlayer != null) {
                sManager.mCurrentPlayer.release();
                sManager.mCurrentPlayer = null;
            }

            sManager = null;
        }
        }
    }

    /**
     * Frees both held objects but keeps the singleton and its strategy, so getPlayer and
     * getPreloader can build fresh ones.
     */
    public synchronized void releaseCurrentPlayer() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.release();
            mCurrentPlayer = null;
        }

        if (mCurrentPreloader != null) {
            mCurrentPreloader.release();
            mCurrentPreloader = null;
        }
    }

    public static synchronized MovieManager instance() {
        Utils.assertTrue(sManager != null, "should initliaze MovieManager first!!");
        return sManager;
    }

    private MovieManager(IPlayerStrategy strategy) {
        mStrategy = strategy;
    }

    private IPlayerStrategy mStrategy;
    private IHybridPlayer mCurrentPlayer;
    private IPreloader mCurrentPreloader;
    
    /**
     * Example: holding a type 1 preloader and asked for type 3, it releases the held one, asks the
     * strategy for type 3 and, if that is null, substitutes PreloaderStub(3). The callback and
     * listener are set only on a newly obtained preloader.
     */
    public IPreloader getPreloader(int playerType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> getPreloader(" + playerType + ")");
        }
        if (mCurrentPreloader == null || (mCurrentPreloader.getType() != playerType)) {
            if (mCurrentPreloader != null) {
                mCurrentPreloader.release();
            }
            mCurrentPreloader = mStrategy.getPreloader(playerType);
            if (mCurrentPreloader == null) {
                mCurrentPreloader = new PreloaderStub(playerType);
            }
            mCurrentPreloader.setPreprocessCallback(mStrategy.getPreprocessCallback());
            mCurrentPreloader.setOnPreprocessListener(mStrategy.getPreloadPreprocessListener());
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "<< getPreloader(" + playerType + ") use new=" + mCurrentPreloader);
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "<< getPreloader(" + playerType + "): use existing=" + mCurrentPreloader);
            }
        }
        return mCurrentPreloader;
    }

    /**
     * A type different from the held preloader's leaves it untouched.
     */
    public void releasePreloader(int playerType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "releasePreloader(" + playerType + ")");
        }
        if (mCurrentPreloader != null && playerType == mCurrentPreloader.getType()) {
            mCurrentPreloader.release();
            mCurrentPreloader = null;
        }
    }
    
    /**
     * Example: holding a type 1 player, getPlayer(1) returns it unchanged, while getPlayer(3)
     * releases it and installs the strategy's type 3 player with the ad fetcher, preprocess
     * callback and profile.
     */
    public IHybridPlayer getPlayer(int playerType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getPlayer(" + playerType + ")");
        }
        if (mCurrentPlayer == null || (mCurrentPlayer.getType() != playerType)) {
            if (mCurrentPlayer != null) {
                mCurrentPlayer.release();
            }
            
            mCurrentPlayer = mStrategy.getPlayer(playerType);
            
            mCurrentPlayer.setAdFetcher(mStrategy.getAdFetcher());
            mCurrentPlayer.setPreprocessCallback(mStrategy.getPreprocessCallback());
            mCurrentPlayer.setProfile(mStrategy.getProfile());
        }
        return mCurrentPlayer;
    }

    public IHybridPlayer getCurrentPlayer() {
        return mCurrentPlayer;
    }

    /**
     * Like releasePreloader, a type that differs from the held player's type changes nothing.
     */
    public void releasePlayer(int playerType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "releasePlayer(" + playerType + ")");
        }

        if (mCurrentPlayer != null && playerType == mCurrentPlayer.getType()) {
            mCurrentPlayer.release();
            mCurrentPlayer = null;
        }
    }

    public int getPlayerType(IVideo video) {
        return mStrategy.getPlayerType(video);
    }

    public IHybridProfile getProfile() {
        return mStrategy.getProfile();
    }
}
