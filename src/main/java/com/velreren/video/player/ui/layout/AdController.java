package com.velreren.video.player.ui.layout;

import com.velreren.video.player.lib.ads.AdItem;
import com.velreren.video.player.lib.ui.PauseAdListener;

/**
 * What the player shows of its ads: the count-down and tip of a playing ad, the start ad's QR
 * corner and the pause ad.
 */
public interface AdController {
    void showAdTime(int adTime);

    void showAdTimeWithoutTip(int adTime);

    void setTipContent(CharSequence content);

    void hidePauseAd();

    void showPauseAd();

    void hideAdViews();

    void setStartAd(AdItem item);

    void setPauseAd(AdItem item);

    void switchScreen(boolean isFullScreen, float zoomRatio);

    void setOnPauseAdStateChangeListener(PauseAdListener listener);
}
