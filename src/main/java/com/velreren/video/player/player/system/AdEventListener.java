package com.velreren.video.player.player.system;

/**
 * Hears an ad's quartiles and the end of the ads.
 */
public interface AdEventListener {
    void onAdStopped();

    void onFirstQuartile(int adId);

    void onMidpoint(int adId);

    void onThirdQuartile(int adId);
}
