/*
 * Base configuration for Changhong player builds, which the H.265 variant extends. It hides
 * favourite and offline entries and exits after interplay. It clears the detail record when Home
 * is pressed and releases the player on stop. It keeps the inherited watch-track observers, adds a
 * device observer, and installs a voice play listener when the data preload is requested.
 */
package com.velreren.video.project.configs.changhong.player;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.openplay.broadcast.playcontroll.OpenPlayController;
import com.velreren.video.project.AppConfig;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;

public class DeviceAppConfig extends AppConfig {
    public boolean debugMode() {
        return true;
    }

    public boolean shouldDuplicateUIForStereo3D() {
        return false;
    }

    public boolean isAddFavourite() {
        return false;
    }

    public boolean isAddOffLine() {
        return false;
    }

    public boolean shouldExitAppAfterInterplay(SourceType type) {
        return true;
    }

    @Override
    public boolean isClearDetailRecordWhenHomePressed() {
        return true;
    }

    public boolean releasePlayerOnStop() {
        return true;
    }

    public void registerWatchTrackObserver(WatchTrack watchTrack) {
        // The base observers are registered first; the device observer is then added with the
        // customer name already set.
        super.registerWatchTrackObserver(watchTrack);
        DefaultDeviceWatchTrackObserver observer = new DefaultDeviceWatchTrackObserver(
                getContext());
        observer.setCustomerName(getCustomerName());
        watchTrack.addObserver(observer);
    }

    @Override
    public DataPreload getDataPreload(QiyiVideoClient client) {
        // Runs on each call, so every preload request also replaces the voice listener with a new
        // OpenPlayController.
        VoiceController.setRegisterListener(new OpenPlayController());
        return super.getDataPreload(client);
    }
}
