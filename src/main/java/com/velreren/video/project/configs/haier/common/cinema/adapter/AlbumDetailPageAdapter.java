/*
 * Builds the pages of an album gallery pager. Each page is an AlbumDetail view that shows the
 * shared default bitmap at once and then asks the image provider for the album's picture, which
 * the base class's onSuccess sets on that same view. When the activity's static downloader is
 * available, each page also shows a marker if the album, matched by qisost and order, is stored
 * offline. The marker uses a different image once that download is completed, and is hidden when
 * the album is not stored.
 */
package com.velreren.video.project.configs.haier.common.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.project.configs.haier.common.cinema.HaierCinemaActivity;
import com.velreren.video.project.configs.haier.common.cinema.view.AlbumDetail;
import com.velreren.video.utils.AlbumUtils;

public class AlbumDetailPageAdapter<T extends Album> extends GalleryPagerAdpater<T> {

    /**
     * Read from the activity's static field once, when the adapter is constructed; if it is null
     * at that moment, pages from this adapter never set the offline marker.
     */
    private WeekendCinema downloader = HaierCinemaActivity.downloader;

    public AlbumDetailPageAdapter(Context context) {
        super(context);
    }

    @Override
    protected View initView(ViewGroup container, int position) {
        AlbumDetail albumDetail = new AlbumDetail(mContext);
        container.addView(albumDetail, 0);
        // default preview
        Album albumInfo = mAlbumInfos.get(position);
        albumDetail.setAlbum(albumInfo);
        albumDetail.setImageBitmap(mDefaultBitmap);
        if (downloader != null) {
            OfflineAlbum offlineAlbum = downloader
                    .getAlbumWithIdAndOrder(albumInfo.qisost, albumInfo.order);
            if (offlineAlbum != null) {
                int imageResourceId = offlineAlbum.isCompleted() ? R.drawable.haier_home_download_completed
                        : R.drawable.haier_home_already_offline;
                int visibility = View.VISIBLE;
                albumDetail.setAlreadyOfflineVisibility(visibility, imageResourceId);
            } else {
                int visibility = View.GONE;
                albumDetail.setAlreadyOfflineVisibility(visibility, -1);
            }

        }
        updateData(albumDetail, position);
        return albumDetail;
    }

    @Override
    protected void updateData(AlbumDetail albumDetail, int position) {
        Album info = mAlbumInfos.get(position);
        albumDetail.setAlbum(info);
        final String url = AlbumUtils.getAlbumImageUrl(info, 2, true);
        final ImageRequest request = new ImageRequest(url, albumDetail);
        mImageProvider.loadImage(request, this);
    }

}
