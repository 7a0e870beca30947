package com.velreren.video.ui.home.widget.extrude;

import android.graphics.Bitmap;

/** A view's adapter listener that takes each picture through onImageDownload, with its position. */
abstract class AdapterListener implements ExtrudeAdapterListener {

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
    }
}
