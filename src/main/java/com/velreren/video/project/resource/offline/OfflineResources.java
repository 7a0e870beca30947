/*
 * Returns fixed values: three ARGB text colours, and drawable ids for the error, completed,
 * paused, waiting and downloading states and for the hint background.
 */
package com.velreren.video.project.resource.offline;

import com.velreren.video.R;

/**
 * The texts and pictures a download view shows for the offline states.
 */
public class OfflineResources {
    public int getDefaultTextColor() {
        return 0xFFFFFFFF;
    }

    public int getErrorTextColor() {
        return 0xFFD9534F;
    }

    /**
     * An alpha of 0xB2 is 178 of 255, about 70% opaque white, dimmer than the default text.
     */
    public int getTitleTextColor() {
        return 0xB2FFFFFF;
    }

    public int getErrorIcon() {
        return R.drawable.offline_icon_error;
    }

    public int getCompletedIcon() {
        return R.drawable.offline_icon_completed;
    }

    public int getPausedIcon() {
        return R.drawable.offline_icon_paused;
    }

    public int getWaitingIcon() {
        return R.drawable.offline_icon_waiting;
    }

    public int getDownloadingIcon() {
        return R.drawable.offline_icon_downloading;
    }

    public int getHintBackground() {
        return R.drawable.offline_hint_bg;
    }
}
