package com.velreren.video.player.player.system;

/**
 * When an ad ends, counts its time and goes on to the next ad or ends the ads.
 */
class AdCoreListener implements CoreListener {
    private final AdPlayer player;

    AdCoreListener(AdPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(CorePlayer core) {
        player.completedPlayTime += core.getDuration();
        player.continueNextIfNeed();
    }
}
