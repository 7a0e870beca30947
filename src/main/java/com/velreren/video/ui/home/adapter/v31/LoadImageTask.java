/*
 * Decodes a drawable resource into a bitmap on the thread that runs this task, then posts the
 * bitmap to the page's UI thread to set it on the given image view.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velreren.video.widget.metro.utils.BitmapUtils;

class LoadImageTask implements Runnable {
    final QTabPage page;
    final int drawableId;
    final ImageView imageView;

    LoadImageTask(QTabPage page, int drawableId, ImageView imageView) {
        this.page = page;
        this.drawableId = drawableId;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapUtils.decodeResource(page.getContext(), drawableId);
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
