/*
 * Shows album cards in a grid. The grid binds each card's name and puts a cover key in the view's
 * tag. The covers load only when onViewShown is called for a card that is on screen. The item list
 * is package-visible and changed directly by the content fragment, which must call
 * notifyDataSetChanged afterwards. A separate empty view is shown or hidden on request.
 */
package com.velreren.video.ui.recordfavourite;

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
import com.velreren.video.ui.album4.data.item.AlbumItemData;

import java.util.ArrayList;
import java.util.List;

/** The history or favourite albums as cover cards; a hint shows when there are none. */
class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private final View emptyView;
    /**
     * Owned with the fragment, which adds, removes and clears entries here; getCount and binding
     * read it directly, so the two must stay in step through notifyDataSetChanged.
     */
    final List<AlbumItemData> items = new ArrayList<AlbumItemData>();

    RecordAdapter(Context context, View emptyView) {
        this.context = context;
        this.emptyView = emptyView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.later_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AlbumItemData item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.album_item_name)).setText(item.getValue(0));
        // Value 10 of the item becomes the view tag; onViewShown later uses that string as the
        // image request key, so binding must happen before covers can load.
        holder.itemView.setTag(item.getValue(10));
    }

    void setEmptyShown(boolean shown) {
        emptyView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Loads the cover of an item view that came on screen. */
    void onViewShown(View view) {
        // A view not yet bound has no string tag and gets no image request.
        if (view == null || !(view.getTag() instanceof String)) {
            return;
        }
        final ImageView cover = (ImageView) view.findViewById(R.id.album_item_cover);
        ImageProviderApi.getImageProvider().loadImage(new ImageRequest((String) view.getTag(), cover), new IImageCallback() {
            public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
                // The bitmap is set through post, so it lands on the thread that owns the
                // ImageView rather than on the callback's thread.
                cover.post(new Runnable() {
                    public void run() {
                        cover.setImageBitmap(bitmap);
                    }
                });
            }

            // On failure the cover keeps whatever it showed; recycleView is what blanks it.
            public void onFailure(ImageRequest request, Exception exception) {
            }
        });
    }

    /**
     * Blanks the cover of a recycled card so a reused view does not show the previous album's
     * image before its own loads.
     */
    void recycleView(View view) {
        ((ImageView) view.findViewById(R.id.album_item_cover)).setImageDrawable(null);
    }

    /**
     * Blanks the name text, the counterpart of recycleView for the label.
     */
    void clearView(View view) {
        ((TextView) view.findViewById(R.id.album_item_name)).setText(null);
    }
}
