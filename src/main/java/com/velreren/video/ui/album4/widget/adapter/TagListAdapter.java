/*
 * Shows each tag as a centred TextView; the item at the adapter's selected index gets the selected
 * state.
 */
package com.velreren.video.ui.album4.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.R;
import com.velreren.video.ui.album4.model.AlbumInfoModel;

import java.util.List;

/** The tags as text items; the selected one is marked. */
public class TagListAdapter extends TagAdapter {
    /**
     * Used to build the item views and to read the item height.
     */
    private final Context mContext;

    public TagListAdapter(Context context, List<Tag> tags, AlbumInfoModel albumInfo) {
        super(tags);
        mContext = context;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.later_tag_item_bg);
        // Width fills the list and height comes from later_tag_item_height; the cast drops the
        // fraction of the float dimension.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) mContext.getResources().getDimension(R.dimen.later_tag_item_height)));
        return new TagHolder(view);
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(mTags.get(position).getName());
        // The selected state is set again on every bind, so a recycled view from the selected row
        // loses it when bound to another position.
        view.setSelected(position == getSelectedIndex());
    }
}
