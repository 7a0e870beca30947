package com.velreren.video.player.player.system;

import android.os.Handler;
import android.os.Looper;

/**
 * The ad player's handler; releasing the ad player clears it.
 */
class AdHandler extends Handler {
    AdHandler(AdPlayer player, Looper looper) {
        super(looper);
    }
}
