package com.velreren.video.player.player.system;

/**
 * On each tick, reports a quartile the current ad has reached.
 */
class AdTimerListener implements TimerListener {
    private final AdPlayer player;

    AdTimerListener(AdPlayer player) {
        this.player = player;
    }

    @Override
    public void onTick() {
        if (player.getCurrentAd() != null) {
            player.reportQuartIfNeed();
        }
    }
}
