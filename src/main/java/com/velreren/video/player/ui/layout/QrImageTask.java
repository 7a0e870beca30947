/*
 * Thread that draws a 300 by 300 QR bitmap from the given content and, when one is made, posts it
 * with its ad item to the callback through the overlay's handler. A null bitmap ends the task with
 * no callback.
 */
package com.velreren.video.player.ui.layout;

import android.graphics.Bitmap;

import com.velreren.video.player.lib.ads.AdItem;
import com.velreren.video.utils.QRUtils;

/**
 * Draws an ad's QR image off the UI thread and hands it to the callback on the overlay's thread.
 */
class QrImageTask extends Thread {
    private static final int QR_SIZE = 300;
    private final AdControllerOverlay mOverlay;
    private final String mContent;
    private final QrCallback mCallback;
    private final AdItem mAdItem;

    QrImageTask(AdControllerOverlay overlay, String content, QrCallback callback, AdItem adItem) {
        mOverlay = overlay;
        mContent = content;
        mCallback = callback;
        mAdItem = adItem;
    }

    @Override
    public void run() {
        final Bitmap qr = QRUtils.createQRImage(mContent, QR_SIZE, QR_SIZE);
        // The ad item passes through so a callback can check that it still matches the shown ad.
        if (qr != null) {
            mOverlay.handler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onQrImage(qr, mAdItem);
                }
            });
        }
    }
}
