/*
 * Runs on the controller's handler after a failed device check, and shows the no-update toast only
 * when HomeDataManager says the update tip should be shown.
 */
package com.velreren.video.ui.home.controller;

import com.velreren.video.ui.home.controller.HomeDataManager;

class DeviceCheckFailureTask implements Runnable {
    final DeviceCheckCallback outer;

    DeviceCheckFailureTask(DeviceCheckCallback deviceCheckCallback) {
        this.outer = deviceCheckCallback;
    }

    @Override
    public void run() {
        if (HomeDataManager.getInstance().shouldShowUpdateTip()) {
            outer.controller.showNoUpdateToast();
        }
    }
}
