/*
 * Runnable that, when run, sets the bitmap it was built with on the image view it was built with,
 * so both travel together as one postable object.
 */
package com.velreren.video.ui.star.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

/* package */class BitmapSetTask implements Runnable {
    final StarImageLoader owner;
    final ImageView imageView;
    final Bitmap bitmap;

    /* package */BitmapSetTask(StarImageLoader owner, ImageView imageView, Bitmap bitmap) {
        this.owner = owner;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
    }
}
