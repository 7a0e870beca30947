/*
 * Landscape variant of the suggested-albums adapter. Each item is a GalleryPagerItemLand from the
 * project config that shows the album's tvName, an info line built by getItemInfo4, a corner icon
 * from the album's corner mark and a rounded _320_180 cover built from pic. Binding first shows a
 * shared default bitmap, then queues an image request with this adapter as the callback. onSuccess
 * posts the downloaded bitmap to the item on the UI thread.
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
import com.velreren.video.R;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.player.ui.widget.GalleryPagerItemLand;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.utils.AlbumLayoutBinder;
import com.velreren.video.ui.detail.data.PingbackParams;
import com.velreren.video.ui.detail.util.DetailUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.UrlUtils;

public class LandGuessULikeAdapter extends BaseDetailGuessLikeAdapter {
    /**
     * Nothing in this class assigns defaultCoverRes, so it stays -1 and the cover resource always
     * comes from the project config.
     */
    private static int defaultCoverRes = -1;
    /**
     * Static, so the first constructor decodes it once and every instance shares it, including
     * through loadPendingRequests.
     */
    private static Bitmap defaultBitmap;

    public LandGuessULikeAdapter(Context context) {
        super(context);
        int coverRes = defaultCoverRes == -1
                ? ProjectManager.getInstance().getConfig().getDefaultAlbumCoverLand() : defaultCoverRes;
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(context.getResources(), coverRes);
        }
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        GalleryPagerItemLand pagerItem = ProjectManager.getInstance().getConfig().getGalleryPagerItemLand();
        ViewHolder holder = new ViewHolder(this);
        holder.itemView = pagerItem;
        // The view id is the position at creation time; it is not updated when the view is
        // recycled for another position.
        holder.itemView.setId(position);
        pagerItem.setTag(holder);
        return pagerItem;
    }

    @Override
    protected void updateData(ViewHolder holder, int position) {
        LogUtils.d(LOG_TAG, "updateData position=" + position);
        Album data = albums.get(position);
        // A null album leaves the recycled view with its previous text and image.
        if (data == null) {
            return;
        }

        GalleryPagerItemLand item = (GalleryPagerItemLand) holder.itemView;
        // The playing flag is also set here; getView then sets it again through updatePlayingState
        // by the same rule.
        if (data.tvQid != null && data.tvQid.equals(curTvId)) {
            LogUtils.d(LOG_TAG, "setPlaying index=" + position);
            item.setIsPlaying(true);
        } else {
            LogUtils.d(LOG_TAG, "setPlaying clear=" + position);
            item.setIsPlaying(false);
        }
        item.setText(data.tvName);
        // The default bitmap stays until the queued request succeeds, so a recycled view does not
        // keep showing the previous album's cover.
        item.setImageBitmap(defaultBitmap);
        item.updateTimeAndEpisodeInfo(getItemInfo4(data));

        // load from server
        String imageUrl = UrlUtils.buildUrl(UrlUtils.PhotoSize._320_180, data.pic);
        final ImageRequest imageRequest = new ImageRequest(imageUrl, holder.itemView);
        // Round corners are added before the request goes to the config, and it is then queued
        // with this adapter as the callback.
        ProjectManager.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(imageRequest), false);
        loadOrQueue(imageRequest, this);
    }

    /**
     * For TV series the line is a formatted duration from len, or, for source-type albums, a
     * subscribe label, the formatted period from time and a fixed suffix. For any other album it
     * is the raw time string.
     */
    private String getItemInfo4(Album video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOG_TAG, "getItemInfo(" + video + ")");
        }

        if (video == null) {
            LogUtils.e(LOG_TAG, "updateTimeAndEpisodeInfo: video is null!");
            return "";
        }

        StringBuffer sb = new StringBuffer();
        if (PingbackParams.isTvSeries(video)) {
            if (!video.isSourceType()) {
                // len must hold a decimal integer string, otherwise Integer.valueOf throws
                // NumberFormatException.
                sb.append(DetailUtils.formatDuration(Integer.valueOf(video.len).intValue()));
            }
            // source-type albums show the period instead of a duration
            else {
                sb.append(context.getString(R.string.video_subscribe_flag))
                        .append(DetailUtils.formatPeriod(video.time)).append("\u671f");
            }
        } else {
            sb.append(video.time);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOG_TAG, "getItemInfo() return " + sb.toString());
        }

        return sb.toString();
    }

    @Override
    public void updateCornerIcon(ViewHolder holder, Album album) {
        AbsGalleryPagerItem item = holder.itemView;
        if (item != null && album != null) {
            int cornerRes = AlbumLayoutBinder.getCornerResIdByMark(album.getCornerMark());
            // 0 means no icon for this mark; it is still set so a recycled view drops its old icon.
            item.setCornerIconResId(cornerRes);
        }
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        super.onSuccess(request, bitmap);
        // Requests here are built with holder.itemView as the second argument, and the cookie is
        // cast back to the landscape item. The context must be an Activity, or the cast on the
        // next line throws ClassCastException.
        GalleryPagerItemLand view = (GalleryPagerItemLand) request.getCookie();
        ((Activity) context).runOnUiThread(new LandImageUpdateRunnable(this, view, bitmap));
    }

    @Override
    protected Bitmap loadPendingRequests() {
        // Returns the shared default cover, which getView puts on every item while default-image
        // mode is on.
        return defaultBitmap;
    }
    
    @Override
    protected void loadImage(ViewHolder holder, int position) {
        // Unlike updateData, this keeps the current image until the new one arrives and has no
        // null-album check, so a null entry throws.
        Album data = albums.get(position);
        String imageUrl = UrlUtils.buildUrl(UrlUtils.PhotoSize._320_180, data.pic);
        final ImageRequest imageRequest = new ImageRequest(imageUrl, holder.itemView);
        ProjectManager.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(imageRequest), false);
        loadOrQueue(imageRequest, this);
    }
}
