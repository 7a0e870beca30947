package com.velreren.video.player.ui.layout;

import android.graphics.Bitmap;

import com.velreren.video.player.lib.ads.AdItem;

/**
 * The start ad's QR is ready: its corner shows with the QR's text.
 */
class StartQrCallback implements QrCallback {
    private final AdControllerOverlay mOverlay;

    StartQrCallback(AdControllerOverlay overlay) {
        mOverlay = overlay;
    }

    @Override
    public void onQrImage(Bitmap qrImage, AdItem adItem) {
        mOverlay.startImage.setImageBitmap(qrImage);
        mOverlay.startText.setText(adItem.getQrItem().getDescription());
        mOverlay.showView(new int[] { mOverlay.startAdViewId });
    }
}
