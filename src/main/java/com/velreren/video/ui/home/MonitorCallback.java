package com.velreren.video.ui.home;

import android.content.Intent;

import com.velreren.video.widget.util.HomeMonitorHelper;

/**
 * The home key while home shows: back to the default tab, as a new home intent does.
 */
class MonitorCallback implements HomeMonitorHelper.OnHomePressedListener {
    final HomeFragment fragment;

    MonitorCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHomePressed() {
        if (fragment.viewPager != null) {
            fragment.handleNewIntent(new Intent());
        }
    }
}
