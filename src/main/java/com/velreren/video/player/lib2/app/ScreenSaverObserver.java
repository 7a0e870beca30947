/*
 * Keeps the screen saver off once a player is prepared, an ad starts or playback starts, and turns
 * it back on when playback pauses, completes or begins stopping. A local flag, starting as
 * enabled, mirrors the last value sent to the profile. disableScreenSaver and enableScreenSaver
 * each call setScreenSaverEnable only on an actual change.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.utils.LogUtils;

/**
 * Screen saver auto disable controller.
 */
public final class ScreenSaverObserver implements IHybridPlayer.OnStateChangedListener {
    private static final String TAG = "Player/Lib/App/ScreenSaverObserver";
    private boolean screenSaverEnabled = true;
    private IPlayerLibProfile playerProfile;

    public ScreenSaverObserver(IPlayerLibProfile playerProfile) {
        this.playerProfile = playerProfile;
    }
    
    @Override
    public void onPreparing(IHybridPlayer player) {
        // do nothing
    }

    @Override
    public void onPrepared(IHybridPlayer player) {
        disableScreenSaver();
    }

    @Override
    public void onAdStart(IHybridPlayer player, boolean dataComing) {
        disableScreenSaver();
    }

    @Override
    public void onAdEnd(IHybridPlayer player) {
        // do nothing 
    }

    @Override
    public void onStarted(IHybridPlayer player, boolean isFirstStart) {
        disableScreenSaver();
    }

    @Override
    public void onPaused(IHybridPlayer player) {
        enableScreenSaver();
    }

    @Override
    public void onCompleted(IHybridPlayer player) {
        enableScreenSaver();
    }

    @Override
    public void onStopping(IHybridPlayer player) {
        enableScreenSaver();
    }

    @Override
    public void onStopped(IHybridPlayer player) {
        // do nothing 
    }

    /**
     * Errors and onStopped leave the screen saver as it is; it is turned back on only by pause,
     * completion or stopping.
     */
    @Override
    public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
        // do nothing 
        return false;
    }


    /**
     * Disables screen saver
     */
    public void disableScreenSaver() {
        // Repeated disable calls, such as onPrepared followed by onStarted, reach the profile only
        // once.
        if (!screenSaverEnabled) {
            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "disableScreenSaver");
        }

        screenSaverEnabled = false;
        playerProfile.setScreenSaverEnable(false);
    }

    /**
     * Enables screen saver
     */
    public void enableScreenSaver() {
        // Symmetric guard: enabling when already enabled, as after onPaused then onStopping, makes
        // no profile call.
        if (screenSaverEnabled) {
            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "enableScreenSaver");
        }

        screenSaverEnabled = true;
        playerProfile.setScreenSaverEnable(true);
    }

    @Override
    public void onMiddleAdStart(IHybridPlayer arg0) {
    }

    @Override
    public void onMiddleAdEnd(IHybridPlayer arg0) {
    }
}
