/*
 * Applies a ROM check result on the main thread, making the controller's text background image
 * visible when an update exists and invisible otherwise.
 */
package com.velreren.video.ui.home.controller;

import android.view.View;

class UpdateVisibilityTask implements Runnable {
    final UpdateCheckTask outer;
    final boolean hasUpdate;

    UpdateVisibilityTask(UpdateCheckTask updateCheckTask, boolean hasUpdate) {
        this.outer = updateCheckTask;
        this.hasUpdate = hasUpdate;
    }

    @Override
    public void run() {
        if (hasUpdate) {
            outer.controller.textBgImage.setVisible(View.VISIBLE);
        } else {
            outer.controller.textBgImage.setVisible(View.INVISIBLE);
        }
    }
}
