/*
 * A click listener that logs the cancel click and resumes playback by calling start on the
 * controller's player.
 */
package com.velreren.video.player.lib2.app;

import android.view.View;

import com.velreren.video.utils.LogUtils;

final class PlayerController$16 implements View.OnClickListener {
    final PlayerController playerController;

    PlayerController$16(PlayerController controller) {
        playerController = controller;
    }

    @Override
    public void onClick(View v) {
        LogUtils.d(playerController.logTag, "cancel clicked");
        playerController.player.start();
    }
}
