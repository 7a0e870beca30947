/*
 * Central singleton that owns the player library facade, the single active player and the single
 * preloader. setProfiles must run first, since most accessors dereference the facade without a
 * null check. A player or preloader is reused while the requested type matches; a different type
 * releases the old one and builds a new one from the facade, wiring the callbacks into it. It also
 * holds the session id read by DrmManager, the retry strategy, an error counter, playback
 * capability checks, and a lock with a 30-second wait for callers that need to serialize work.
 */
package com.velreren.video.player.lib2.player;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.IPreloader;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.video.player.lib2.app.AdProfile;
import com.velreren.video.player.lib2.app.PlayerInfoProvider;
import com.velreren.video.player.lib2.app.PlayerLibFacade;
import com.velreren.video.player.lib2.player.qiyi.NativePlayerUtils;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.SysUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.plugin2.PlayerPluginProvider;
import com.velreren.video.utils.LogUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class PlayerManager {
    private static PlayerManager instance;
    private PlayerLibFacade profile;
    private IPreloader preloader;
    /**
     * Type returned by the previous getPlayerType call, starting at 0, used to detect a change.
     */
    private int playerType;
    private int surfaceFormat;
    private String sessionId;
    private RetryStrategy playerListener;
    private int errorTimesBeforeStart;
    private IHybridPlayer currentPlayer;
    private IHybridPlayer.OnPreprocessListener preprocessListener;
    private IHybridPlayer.OnVipStateChangedListener vipStateListener;
    private PlayerInfoProvider adProfile;

    private boolean ready = false;

    /**
     * Reentrant, so the thread that holds it can acquire again and then needs a matching number of
     * releases.
     */
    private ReentrantLock lock = new ReentrantLock();

    private PlayerManager() {
    }

    /**
     * The surface format defaults to 0 without a hybrid profile. The native whitelist is loaded
     * synchronously, and only when the plugin is installed. A null adProfile is replaced by an
     * AdProfile built from the hybrid profile's app context when a hybrid profile exists.
     */
    public synchronized final void setProfiles(PlayerLibFacade playerLibFacade, PlayerInfoProvider adProfile) {
        this.profile = playerLibFacade;
        IHybridProfile hybridProfile = playerLibFacade != null ? this.profile.getHybridProfile() : null;
        this.surfaceFormat = hybridProfile != null ? hybridProfile.getSurfaceFormat() : 0;
        IPlayerLibProfile playerLibProfile = playerLibFacade != null ? this.profile.getPlayerLibProfile() : null;
        // With no facade the debug utilities receive a null profile.
        PlayerDebugUtils.getInstance().setProfile(playerLibProfile);
        if (isPluginInstalled()) {
            NativePlayerUtils.loadWhiteListSync();
        }

        this.adProfile = (adProfile == null && hybridProfile != null ? new AdProfile(hybridProfile.getAppContext()) : adProfile);
    }

    /**
     * Nulling both fields after release makes a second call do nothing.
     */
    public synchronized final void release() {
        if (this.currentPlayer != null) {
            this.currentPlayer.release();
            this.currentPlayer = null;
        }
        if (this.preloader != null) {
            this.preloader.release();
            this.preloader = null;
        }
    }

    public synchronized static PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /**
     * Applied only to preloaders created after this call; an existing preloader that is reused
     * keeps its earlier listener.
     */
    public final void setVipStateChangedListener(IHybridPlayer.OnVipStateChangedListener listener) {
        this.vipStateListener = listener;
    }

    /**
     * Example: a cached preloader of type 1 is returned for a request for type 1; a request for
     * type 2 releases it and builds a type-2 preloader from the facade.
     */
    public final IPreloader getPreloader(int playerType) {
        DualLogger.logDebug("Player/Player/MovieManager", ">> getPreloader(" + playerType + ")");

        if (this.preloader != null) {
            if (this.preloader.getType() == playerType) {
                DualLogger.logDebug("Player/Player/MovieManager", "<< getPreloader(" + playerType + "): use existing=" + this.preloader);
                return this.preloader;
            }

            this.preloader.release();
        }
        // The facade must already be set, or this line throws NullPointerException.
        this.preloader = profile.getPreloader(playerType);
        this.preloader.setPreprocessCallback(profile.getPreprocessCallback());
        this.preloader.setOnPreprocessListener(this.preprocessListener);
        this.preloader.setOnVipStateChangedListener(this.vipStateListener);
        DualLogger.logDebug("Player/Player/MovieManager", "<< getPreloader(" + playerType + ") use new=" + this.preloader);

        return this.preloader;
    }

    /**
     * Same reuse rule as getPreloader, but player and preloader are cached independently, so
     * switching the player type leaves the preloader alone.
     */
    public final IHybridPlayer getPlayer(int playerType) {
        DualLogger.logDebug("Player/Player/MovieManager", "getPlayer(" + playerType + ")");

        if (this.currentPlayer != null) {
            DualLogger.logDebug("Player/Player/MovieManager", "mCurrentPlayer type is " + this.currentPlayer.getPlayerType());
            if (this.currentPlayer.getPlayerType() == playerType) {
                return this.currentPlayer;
            }
            this.currentPlayer.release();
        }

        this.currentPlayer = profile.getPlayer(playerType);
        this.currentPlayer.setAdFetcher(profile.getAdFetcher());
        this.currentPlayer.setPreprocessCallback(profile.getPreprocessCallback());
        this.currentPlayer.setProfile(profile.getHybridProfile());

        return this.currentPlayer;
    }


    public final IHybridPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public final void releasePlayer(int playerType) {
        DualLogger.logDebug("Player/Player/MovieManager", "releasePlayer(" + playerType + ")");
        // A type that does not match the current player is ignored, leaving that player active.
        if (this.currentPlayer != null && playerType == this.currentPlayer.getPlayerType()) {
            this.currentPlayer.release();
            this.currentPlayer = null;
        }
    }

    /**
     * The facade maps the video and bitstream to a player type. The change hook fires only when it
     * differs from the previous result; for example, a first call returning 2 differs from the
     * initial 0 and fires.
     */
    public final int getPlayerType(IBasicVideo video, int bitStream) {
        int playerType = profile.getDefinition(video, bitStream);
        if (playerType != this.playerType) {
            TimeUtils.onPlayerTypeChanged(getHybridProfile(), playerType);
        }
        this.playerType = playerType;

        DualLogger.logDebug("Player/Player/MovieManager", "getPlayerType return " + playerType);

        return playerType;
    }

    public final IHybridProfile getHybridProfile() {
        return profile.getHybridProfile();
    }

    public final IPlayerLibProfile getPlayerLibProfile() {
        return profile.getPlayerLibProfile();
    }

    /**
     * Releasing first makes the overrides apply to fresh state, whereas applyBuilder adds them on
     * top of the existing ones.
     */
    public final void resetAndApplyBuilder(OverrideableBuilder builder) {
        profile.releaseResources();
        profile.addOverrides(builder);
    }

    public final void applyBuilder(OverrideableBuilder builder) {
        profile.addOverrides(builder);
    }

    public final void resetProfile() {
        profile.releaseResources();
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Depends only on whether the plugin provider singleton exists, so it needs no PlayerManager
     * state.
     */
    public static boolean isPluginInstalled() {
        return PlayerPluginProvider.getInstance() != null;
    }

    public final boolean isReady() {
        return ready;
    }

    public final IHybridPlayer.PostprocessCallback getPostprocessCallback(int playerType) {
        // Unlike the other facade accessors, this returns null when no facade is set.
        return profile != null ? profile.getPostprocessCallback(playerType) : null;
    }

    public final void setPlayerListener(RetryStrategy listener) {
        this.playerListener = listener;
    }

    public final RetryStrategy getPlayerListener() {
        return playerListener;
    }

    /**
     * Has no effect until setPlayerListener has supplied a retry strategy.
     */
    public final void setRetryListener(RetryStrategy.RetryListener listener) {
        if (playerListener != null)
            playerListener.setListener(listener);
    }

    public final int getErrorTimesBeforeStart() {
        DualLogger.logDebug("Player/Player/MovieManager", "getErrorTimesBeforStart: return " + errorTimesBeforeStart);
        return errorTimesBeforeStart;
    }

    public final void setErrorTimesBeforeStart(int errorTimes) {
        errorTimesBeforeStart = errorTimes;
    }

    /**
     * In mode 1 only device Dolby support counts; in other modes either device Dolby support or
     * the plugin check in PlayerFeatures.isQiyiSupported is enough. For example, mode 0 with no
     * device Dolby but the plugin check true gives true.
     */
    public final boolean canStartPlayback() {
        boolean canStartPlayback = true;
        if (getPlayerMode() == 1) {
            canStartPlayback = SysUtils2.isDeviceSupportDolby();
        } else {
            if (!SysUtils2.isDeviceSupportDolby() && !PlayerFeatures.isQiyiSupported()) {
                return false;
            }
        }

        return canStartPlayback;
    }

    /**
     * Same structure as canStartPlayback, with H265 as the device check and isQiyiPlaybackEnabled
     * as the plugin check.
     */
    public final boolean canResumePlayback() {
        boolean canResumePlayback = true;
        if (getPlayerMode() == 1) {
            canResumePlayback = SysUtils2.isDeviceSupportH265();
        } else {
            if (!PlayerFeatures.isQiyiPlaybackEnabled() && !SysUtils2.isDeviceSupportH265()) {
                return false;
            }
        }

        return canResumePlayback;
    }

    /**
     * 获取播放模式，无配置时为 0
     */
    private int getPlayerMode() {
        // Mode 0 is used when no facade is set.
        return profile != null ? this.profile.getPlayerState() : 0;
    }

    public final PlayerInfoProvider getAdProfile() {
        return adProfile;
    }

    public final boolean acquireLock() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieManager", "acquireLock() start!");
        }

        boolean acquired = false;
        try {
            // Waits up to 30000 ms and returns false on a timeout or an interrupt; callers should
            // call releaseLock only after a true result.
            acquired = lock.tryLock(1000 * 30, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieManager", "acquireLock() stop! acquired=" + acquired);
        }

        return acquired;
    }

    public final void releaseLock() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieManager", "releaseLock() start!");
        }

        try {
            // Unlocking from a thread that does not hold the lock throws
            // IllegalMonitorStateException, which is caught here, so the only effect is a printed
            // stack trace.
            lock.unlock();
        } catch (IllegalMonitorStateException e) {
            e.printStackTrace();
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/MovieManager", "releaseLock() stop!");
        }
    }

}
