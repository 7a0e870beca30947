package com.velreren.video.ui.home;

import com.velreren.video.startup.StartupService;
import com.velreren.video.system.SystemStateManager;
import com.velreren.video.system.UpdateStateListener;

/**
 * The update offer made over home: leaving for the update exits the app, and turning down a
 * forced update ends it too.
 */
class HomeUpdateStateListener implements UpdateStateListener {
    final HomeActivity activity;

    HomeUpdateStateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void exitApp() {
        activity.exitApp();
    }

    @Override
    public void cancelUpdate() {
        if (SystemStateManager.getInstance().isForceUpdate()) {
            StartupService.onForceUpdateCancelled();
        }
    }
}
