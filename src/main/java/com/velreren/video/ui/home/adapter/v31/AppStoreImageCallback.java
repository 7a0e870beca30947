/*
 * Fills a category tile once its picture loads, using the request's cookie as the tile view, whose
 * tag under the page's category key holds the item text. The work is posted to the page's UI
 * thread because the callback may arrive on another thread, and a failure is only logged, leaving
 * the placeholder in place.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.utils.LogUtils;

/** Puts a category's loaded picture, in place of the placeholder, and its name into its tile (the request's cookie). */
class AppStoreImageCallback implements IImageCallback {
    final QTabAppStorePage page;

    AppStoreImageCallback(QTabAppStorePage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(ImageRequest request, final Bitmap bitmap) {
        // The cookie is read before posting, and it must be a View or the cast throws here.
        final View view = (View) request.getCookie();
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ImageView) view.findViewById(R.id.view_albumview_image_backimage2)).setImageBitmap(bitmap);
                // The tile must carry an AppStoreItem under categoryTagKey, or the cast throws.
                AppStoreItem data = (AppStoreItem) view.getTag(QTabAppStorePage.categoryTagKey);
                ((TextView) view.findViewById(R.id.view_albumview_desc)).setText(data.getTextContent());
            }
        });
    }

    @Override
    public void onFailure(ImageRequest request, Exception e) {
        LogUtils.e("EPG/home/AppStoreImageCallback", "category image failed: " + request.getUrl());
    }
}
