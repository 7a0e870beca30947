package com.velreren.video.ui.home.widget.extrude;

import android.graphics.Bitmap;

/** Told by a QExtrudeViewAdapter when its items change and when the next picture is ready. */
public interface ExtrudeAdapterListener {
    void onDataChanged();

    void onImageLoaded(Bitmap bitmap);

    /** The picture of the item at position, the adapter's position when it was asked for. */
    default void onImageDownload(int position, Bitmap bitmap, boolean doAnimation) {
        onImageLoaded(bitmap);
    }
}
