/*
 * Puts a bitmap into a list item's poster view; meant to be posted to the UI thread, since views
 * may only change there.
 */
package com.velreren.video.ui.subjectreview;

import android.graphics.Bitmap;

/**
 * Run in UI thread
 */
class BitmapSetter implements Runnable {
    final ViewHolder viewHolder;
    final Bitmap bitmap;
    final SubjectReviewAdapter owner;

    BitmapSetter(SubjectReviewAdapter owner, ViewHolder vh, Bitmap bitmap) {
        this.owner = owner;
        this.viewHolder = vh;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        viewHolder.posterView.setImageBitmap(bitmap);
    }
}
