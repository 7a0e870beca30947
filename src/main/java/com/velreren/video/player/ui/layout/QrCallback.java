package com.velreren.video.player.ui.layout;

import android.graphics.Bitmap;

import com.velreren.video.player.lib.ads.AdItem;

/**
 * Gets an ad's QR image on the UI thread.
 */
interface QrCallback {
    void onQrImage(Bitmap qrImage, AdItem adItem);
}
