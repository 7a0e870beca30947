/*
 * Collects each VIP album poster bitmap as it loads, and hands the shared bitmap list to the
 * fragment for display.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.graphics.Bitmap;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.utils.LogUtils;

class AlbumImageCallback implements IImageCallback {
    final VipAlbumCallback albumCallback;

    AlbumImageCallback(VipAlbumCallback albumCallback) {
        this.albumCallback = albumCallback;
    }

    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        LogUtils.d("EPG/login/MyCenterFragment", ">>>>> mImageProvider.loadImage --- succ");
        this.albumCallback.fragment.bitmapList.add(bitmap);
        // Display waits for the fourth success, which matches the four loads VipAlbumCallback
        // starts; earlier successes only add to the shared list.
        if (this.albumCallback.fragment.bitmapList.size() == 4) {
            MyCenterFragment.showVipImages(this.albumCallback.fragment, this.albumCallback.fragment.bitmapList);
        }
    }

    public void onFailure(ImageRequest request, Exception e) {
        LogUtils.e("EPG/login/MyCenterFragment", "onFailure --- mImageProvider.loadImage ---", request.getUrl());
        // A failure shows whatever has arrived so far, so the strip can end up with fewer than
        // four images, and each failure calls showVipImages again.
        MyCenterFragment.showVipImages(this.albumCallback.fragment, this.albumCallback.fragment.bitmapList);
    }
}
