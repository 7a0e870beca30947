/*
 * Fills a portrait gallery of albums for a Huawei subject page. Each item first shows a shared
 * default bitmap. Its 260x360 poster is then requested through loadOrQueue, with this adapter as
 * the callback. onSuccess fades the item in and sets the poster on the UI thread. The default
 * bitmap is static and decoded by the first adapter constructed, so setDefaultBgResId only matters
 * if it is called before that.
 */
package com.velreren.video.project.configs.huawei.adapter;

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
import com.velreren.video.player.ui.widget.GalleryPagerItemPort;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.huawei.widget.HuaWeiVerticalSubjectItemPort;
import com.velreren.video.ui.albumlist3.utils.CornerResUtil;
import com.velreren.video.ui.detail.BaseDetailGuessLikeAdapter;
import com.velreren.video.ui.detail.GuessViewHolder;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.UrlUtils;

public class HuaWeiVerticalSubjectAdapter extends BaseDetailGuessLikeAdapter {
    /**
     * Shared by all instances and decoded only once per process, from whichever resource id is in
     * effect at that first construction.
     */
    private static Bitmap sDefaultBitmap;
    /**
     * -1 means no override, so the project's default portrait album cover is used instead.
     */
    private static int sDefaultBgResId = -1;
    
    public static void setDefaultBgResId(int resId) {
        sDefaultBgResId = resId;
    }
    
    public HuaWeiVerticalSubjectAdapter(Context context) {
        super(context);
        int defaultBgResId = sDefaultBgResId == -1 ? 
                Project.get().getConfig().getDefaultAlbumCoverPort() : sDefaultBgResId;
        // Once the bitmap exists, later constructors skip decoding, so a resource id set
        // afterwards has no effect.
        if (sDefaultBitmap == null) {
            sDefaultBitmap = BitmapFactory.decodeResource(
                    context.getResources(), defaultBgResId);
        }
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        GalleryPagerItemPort convertView = new HuaWeiVerticalSubjectItemPort(context);
        
        GuessViewHolder holder = new GuessViewHolder(this);

        holder.pagerItem = convertView;
        // The item's view id is set to its position in the list.
        holder.pagerItem.setId(position);

        // The holder is stored on the view as its tag, linking the item and its holder.
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    protected void updateData(GuessViewHolder holder, int position) {
        Album albumInfo = albums.get(position);
        holder.pagerItem.setText(albumInfo.name);
        // The default image is set before the load starts, so a reused item does not keep showing
        // the previous album's poster while the new one loads.
        holder.pagerItem.setImageBitmap(sDefaultBitmap);
        String photoUrl = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, albumInfo.tvPic);
        ImageRequest imageRequest = new ImageRequest(photoUrl, holder.pagerItem);
        // Only under the Huawei UI config does the request carry a target pixel size and a 20.0f
        // corner radius.
        if (Project.get().getConfig().isHuaweiUI()) {
            imageRequest.setTargetHeight(context.getResources().getDimensionPixelSize(R.dimen.huawei_subject_vertical_image_height));
            imageRequest.setTargetWidth(context.getResources().getDimensionPixelSize(R.dimen.huawei_subject_vertical_image_width));
            imageRequest.setRadius(20.0f);
        }
        // This adapter is passed as the listener, so the result arrives in onSuccess or onFailure
        // below.
        loadOrQueue(imageRequest, this);
    }

    @Override
    public void updateCornerMark(GuessViewHolder holder,
            Album albumInfo) {
        AbsGalleryPagerItem item = (AbsGalleryPagerItem) holder.pagerItem;
        if (item != null && albumInfo != null) {
            int marker = CornerResUtil.getCornerImageResId(albumInfo.getCornerMark());
            // A marker of 0 means no corner icon; it is still set so a reused item drops its old icon.
            item.setCornerIconResId(marker);
        }
    }
    
    @Override
    public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
        super.onSuccess(request, bitmap);
        // The cast relies on the request's cookie being the pager item, and the runOnUiThread call
        // relies on context being an Activity; either mismatch throws ClassCastException.
        final GalleryPagerItemPort item = (GalleryPagerItemPort) request.getCookie();
        ((Activity)context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The fade-in starts before the bitmap is set, so the poster appears through the
                // animation.
                AnimationUtil.fadeIn3Animation(item);
                item.setImageBitmap(bitmap);
            }
        });  
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {
        
    }

    @Override
    protected Bitmap getDefaultBitmap() {
        return sDefaultBitmap;
    }
}
