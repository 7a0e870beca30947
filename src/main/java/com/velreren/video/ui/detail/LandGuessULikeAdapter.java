/*
 * Landscape variant: it builds GalleryPagerItemLand views from the project config. It shows the
 * album's tvName and a duration-or-period line, and loads the _320_180 sized cover from album.pic.
 * A default cover is decoded once into a static field and shown until the loaded bitmap arrives.
 * Loaded bitmaps come back through onSuccess, which reads the target view from the request cookie
 * and posts a LandCoverLoadRunnable to the UI thread, so the context must be an Activity.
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
import com.velreren.video.R;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.player.ui.widget.GalleryPagerItemLand;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.ui.album4.utils.CornerMarkUtils;
import com.velreren.video.ui.detail.util.TimeFormatUtils;
import com.velreren.video.utils.AlbumTypeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.UrlUtils.PhotoSize;

/**
 * 横版猜你喜欢的目录适配器
 */
public class LandGuessULikeAdapter extends BaseDetailGuessLikeAdapter {
    /**
     * The value -1 selects the configured landscape album cover instead of a fixed resource.
     */
    private static int defaultCoverRes = -1;
    /**
     * Static, so it is decoded by the first instance and reused by every later landscape adapter,
     * regardless of their context.
     */
    private static Bitmap defaultCover;

    public LandGuessULikeAdapter(Context context) {
        super(context);
        int resid = defaultCoverRes == -1 ?
                ProjectConfig.getInstance().getConfig().getDefaultAlbumCoverLand() : defaultCoverRes;
        // Decoding happens only while the shared bitmap is still null.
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
        GalleryPagerItemLand landItem = ProjectConfig.getInstance().getConfig().getGalleryPagerItemLand();
        // The holder becomes the view's tag so getView can recover it and compare tvId on reuse.
        GuessViewHolder holder = new GuessViewHolder(this);
        holder.pagerItem = landItem;
        // The id is the position at creation; a recycled view keeps it when shown at another
        // position.
        holder.pagerItem.setId(position);
        landItem.setTag(holder);
        return landItem;
    }

    @Override
    protected void updateData(GuessViewHolder holder, int position) {
        LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "updateData position=" + position);
        Album album = albums.get(position);
        // A null album returns early, so a recycled view keeps its previous content.
        if (album == null) {
            return;
        }
        // This cast depends on createView having stored a GalleryPagerItemLand in the holder.
        GalleryPagerItemLand landItem = (GalleryPagerItemLand) holder.pagerItem;
        // is playing?
        if (album.tvQid != null && album.tvQid.equals(curTvId)) {
            LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "setPlaying index=" + position);
            landItem.setIsPlaying(true);
        } else {
            LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "setPlaying clear=" + position);
            landItem.setIsPlaying(false);
        }

        landItem.setText(album.tvName);
        // The placeholder covers the gap until the requested cover is delivered to onSuccess.
        landItem.setImageBitmap(defaultCover);
        landItem.updateTimeAndEpisodeInfo(getItemInfo2(album));
        // update image
        String imgUrl = UrlUtils.getUrlWithSize(PhotoSize._320_180, album.pic);
        // The pager item is passed as the request's cookie; onSuccess reads it back to find which
        // view receives the bitmap.
        ImageRequest request = new ImageRequest(imgUrl, holder.pagerItem);
        // The landscape adapter passes false here, where the portrait adapter passes true.
        ProjectConfig.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(request), false);
        loadOrQueue(request, this);
    }
    
    /**
     * 获取影片的播放时长或播放期数
     * 
     * @param album
     */
    private String getItemInfo2(Album album) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "getItemInfo(" + album + ")");
        }

        if (album == null) {
            LogUtils.e("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "updateTimeAndEpisodeInfo: video is null!");
            return "";
        }

        StringBuffer sbuf = new StringBuffer();
        // Duration channels show either the formatted len of a single video or, for source albums,
        // the text_period string plus the formatted period and "期"; other channels show album.time
        // unchanged.
        if (AlbumTypeUtils.isDurationChannel(album.chnId)) {
            if (!album.isSourceType()) {
                // 影视剧，综艺，显示播放时长
                int time = Integer.valueOf(album.len);
                sbuf.append(TimeFormatUtils.formatDuration(time));
            } else {
                // 综艺每期，显示播放期数
                sbuf.append(context.getString(R.string.text_period)).append(TimeFormatUtils.formatPeriod(album.time)).append("期");
            }

        } else {
            String time = album.time;
            sbuf.append(time);
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "getItemInfo() return " + sbuf.toString());
        }

        return sbuf.toString();
    }
    
    @Override
    public void updateCornerMark(GuessViewHolder holder, Album album) {
        AbsGalleryPagerItem pagerItem = holder.pagerItem;
        if (pagerItem != null && album != null) {
            int resId = CornerMarkUtils.getCornerIconResId(album.getCornerMark());
            // A 0 id means no mark; it is still set so a recycled view drops its old icon.
            pagerItem.setCornerIconResId(resId);
        }
    }

    /**
     * A failed load leaves the default cover set by updateData in place.
     */
    @Override
    public void onFailure(ImageRequest request, Exception exception) {
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        // The base call runs first so the request leaves the pending set before the view is
        // updated.
        super.onSuccess(request, bitmap);
        // The cookie is the pager item given when the request was built in updateData or
        // loadCover.
        final GalleryPagerItemLand landItem = (GalleryPagerItemLand) request.getCookie();
        ((Activity) (context)).runOnUiThread(new LandCoverLoadRunnable(this, landItem, bitmap));

    }

    @Override
    protected void loadCover(GuessViewHolder holder, int position) {
        // Unlike updateData, this does not reset the image to the default cover, so the current
        // picture stays until the new one arrives.
        Album album = albums.get(position);

        String imgUrl = UrlUtils.getUrlWithSize(PhotoSize._320_180, album.pic);
        ImageRequest request = new ImageRequest(imgUrl, holder.pagerItem);
        ProjectConfig.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(request), false);

        loadOrQueue(request, this);
    }
}
