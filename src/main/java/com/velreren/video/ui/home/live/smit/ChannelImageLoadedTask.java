package com.velreren.video.ui.home.live.smit;

import android.graphics.Bitmap;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.ui.home.live.smit.view.RecommentChannelItem;

/**
 * A recommended channel's logo has loaded: it is shown on the tile the request was made for.
 */
class ChannelImageLoadedTask implements Runnable {
    final QTabSMITPage page;
    final ImageRequest request;
    final Bitmap bitmap;

    ChannelImageLoadedTask(QTabSMITPage page, ImageRequest request, Bitmap bitmap) {
        this.page = page;
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (request.getCookie() instanceof RecommentChannelItem) {
            ((RecommentChannelItem) request.getCookie()).setChannelLogo(bitmap);
        }
    }
}
