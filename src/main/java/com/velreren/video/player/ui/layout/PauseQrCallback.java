package com.velreren.video.player.ui.layout;

import android.graphics.Bitmap;

import com.velreren.video.player.lib.ads.AdItem;

/**
 * The pause ad's QR is ready: it shows with the QR's title and text, unless the ad was hidden
 * meanwhile.
 */
class PauseQrCallback implements QrCallback {
    private final AdControllerOverlay mOverlay;

    PauseQrCallback(AdControllerOverlay overlay) {
        mOverlay = overlay;
    }

    @Override
    public void onQrImage(Bitmap qrImage, AdItem adItem) {
        if (mOverlay.adHidden || adItem != mOverlay.adItem) {
            return;
        }
        mOverlay.pauseQrImage.setImageBitmap(qrImage);
        mOverlay.qrTitleText.setText(adItem.getQrItem().getTitle());
        mOverlay.pauseText.setText(adItem.getQrItem().getDescription());
        mOverlay.showPauseAdViews();
    }
}
