/*
 * Supplies albums to a gallery of pager items, which subclasses build and bind. getCount and
 * getItem read the albums list, which notifyDataSetChanged(List) refills. getView reuses a view
 * whose tag is a GuessViewHolder and rebinds the corner mark and data only when the holder's tvId
 * differs from the album's tvQid. It then marks the item playing when its tvQid equals curTvId.
 * The two display modes exclude each other: partial update reloads the cover on every getView, and
 * default-bitmap mode overwrites the image with the subclass's placeholder.
 */
package com.velreren.video.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.imageprovider.util.CornerSpecUtils;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.ui.adapter.BitmapPreloadAdapter;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseDetailGuessLikeAdapter extends BitmapPreloadAdapter<Album> implements IImageCallback {
    /**
     * Static, so every adapter instance and subclass shares it; applyRoundCorners uses it for all
     * four corners.
     */
    private static int cornerRadius = 10;
    /**
     * Set only by enablePartialUpdate and enableDefaultBitmap, and each clears the other flag, so
     * at most one of the two is true.
     */
    private boolean partialUpdate = false;
    private boolean useDefaultBitmap = false;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Holds the tvQid of the playing album; updatePlaying compares each item's tvQid against it.
     */
    protected String curTvId;
    /**
     * Refilled in place by notifyDataSetChanged(List), which clears and copies, so the list
     * reference itself is never replaced there.
     */
    protected List<Album> albums = new ArrayList<Album>();

    public BaseDetailGuessLikeAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    protected abstract Bitmap getDefaultBitmap();

    /**
     * getView casts the returned view's tag to GuessViewHolder and uses its pagerItem, so the view
     * must carry such a holder.
     */
    protected abstract View createView(int position, ViewGroup parent);

    protected abstract void updateData(GuessViewHolder holder, int position);

    /**
     * Empty by default; getView calls it only in partial-update mode.
     */
    protected void loadCover(GuessViewHolder holder, int position) {
    }

    protected abstract void updateCornerMark(GuessViewHolder holder, Album album);

    public void setCurTvId(String vrsTvId) {
        LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "setCurTvId tvId" + vrsTvId);
        this.curTvId = vrsTvId;
        // The refresh reruns getView, and with it updatePlaying, so the playing mark moves to the
        // new id.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(albums) ? 0 : albums.size() ;
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected String getTvQid(int pos) {
        // An out-of-range position yields null, which updatePlaying treats as not playing.
        if (pos >= 0 && pos < albums.size()) {
            return albums.get(pos).tvQid;
        } else {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = createView(position, parent);

        // update bitmap
        GuessViewHolder holder = (GuessViewHolder) convertView.getTag();
        String oldId = holder.tvId;
        String newId = getTvQid(position);
        LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "[" + this.hashCode() + "]getView(" + position + "): old/new holder Id=" + oldId + "/" + newId + ", album name=" + albums.get(position).name);
        // Rebinds only when the view is fresh (empty id) or was showing another album. Example: a
        // recycled view with tvId "a" reused for an album with tvQid "b" is rebound, while the
        // same "a" is left alone and its cover load is not restarted.
        if (StringUtils.isEmpty(oldId) || !oldId.equals(newId)) {
            holder.tvId = newId;
            updateCornerMark(holder, albums.get(position));
            updateData(holder, position);
        }
        // Partial update reloads the cover even when the bound album has not changed.
        if (partialUpdate) {
            loadCover(holder, position);
        }
        // Runs on every call because curTvId can change while the album data stays the same.
        updatePlaying(holder, position);

        // Comes after any binding, so the placeholder replaces whatever image updateData or
        // loadCover set synchronously.
        if (useDefaultBitmap) {
            holder.pagerItem.setImageBitmap(getDefaultBitmap());
        }

        return convertView;
    }

    protected void updatePlaying(GuessViewHolder holder, int position) {
        AbsGalleryPagerItem item = holder.pagerItem;
        String tvId = getTvQid(position);
        LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "partialUpdate(" + position + "): holder Id=" + tvId + ", current vrsTvId=" + curTvId);
        if (tvId != null && tvId.equals(curTvId)) {
            item.setIsPlaying(true);
        } else {
            item.setIsPlaying(false);
        }
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        // Lets the preload base drop the finished request before subclasses apply the bitmap.
        removePending(request);
    }

    public void enablePartialUpdate() {
        partialUpdate = true;
        useDefaultBitmap = false;
        notifyDataSetChanged();
    }

    public void enableDefaultBitmap() {
        useDefaultBitmap = true;
        partialUpdate = false;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged(List<Album> datas) {
        // The log guards a null list and a null first element, so it cannot throw on empty input.
        LogUtils.d("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "[" + hashCode() + "] notifyDataSetChanged: datas size=" + (datas != null ? datas.size() : 0) + ((datas != null && datas.size() > 0 && datas.get(0) != null) ? ", data[0].tvId="+datas.get(0).tvQid : ""));
        // A null or empty list leaves albums empty, so getCount returns 0.
        albums.clear();
        if (datas != null && datas.size() > 0) {
            albums.addAll(datas);
        }
        notifyDataSetChanged();
    }

    protected ImageRequest applyRoundCorners(ImageRequest request) {
        // Gives all four corners the same shared radius.
        request.setRoundCornerSpecs(new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_LEFT, cornerRadius),
                new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_RIGHT, cornerRadius),
                new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.BOTTOM_LEFT, cornerRadius),
                new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.BOTTOM_RIGHT, cornerRadius));
        return request;
    }
}
