/*
 * Sets how the app behaves on one TV model, switching 3D through the ThreeDimensionManager from
 * TvManager. onStereo3DBegun enables half side-by-side 3D. onStereo3DFinished sets 3D type NONE
 * only while mIsOpen3DMode is true. No manager is kept between calls; each method fetches it
 * again. The class also supplies a fixed album-detail start flag, adds a default device
 * watch-track observer and exits after interplay.
 */
package com.velreren.video.project.configs.haier.ms801;

import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;
import com.telledex.common.ThreeDimensionManager;
import com.telledex.common.TvManager;
import com.telledex.common.vo.TvOsType;

public class DeviceAppConfig extends AppConfig {

    @Override
    public boolean shouldDuplicateUIForStereo3D() {
        return false;
    }

    @Override
    public void onStereo3DBegun() {
        try {
            LogUtils.i("Haier801", "onStereo3DBegun");
            ThreeDimensionManager tdm = TvManager.getThreeDimensionManager();
            tdm.enable3d(TvOsType.Enum3dType.EN_3D_SIDE_BY_SIDE_HALF);
            // Set only after enable3d returns, so a failed enable leaves the flag as it was and
            // finish skips the reset.
            mIsOpen3DMode = true;
        } catch (Exception e) {
            LogUtils.e("Haier801", "open 3D error:" + e);
        }
    }

    @Override
    public void onStereo3DFinished() {
        if (mIsOpen3DMode) {
            LogUtils.i("Haier801", "onStereo3DFinished");
            try {
                ThreeDimensionManager tdm = TvManager.getThreeDimensionManager();
                // Errors here are logged and swallowed, so the caller never sees a failed reset.
                tdm.enable3d(TvOsType.Enum3dType.EN_3D_NONE);
            } catch (Exception e) {
                LogUtils.e("Haier801", "open 3D error:" + e);
            }
        }
    }

    @Override
    public int getStartAlbumDetailFlagFromOuter() {
        return 1342210048;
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
