/*
 * Copies the items it is given and binds each card's name, putting the cover URL into the view's
 * tag. Covers are loaded later by loadImage from that tag, so a card must be bound before
 * loadImage is called for it. recycleImage and recycleItem blank a card's cover and name.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.album4.widget.ViewConstant;

import java.util.ArrayList;
import java.util.List;

/** A row of album cards (cover and name); covers load when a card is shown. */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    protected final Context mContext;
    /**
     * Owned by the adapter: setData copies into it, so later changes to the caller's list do not
     * show.
     */
    private final List<ItemData> mDataList = new ArrayList<ItemData>();

    public GridAdapter(Context context, ViewConstant.AlbumViewType viewType) {
        mContext = context;
    }

    public void setData(List<? extends ItemData> list) {
        // A null list leaves the adapter empty.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; a caller changing it must notify the adapter itself.
     */
    public List<ItemData> getDataList() {
        return mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.later_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ItemData item = mDataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.album_item_name)).setText(item.getValue(0));
        // For AlbumItemData, key 10 is the cover URL; loadImage reads this tag and skips the card
        // when it is null or not a String.
        holder.itemView.setTag(item.getValue(10));
    }

    /** Stops the cover loads under way. */
    public void stopLoading() {
        ImageProviderApi.getImageProvider().stopAllTasks();
    }

    public void loadImage(View view) {
        // Views never bound, or bound to an item with no String cover, are skipped.
        if (view == null || !(view.getTag() instanceof String)) {
            return;
        }
        final ImageView cover = (ImageView) view.findViewById(R.id.album_item_cover);
        ImageProviderApi.getImageProvider().loadImage(new ImageRequest((String) view.getTag()), new IImageCallback() {
            public void onSuccess(ImageRequest request, final Bitmap bitmap) {
                // The bitmap is set through post, so the view is touched on its UI thread whatever
                // thread the callback runs on.
                cover.post(new Runnable() {
                    public void run() {
                        cover.setImageBitmap(bitmap);
                    }
                });
            }

            // A failed load leaves the cover as it was.
            public void onFailure(ImageRequest request, Exception exception) {
            }
        });
    }

    public void recycleImage(View view) {
        ((ImageView) view.findViewById(R.id.album_item_cover)).setImageDrawable(null);
    }

    public void recycleItem(View view) {
        ((TextView) view.findViewById(R.id.album_item_name)).setText(null);
    }
}
