/*
 * Sets how the app behaves on one TV model: the UI is not duplicated for stereo 3D, 3D display is
 * driven through an S3DSkin connection, album detail starts with a fixed flag, a default device
 * watch-track observer is added, and the app exits after interplay. onStereo3DBegun first tears
 * down any earlier skin through onStereo3DFinished, then connects a new skin and sets side-by-side
 * format. The inherited mIsOpen3DMode flag decides whether teardown runs, and s3DSkin holds the
 * one open connection between the two calls.
 */
package com.velreren.video.project.configs.haier.ms600;

import com.mstar.tv.service.aidl.EN_ThreeD_Video_DISPLAYFORMAT;
import com.mstar.tv.service.skin.S3DSkin;
import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;

public class DeviceAppConfig extends AppConfig {

    /**
     * Holds the connected skin from onStereo3DBegun until onStereo3DFinished disconnects it and
     * clears it to null.
     */
    private S3DSkin s3DSkin;

    @Override
    public boolean shouldDuplicateUIForStereo3D() {
        return false;
    }

    @Override
    public void onStereo3DBegun() {
        try {
            LogUtils.i("Haier600", "onStereo3DBegun");
            // Releases a skin left from an earlier begin so no two connections stay open; it does
            // nothing unless mIsOpen3DMode is already true.
            onStereo3DFinished();
            s3DSkin = new S3DSkin(getContext());
            s3DSkin.connect(null);
            // Set as soon as connect returns, so onStereo3DFinished disconnects the skin even
            // if setDisplayFormat fails.
            mIsOpen3DMode = true;
            s3DSkin.setDisplayFormat(EN_ThreeD_Video_DISPLAYFORMAT.DB_ThreeD_Video_DISPLAYFORMAT_SIDE_BY_SIDE);
        } catch (Exception e) {
            LogUtils.e("Haier600", "open 3D error:" + e);
        }
    }

    @Override
    public void onStereo3DFinished() {
        if (mIsOpen3DMode) {
            LogUtils.i("Haier600", "onStereo3DFinished");
            try {
                // Null when no skin was built or teardown already ran; clearing it after
                // disconnect makes a repeated finish call do nothing.
                if (s3DSkin != null) {
                    s3DSkin.setDisplayFormat(EN_ThreeD_Video_DISPLAYFORMAT.DB_ThreeD_Video_DISPLAYFORMAT_NONE);
                    s3DSkin.disconnect();
                    s3DSkin = null;
                }
            } catch (Exception e) {
                LogUtils.e("Haier600", "open 3D error:" + e);
            }
        }
    }

    @Override
    public int getStartAlbumDetailFlagFromOuter() {
        return 1342210048;
    }

    @Override
    public void registerWatchTrackObserver(WatchTrack track) {
        // Keeps the base class observers, then adds one default device observer carrying this
        // config's customer name.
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
