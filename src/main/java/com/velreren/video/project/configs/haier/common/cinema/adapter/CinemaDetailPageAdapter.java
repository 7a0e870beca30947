/*
 * Builds album gallery pages as WeekendAlbumDetail views. Each page gets its album and the shared
 * default bitmap, then an image request whose result the base class's onSuccess sets on the page;
 * no offline marker is shown.
 */
package com.velreren.video.project.configs.haier.common.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.project.configs.haier.common.cinema.view.AlbumDetail;
import com.velreren.video.project.configs.haier.common.cinema.view.WeekendAlbumDetail;
import com.velreren.video.utils.AlbumUtils;

public class CinemaDetailPageAdapter<T extends Album> extends GalleryPagerAdpater<T> {

    public CinemaDetailPageAdapter(Context context) {
        super(context);
    }

    @Override
    protected View initView(ViewGroup container, int position) {
        WeekendAlbumDetail albumDetail = new WeekendAlbumDetail(mContext);
        container.addView(albumDetail, 0);
        final Album info = mAlbumInfos.get(position);
        albumDetail.setAlbum(info);
        albumDetail.setImageBitmap(mDefaultBitmap);
        updateData(albumDetail, position);
        return albumDetail;
    }

    @Override
    protected void updateData(AlbumDetail albumDetail, int position) {
        // Only requests the image; the album itself is set on the view in initView, which calls
        // this.
        final String url = AlbumUtils.getAlbumImageUrl(mAlbumInfos.get(position), 2, true);
        final ImageRequest request = new ImageRequest(url, albumDetail);
        mImageProvider.loadImage(request, this);
    }

}
