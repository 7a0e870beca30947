package com.velreren.video.ui.detail;

import android.graphics.Bitmap;

import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;

/**
 * Shows a loaded cover on its guess-you-like item, on the UI thread.
 */
class LandCoverLoadRunnable implements Runnable {
    private final AbsGalleryPagerItem mItem;
    private final Bitmap mBitmap;

    LandCoverLoadRunnable(LandGuessULikeAdapter adapter, AbsGalleryPagerItem item, Bitmap bitmap) {
        mItem = item;
        mBitmap = bitmap;
    }

    @Override
    public void run() {
        if (mItem != null) {
            mItem.setImageBitmap(mBitmap);
        }
    }
}
