/*
 * Sets how the app behaves on one TV model: no UI duplication for stereo 3D, a 3D begin that does
 * nothing, and a finish that only logs while mIsOpen3DMode is set. It returns the same
 * album-detail start flag as the ms628 config, adds a default device watch-track observer and
 * exits after interplay.
 */
package com.velreren.video.project.configs.haier.ms818;

import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;

public class DeviceAppConfig extends AppConfig {

    @Override
    public boolean shouldDuplicateUIForStereo3D() {
        return false;
    }

    @Override
    public void onStereo3DBegun() {
    }

    @Override
    public void onStereo3DFinished() {
        if (mIsOpen3DMode) {
            LogUtils.i("Haier818", "onStereo3DFinished");
        }
    }

    @Override
    public int getStartAlbumDetailFlagFromOuter() {
        return 268468224;
    }

    @Override
    public void registerWatchTrackObserver(WatchTrack track) {
        // Base class observers stay registered; one default device observer with the customer name
        // is added.
        super.registerWatchTrackObserver(track);

        DefaultDeviceWatchTrackObserver observer = new DefaultDeviceWatchTrackObserver(getContext());
        observer.setCustomerName(getCustomerName());
        track.addObserver(observer);
    }

	@Override
	public boolean shouldExitAppAfterInterplay(
			SourceType sourceType) {
		return true;
	}
}
