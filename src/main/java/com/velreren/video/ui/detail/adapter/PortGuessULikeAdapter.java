/*
 * Portrait variant of the suggested-albums adapter. Items are GalleryPagerItemPort views from the
 * project config showing the album name, a score only when chnId is 1, a corner icon from
 * AlbumLayoutBinder and a rounded _260_360 cover built from tvPic. Binding and reloading both
 * reset the item to a shared default bitmap and queue an image request with this adapter as the
 * callback. onSuccess hands the bitmap to the item on the UI thread.
 */
package com.velreren.video.ui.detail.adapter;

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
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.utils.AlbumLayoutBinder;
import com.velreren.video.utils.UrlUtils;

public class PortGuessULikeAdapter extends BaseDetailGuessLikeAdapter {
    /**
     * Never assigned in this class, so the config's portrait cover resource is always used.
     */
    private static int defaultCoverRes = -1;
    /**
     * Decoded once by the first constructor and shared by all instances.
     */
    private static Bitmap defaultBitmap;

    public PortGuessULikeAdapter(Context context) {
        super(context);
        int coverRes = defaultCoverRes == -1
                ? ProjectManager.getInstance().getConfig().getDefaultAlbumCoverPort() : defaultCoverRes;
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(context.getResources(), coverRes);
        }
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        GalleryPagerItemPort pagerItem = ProjectManager.getInstance().getConfig().getGalleryPagerItemPort();
        ViewHolder holder = new ViewHolder(this);
        holder.itemView = pagerItem;
        // The id is the creation-time position and stays on the view when it is recycled.
        holder.itemView.setId(position);
        pagerItem.setTag(holder);
        return pagerItem;
    }

    @Override
    protected void updateData(ViewHolder holder, int position) {
        // A null album entry throws NullPointerException at data.name.
        Album data = albums.get(position);
        holder.itemView.setText(data.name);
        // Score is set only when chnId is 1; for other albums it is cleared.
        if (data.chnId == 1) {
            holder.itemView.setScore(data.score);
        } else {
            holder.itemView.setScore("");
        }

        // Reset to the default before the request is queued, so a recycled view never shows the
        // previous album's cover while loading.
        holder.itemView.setImageBitmap(defaultBitmap);

        String imageUrl = UrlUtils.buildUrl(UrlUtils.PhotoSize._260_360, data.tvPic);
        // load from server
        final ImageRequest imageRequest = new ImageRequest(imageUrl, holder.itemView);
        ProjectManager.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(imageRequest), true);
        loadOrQueue(imageRequest, this);
    }
    
    @Override
    protected void loadImage(ViewHolder holder, int position) {
        Album data = albums.get(position);
        // Reload mode also resets to the default cover first, so each item shows it until its
        // request completes.
        holder.itemView.setImageBitmap(defaultBitmap);
        String imageUrl = UrlUtils.buildUrl(UrlUtils.PhotoSize._260_360, data.tvPic);
        // load from server
        final ImageRequest imageRequest = new ImageRequest(imageUrl, holder.itemView);
        ProjectManager.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(imageRequest), true);
        loadOrQueue(imageRequest, this);
    }

    @Override
    public void updateCornerIcon(ViewHolder holder, Album album) {
        AbsGalleryPagerItem item = holder.itemView;
        // A missing view or album leaves the current icon unchanged.
        if (item == null || album == null) {
            return;
        }
        // 0 means no icon; the current icon is then cleared.
        int cornerRes = AlbumLayoutBinder.getCornerResId(album);
        item.setCornerIconResId(cornerRes);
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        super.onSuccess(request, bitmap);
        // The cookie is the holder.itemView given to the request, cast to the portrait item. The
        // context must be an Activity for the UI-thread post on the next line.
        GalleryPagerItemPort view = (GalleryPagerItemPort) request.getCookie();
        ((Activity) context).runOnUiThread(new PortImageUpdateRunnable(this, view, bitmap));
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {
    }

    @Override
    protected Bitmap loadPendingRequests() {
        // Shared default cover that getView puts on items in default-image mode.
        return defaultBitmap;
    }
}
