package com.velreren.video.project.configs.haimeidi;

import com.velreren.video.project.AppConfig;
import com.velreren.video.watchtrack.WatchTrack;

/**
 * The haimeidi device: its watch track goes to the device in HimediaWatchTrackObserver's layout.
 */
public class DeviceAppConfig extends AppConfig {

    @Override
    public void registerWatchTrackObserver(WatchTrack watchTrack) {
        super.registerWatchTrackObserver(watchTrack);
        HimediaWatchTrackObserver observer = new HimediaWatchTrackObserver(getContext());
        observer.setCustomerName(getCustomerName());
        watchTrack.addObserver(observer);
    }
}
