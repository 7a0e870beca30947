/*
 * Sets how the app behaves on one TV model: no UI duplication for stereo 3D, a fixed album-detail
 * start flag, a default device watch-track observer and exit after interplay. Starting 3D does
 * nothing here. Finishing 3D only logs, and only when mIsOpen3DMode is set and the device's
 * "threed" info value reads "enable".
 */
package com.velreren.video.project.configs.haier.ms628;

import com.oem.InfoService;
import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;

public class DeviceAppConfig extends AppConfig {

    /**
     * Null means the info service has not answered yet; a null answer leaves it null, so the
     * service is asked again next time.
     */
    private String support3DMode = null;

    @Override
    public boolean shouldDuplicateUIForStereo3D() {
        return false;
    }

    private boolean isSupport3DMode() {
        if (support3DMode == null) {
            InfoService infoService = new InfoService(mContext);
            support3DMode = infoService.getValueByKey("threed");
            LogUtils.i("Haier628", "support3DMode = " + support3DMode);
        }
        // The literal comes first, so a null value compares as false instead of throwing.
        return "enable".equalsIgnoreCase(support3DMode);
    }

    @Override
    public void onStereo3DBegun() {
    }

    @Override
    public void onStereo3DFinished() {
        // Because of short-circuit evaluation, the info service is queried only when mIsOpen3DMode
        // is true.
        if (mIsOpen3DMode && isSupport3DMode()) {
            LogUtils.i("Haier628", "onStereo3DFinished");
        }
    }

    @Override
    public int getStartAlbumDetailFlagFromOuter() {
        return 268468224;
    } 

    @Override
    public void registerWatchTrackObserver(WatchTrack track) {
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
