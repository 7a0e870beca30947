/*
 * Portrait variant: it builds GalleryPagerItemPort views from the project config. It shows
 * album.name and loads the _260_360 sized cover from album.tvPic. Both updateData and loadCover
 * first show a static default cover, shared by all instances and decoded once, before requesting
 * the image. onSuccess reads the target view from the request cookie and posts a
 * PortCoverLoadRunnable to the UI thread, so the context must be an Activity.
 */
package com.velreren.video.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.player.ui.widget.GalleryPagerItemPort;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.ui.album4.utils.CornerMarkUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.UrlUtils.PhotoSize;

/**
 * 猜你喜欢adapter，显示为竖版。
 */
public class PortGuessULikeAdapter extends BaseDetailGuessLikeAdapter {
    /**
     * The value -1 selects the configured portrait album cover instead of a fixed resource.
     */
    private static int defaultCoverRes = -1;
    /**
     * Static and decoded only by the first instance; later portrait adapters reuse it.
     */
    private static Bitmap defaultCover;

    public PortGuessULikeAdapter(Context context) {
        super(context);
        int resid = defaultCoverRes == -1 ?
                ProjectConfig.getInstance().getConfig().getDefaultAlbumCoverPort() : defaultCoverRes;
        if (defaultCover == null) {
            defaultCover = BitmapFactory.decodeResource(context.getResources(), resid);
        }
    }

    @Override
    protected Bitmap getDefaultBitmap() {
        return defaultCover;
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        GalleryPagerItemPort portItem = ProjectConfig.getInstance().getConfig().getGalleryPagerItemPort();
        // The holder is stored as the view's tag, which getView later casts back.
        GuessViewHolder holder = new GuessViewHolder(this);
        holder.pagerItem = portItem;
        holder.pagerItem.setId(position);
        portItem.setTag(holder);
        return portItem;
    }

    @Override
    protected void updateData(GuessViewHolder holder, int position) {
        Album album = albums.get(position);
        // The portrait title comes from name, where the landscape adapter uses tvName.
        holder.pagerItem.setText(album.name);
        holder.pagerItem.setImageBitmap(defaultCover);
        // update image
        String imgUrl = UrlUtils.getUrlWithSize(PhotoSize._260_360, album.tvPic);
        ImageRequest request = new ImageRequest(imgUrl, holder.pagerItem);
        // Portrait requests pass true here, where landscape passes false.
        ProjectConfig.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(request), true);
        loadOrQueue(request, this);
    }

    @Override
    protected void loadCover(GuessViewHolder holder, int position) {
        Album album = albums.get(position);
        // Resetting to the placeholder first keeps a reused view from showing another album's
        // cover while the reload runs.
        holder.pagerItem.setImageBitmap(defaultCover);

        String imgUrl = UrlUtils.getUrlWithSize(PhotoSize._260_360, album.tvPic);
        ImageRequest request = new ImageRequest(imgUrl, holder.pagerItem);
        ProjectConfig.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(request), true);

        loadOrQueue(request, this);
    }

    @Override
    public void updateCornerMark(GuessViewHolder holder, Album album) {
        AbsGalleryPagerItem pagerItem = holder.pagerItem;
        if (pagerItem != null && album != null) {
            int resId = CornerMarkUtils.getCornerIconResId(album.getCornerMark());
            pagerItem.setCornerIconResId(resId);
        }
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        // Clears the pending entry in the base before the bitmap is applied on the UI thread.
        super.onSuccess(request, bitmap);
        final GalleryPagerItemPort portItem = (GalleryPagerItemPort) request.getCookie();
        ((Activity) (context)).runOnUiThread(new PortCoverLoadRunnable(this, portItem, bitmap));
    }

    /**
     * A failed load leaves the default cover showing.
     */
    @Override
    public void onFailure(ImageRequest request, Exception exception) {
    }
}
