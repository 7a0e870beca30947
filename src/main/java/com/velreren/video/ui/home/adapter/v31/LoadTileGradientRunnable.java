/*
 * Builds a top-to-bottom gradient from the given colour array and posts it to the page's UI thread
 * to become the image view's drawable.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/** Gives an app tile its background: a top-to-bottom gradient of the pair of colours given. */
class LoadTileGradientRunnable implements Runnable {
    final QTabPage page;
    final int[] colors;
    final ImageView view;

    LoadTileGradientRunnable(QTabPage page, int[] colors, ImageView view) {
        this.page = page;
        this.colors = colors;
        this.view = view;
    }

    @Override
    public void run() {
        // The first colour sits at the top edge and the last at the bottom.
        final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setImageDrawable(drawable);
            }
        });
    }
}
