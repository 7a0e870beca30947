/*
 * Runs on the controller's handler after a successful device check. A new version opens the update
 * dialog without forced exit, while null data or no new version shows the no-update toast.
 */
package com.velreren.video.ui.home.controller;

import com.velreren.tvapi.tv2.model.DeviceCheck;

class DeviceCheckSuccessTask implements Runnable {
    final DeviceCheckCallback outer;
    final DeviceCheck check;

    DeviceCheckSuccessTask(DeviceCheckCallback deviceCheckCallback, DeviceCheck check) {
        this.outer = deviceCheckCallback;
        this.check = check;
    }

    @Override
    public void run() {
        if (check != null && check.hasUpdateVersion()) {
            outer.controller.showUpdateDialog(false);
        } else {
            outer.controller.showNoUpdateToast();
        }
    }
}
