package com.velreren.video.ui.home.model;

import com.velreren.tvapi.tv2.model.ResId;

import java.util.List;

/**
 * The result of the device check at start: whether it passed, and the resource groups of the
 * home page it gave.
 */
public class DeviceCheckProvider {
    private static final DeviceCheckProvider sInstance = new DeviceCheckProvider();

    private volatile boolean mDevCheckPass;
    private volatile List<ResId> mHomeResId;

    public static DeviceCheckProvider getInstance() {
        return sInstance;
    }

    public boolean isDevCheckPass() {
        return mDevCheckPass;
    }

    public void setDevCheckPass(boolean pass) {
        mDevCheckPass = pass;
    }

    public List<ResId> getHomeResId() {
        return mHomeResId;
    }

    public void setHomeResId(List<ResId> homeResId) {
        mHomeResId = homeResId;
    }
}
