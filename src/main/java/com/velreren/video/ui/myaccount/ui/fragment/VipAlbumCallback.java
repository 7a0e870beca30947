/*
 * Turns the VIP channel album list into poster requests that report to AlbumImageCallback. Each
 * usable album picture URL is rewritten to a sized variant. Only when exactly four such URLs are
 * found is bitmapList replaced and four loads started. Otherwise, and on an API exception, the
 * fragment shows whatever bitmapList already holds.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.graphics.Bitmap;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultAlbumList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

class VipAlbumCallback implements IApiCallback {
    final MyCenterFragment fragment;

    VipAlbumCallback(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(Object o) {
        handleResult((ApiResultAlbumList) o);
    }

    public void handleResult(ApiResultAlbumList result) {
        LogUtils.d("EPG/login/MyCenterFragment", ">>>>> TVApiHelper.get().vipChannelData --- succ");
        List<Album> albums = result.data;
        List<String> urlList = new ArrayList();
        for (Album album : albums) {
            String imageUrl = album.pic;
            // Albums with an empty picture URL are skipped and do not count towards the four.
            if (!StringUtils2.isEmpty(imageUrl)) {
                // request the 195x260 variant of the poster
                int comma = imageUrl.lastIndexOf(".");
                // For example, a/b.jpg becomes a/b_195_260.jpg; the suffix goes before the last
                // dot only.
                urlList.add((imageUrl.substring(0, comma) + "_195_260") + imageUrl.substring(comma, imageUrl.length()));
                if (urlList.size() == 4) {
                    break;
                }
            }
        }
        if (urlList.size() != 4) {
            MyCenterFragment.showVipImages(this.fragment, this.fragment.bitmapList);
            return;
        }
        // A fresh list lets AlbumImageCallback count from zero up to the four bitmaps it waits
        // for.
        this.fragment.bitmapList = new ArrayList();
        for (int i = 0; i < urlList.size(); i++) {
            String url = (String) urlList.get(i);
            ImageRequest request = new ImageRequest(url);
            // ARGB_4444 stores two bytes per pixel, half the memory of ARGB_8888.
            request.setDecodeConfig(Bitmap.Config.ARGB_4444);
            this.fragment.imageProvider.loadImage(request, new AlbumImageCallback(this));
        }
    }

    public void onException(com.velreren.video.api.ApiException e) {
        LogUtils.e("EPG/login/MyCenterFragment", "Exception --- TVApiHelper.get().vipChannelData.call");
        MyCenterFragment.showVipImages(this.fragment, this.fragment.bitmapList);
    }
}
