package com.velreren.video.player.player.system;

/**
 * When the ads are over, the adapter drops the ad player and starts the video.
 */
class AdCallbackHandler implements AdCallback {
    private final AndroidPlayerAdapter adapter;

    AdCallbackHandler(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdSwitched(AdPlayer player) {
    }

    @Override
    public void onAdCompleted(AdPlayer player) {
        adapter.adPlayer = null;
        adapter.switchingFromAd = true;
        adapter.onAdDataFetched(null, null);
    }
}
