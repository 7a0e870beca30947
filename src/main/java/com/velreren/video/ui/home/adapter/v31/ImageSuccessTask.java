/*
 * Applies a loaded bitmap to the view carried as the image request's cookie.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.ui.home.widget.extrude.QExtrudeView;

/** Shows a loaded picture in the tile its request was made for. */
class ImageSuccessTask implements Runnable {
    final QTabPage page;
    final ImageRequest request;
    final Bitmap bitmap;

    ImageSuccessTask(QTabPage page, ImageRequest request, Bitmap bitmap) {
        this.page = page;
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Object view = request.getCookie();
        // QExtrudeView is checked first, so it uses its own setImageBitmap even if it is also an
        // ImageView. Any other cookie, including null, is ignored.
        if (view instanceof QExtrudeView) {
            ((QExtrudeView) view).setImageBitmap(bitmap);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }
}
