/*
 * Binds a list of videos to carousel pager items, each obtained from the app config and tagged
 * with an ItemHolder that remembers which program it shows. getView does a full rebind only when
 * that program id changes; the rebind sets the title, live start and end times, the corner icon
 * and a placeholder cover, then starts an async cover load. A successful load posts a
 * CoverUpdateRunnable to the UI thread. partialUpdate runs on every getView call to refresh the
 * playing flag against mCurrentVrsTvId.
 */
package com.velreren.video.player.ui.layout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.player.ui.widget.GalleryPagerItemCarousel;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CarouselVideoAdapter extends BaseVideoAdapter
{
    private static final String TAG = "Player/Ui/CarouselVideoAdapter";
    
    /**
     * Shared by every instance; it is decoded once, with the first constructor call's context, and
     * reused as the placeholder cover.
     */
    protected static Bitmap defaultCoverBitmap;
    
    private static int defaultCoverResId = -1;
    
    public CarouselVideoAdapter(Context context)
    {
        super(context);
        // While this stays -1, the land-cover resource from the app config is used instead.
        int coverResId = defaultCoverResId == -1 ? AppConfigProvider.getInstance().getConfig()
                .getDefaultAlbumCoverLandForPlayer() : defaultCoverResId;
        
        if (defaultCoverBitmap == null) {
            defaultCoverBitmap = BitmapFactory.decodeResource(context
                    .getResources(), coverResId);
        }
    }
    
    @Override
    protected View createItemView(int pos, ViewGroup parent) {
        LogUtils.d(TAG, "initConvertView: pos=" + pos);
        // The holder goes on the view's tag so getView can recover it when the view is recycled.
        ItemHolder holder = new ItemHolder(this);
        GalleryPagerItemCarousel galleryPageItem = AppConfigProvider.getInstance().getConfig()
                .getGalleryPagerItemCarousel();
        holder.pagerItem = galleryPageItem;
        galleryPageItem.setId(pos);
        galleryPageItem.setTag(holder);
        return galleryPageItem;
    }
    
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(pos, parent);
        }
        ItemHolder holder = (ItemHolder) convertView.getTag();
        String oldId = holder.programId;
        String newId = getProgramId(pos);
        LogUtils.d(TAG, "[" + hashCode() + "]getView(" + pos + "): old/new "
                + "holder Id=" + oldId + "/" + newId + ", album name="
                + mVideoList.get(pos).getAlbum().name);
        // This skips a costly rebind and image reload for a recycled view. For example, if the
        // holder already shows id "A" and pos maps to "A" again, only partialUpdate runs.
        if (StringUtils2.isEmpty((CharSequence) oldId) || !oldId.equals(newId)) {
            holder.programId = newId;
            updateCornerIcon(holder, mVideoList.get(pos));
            updateData(holder, pos);
        }
        // This runs even without a rebind, because the playing item can change while ids stay the
        // same.
        partialUpdate(holder, pos);
        
        return convertView;
    }
    
    @Override
    protected String getProgramId(int pos) {
        // Out-of-range positions yield null, which partialUpdate treats as not playing.
        if (pos < 0 || pos >= mVideoList.size()) {
            return null;
        }
        return mVideoList.get(pos).getAlbum().program_id;
    }
    
    @Override
    protected void updateData(ItemHolder holder, int pos) {
        LogUtils.d(TAG, ">> updateData(" + holder + ", " + pos + ")");
        GalleryPagerItemCarousel pagerItem = (GalleryPagerItemCarousel) holder.pagerItem;
        IVideo video = mVideoList.get(pos);
        if (video != null) {
            LogUtils.d(TAG, "updateData: video=" + video.toStringBrief());
            Album album = video.getAlbum();
            pagerItem.setText(album.name);
            
            // tvPic is preferred, and pic is the fallback when tvPic is null.
            String pic = album.tvPic == null ? album.pic : album.tvPic;
            
            pagerItem.setCountdownTime(album.sliveTime);
            pagerItem.setTime(formatTime(album.sliveTime));
            pagerItem.setIsLive(album.isLive);
            // 设置直播结束时间
            pagerItem.setEndTime(album.eliveTime);
            
            String albumCoverUrl = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._320_180,
                    pic);
            LogUtils.d(TAG, "updateData: album cover url=" + albumCoverUrl);
            // The placeholder is shown first, so a recycled view does not keep the previous item's
            // cover while the new one loads.
            pagerItem.setImageBitmap(defaultCoverBitmap);
            ImageRequest imgRequestAlbum = new ImageRequest(albumCoverUrl,
                    pagerItem);
            AppConfigProvider.getInstance().getConfig().
                    setImgRequestForGalleryPager(prepareImageRequest(imgRequestAlbum), false);
            
            // The adapter is the callback, so the result arrives in onSuccess or onFailure.
            loadImage(imgRequestAlbum, this);
            
            LogUtils.d(TAG, "<< updateData(" + holder + ", " + pos + ")");
        }
    }
    
    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        LogUtils.d(TAG, "onSuccess: request={" + request + "}, bitmap="
                + (bitmap != null ? "(" + bitmap.getWidth() + "/"
                        + bitmap.getHeight() + ")" : "NULL"));
        super.onSuccess(request, bitmap);
        // The cover is applied on the UI thread because views may only be touched there. mContext
        // must be an Activity, or this cast throws ClassCastException.
        Runnable r = new CoverUpdateRunnable(this, request, bitmap);
        ((Activity) (mContext)).runOnUiThread(r);
    }
    
    @Override
    protected void partialUpdate(ItemHolder holder, int pos) {
        AbsGalleryPagerItem pagerItem = holder.pagerItem;
        String newId = getProgramId(pos);
        LogUtils.d(TAG, "partialUpdate(" + pos + "): holder Id=" + newId
                + ", current vrsTvId=" + mCurrentVrsTvId);
        if (newId != null && newId.equals(mCurrentVrsTvId)) {
            pagerItem.setIsPlaying(true);
        } else {
            pagerItem.setIsPlaying(false);
        }
    }
    
    @Override
    public void onFailure(ImageRequest request, Exception exception) {
        // On failure, the item keeps the placeholder set in updateData.
        LogUtils.e(TAG, "onFailure: request={" + request + "}, exception={"
                + exception + "}");
    }
    
    public void updateCornerIcon(ItemHolder holder, IVideo video) {
        AbsGalleryPagerItem pagerItem = holder.pagerItem;
        if (video == null || pagerItem == null || video == null) {
            return;
        }
        pagerItem.setCornerIconResId(getCornerIconResId(video));
    }
    
    private String formatTime(String mSliveTime) {
        String date = null;
        if (!StringUtils2.isEmpty((CharSequence) mSliveTime)) {
            // A non-numeric string makes parseLong throw NumberFormatException.
            long sliveTime = Long.parseLong(mSliveTime);
            // This shifts the current time forward eight hours (28,800,000 ms), then truncates to
            // a whole day (86,400,000 ms). The start time gets the same shift below so the two
            // compare on one day grid.
            long todayMillis = (TimeUtils.getCurrentTimeMillis() + 28800000L) / 86400000L
                    * 86400000L;
            long timeMillis = sliveTime + 28800000L;
            // Anything before today's boundary gets the first label, and anything from tomorrow
            // onward gets the last. For example, with now at 0, todayMillis is 0; a sliveTime of
            // 60,000,000 shifts to 88,800,000, which is at least 86,400,000, so it gets the third
            // label.
            if (timeMillis < todayMillis) {
                date = "昨天" + formatHourMinute(sliveTime);
            } else if (todayMillis <= timeMillis && timeMillis < todayMillis
                    + 86400000L) {
                date = "今天" + formatHourMinute(sliveTime);
            } else {
                date = "明天" + formatHourMinute(sliveTime);
            }
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "formatTime(" + date + ")");
        }
        return date;
    }
    
    private String formatHourMinute(long date) {
        // A new formatter is made on each call. It gives 24-hour hours and minutes in the device's
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(date));
    }
    
}
