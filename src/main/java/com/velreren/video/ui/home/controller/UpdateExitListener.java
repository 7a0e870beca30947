/*
 * Listener passed to the update dialog. exitApp does nothing, and cancelUpdate tells
 * StartupService only when forceExit is set, which the device-check path leaves false.
 */
package com.velreren.video.ui.home.controller;

import com.velreren.video.startup.StartupService;
import com.velreren.video.system.UpdateStateListener;

class UpdateExitListener implements UpdateStateListener {
    final QUpdateController controller;
    final boolean forceExit;

    UpdateExitListener(QUpdateController qUpdateController, boolean forceExit) {
        this.controller = qUpdateController;
        this.forceExit = forceExit;
    }

    @Override
    public void exitApp() {
    }

    @Override
    public void cancelUpdate() {
        if (forceExit) {
            StartupService.onForceUpdateCancelled();
        }
    }
}
