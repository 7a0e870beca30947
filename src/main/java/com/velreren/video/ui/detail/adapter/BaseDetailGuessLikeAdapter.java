/*
 * Base adapter for a row of suggested albums: it holds the album list, the id of the album now
 * playing and two image modes, and leaves view creation, text binding, corner icons and the
 * default bitmap to subclasses. getView creates a view through createView when none is recycled.
 * It rebinds through updateCornerIcon and updateData only when the holder's stored id differs from
 * the item's. It then optionally reloads or resets the image, and always refreshes the playing
 * flag against curTvId. Each setter ends with notifyDataSetChanged so the list redraws with the
 * new state.
 */
package com.velreren.video.ui.detail.adapter;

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
    protected static final String LOG_TAG = "Detail/GuessYouLike/BaseDetailGuessLikeAdapter";
    /**
     * Radius put on all four corners by applyRoundCorners; static, so shared by every instance.
     */
    private static int cornerRadius = 10;

    /**
     * Adapter-owned copy of the data; notifyDataSetChanged(List) clears and refills it rather than
     * keeping the caller's list.
     */
    protected List<Album> albums = new ArrayList<Album>();
    protected Context context;
    protected LayoutInflater inflater;
    protected String curTvId;
    /**
     * reloadImages and showDefaultImage change only through enableImageReload and
     * enableDefaultImage, each of which clears the other, so at most one is true.
     */
    private boolean reloadImages = false;
    private boolean showDefaultImage = false;

    public BaseDetailGuessLikeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The redraw lets updatePlayingState move the playing mark to the item whose tvQid matches the
     * new id.
     */
    public void setCurTvId(String tvId) {
        LogUtils.d(LOG_TAG, "setCurTvId tvId" + tvId);
        curTvId = tvId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(albums) ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an album when the data changes.
        return position;
    }

    /**
     * Returns null for positions outside the list instead of throwing; updatePlayingState then
     * treats the item as not playing.
     */
    protected String getTvQid(int position) {
        if (position >= 0 && position < albums.size()) {
            return albums.get(position).tvQid;
        }

        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps the ViewHolder that createView stored as its tag; a new view gets
        // a fresh holder whose tvId starts unset.
        if (convertView == null) {
            convertView = createView(position, parent);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        String oldTvId = holder.tvId;
        String newTvId = getTvQid(position);

        LogUtils.d(LOG_TAG, "[" + hashCode() + "]getView(" + position + "): " + "old/new holder Id=" + oldTvId + "/"
                + newTvId + ", album name=" + albums.get(position).name);

        // A full rebind runs only for a new view (empty stored id) or one now showing a different
        // album: a view recycled from id A to id B rebinds, while a redraw of the same id only
        // touches images and the playing state. A null new id after a non-empty old id also
        // rebinds.
        if (StringUtils.isEmpty(oldTvId) || !oldTvId.equals(newTvId)) {
            holder.tvId = newTvId;

            updateCornerIcon(holder, albums.get(position));
            updateData(holder, position);
        }
        // Runs on every getView, even when the data was not rebound; the base loadImage does
        // nothing.
        if (reloadImages) {
            loadImage(holder, position);
        }
        // Done every time because curTvId can change while the item's data stays the same.
        updatePlayingState(holder, position);

        if (showDefaultImage) {
            // Replaces the view's current image with the subclass bitmap from loadPendingRequests
            // on each getView while this mode is on.
            holder.itemView.setImageBitmap(loadPendingRequests());
        }

        return convertView;
    }

    protected abstract void updateData(ViewHolder holder, int position);

    protected void loadImage(ViewHolder holder, int position) {}

    protected void updatePlayingState(ViewHolder holder, int position) {
        AbsGalleryPagerItem v = holder.itemView;

        String tvId = getTvQid(position);

        LogUtils.d(LOG_TAG, "partialUpdate(" + position + "): " +
                "holder Id=" + tvId + ", current vrsTvId=" + curTvId);

        // tvId is checked for null first, so an out-of-range position never counts as playing,
        // even when curTvId is null too.
        if (tvId != null && tvId.equals(curTvId)) {
            v.setIsPlaying(true);
        } else {
            v.setIsPlaying(false);
        }
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {}

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        // Only successful requests are removed from the pending set here; onFailure does nothing.
        removePending(request);
    }

    public void enableImageReload() {
        reloadImages = true;
        showDefaultImage = false;
        notifyDataSetChanged();
    }

    public void enableDefaultImage() {
        showDefaultImage = true;
        reloadImages = false;
        notifyDataSetChanged();
    }

    protected abstract Bitmap loadPendingRequests();

    @Override
    public void notifyDataSetChanged(List<Album> datas) {
        LogUtils.d(LOG_TAG, "[" + hashCode() + "] notifyDataSetChanged: " +
                "datas size=" + (datas != null ? datas.size() : 0) +
                ((datas != null && !datas.isEmpty() && datas.get(0) != null) ? ", data[0].tvId=" + datas.get(0).tvQid : ""));

        // Null or empty input leaves the adapter empty. Otherwise the elements are copied in, so
        // later edits to the caller's list do not reach the adapter, though the Album objects
        // themselves are shared.
        albums.clear();
        if (datas != null && datas.size() > 0) {
            albums.addAll(datas);
        }

        notifyDataSetChanged();
    }

    protected ImageRequest applyRoundCorners(ImageRequest request) {
        // Mutates and returns the same request so the call can be nested inside the image config
        // call.
        request.setRoundCornerSpecs(new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_LEFT, cornerRadius),
                new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_RIGHT, cornerRadius), new CornerSpecUtils.CornerSpec(
                        CornerSpecUtils.Corner.BOTTOM_LEFT, cornerRadius), new CornerSpecUtils.CornerSpec(
                        CornerSpecUtils.Corner.BOTTOM_RIGHT, cornerRadius));
        return request;
    }

    protected abstract View createView(int position, ViewGroup parent);

    protected abstract void updateCornerIcon(ViewHolder holder, Album album);
}
