package com.velreren.video.ui.home.adapter.v31;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Decodes the picture file of a recommended app off the UI thread and shows it in its tile. */
class LoadLeftImageRunnable implements Runnable {
    final QTabPage page;
    final String path;
    final ImageView view;

    LoadLeftImageRunnable(QTabPage page, String path, ImageView view) {
        this.page = page;
        this.path = path;
        this.view = view;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            page.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(bitmap);
                }
            });
        }
    }
}
