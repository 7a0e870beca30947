/*
 * Holds the tag list and the index of the selected tag for a recycler list; subclasses create and
 * bind the item views and compare each position with getSelectedIndex.
 */
package com.velreren.video.ui.album4.widget.adapter;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.albumlist4.widget.RecyclerView;

import java.util.List;

/** A list of tags, one of them selected. */
public abstract class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {

    public static class TagHolder extends RecyclerView.ViewHolder {
        public TagHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    protected final List<Tag> mTags;
    /**
     * -1 means no tag is selected, so no item position matches it.
     */
    private int mSelectedIndex = -1;

    protected TagAdapter(List<Tag> tags) {
        mTags = tags;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    @Override
    public int getCount() {
        // A null tag list counts as empty.
        return mTags != null ? mTags.size() : 0;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int index) {
        // Only stores the index; the items show the new selection after refreshSelection.
        mSelectedIndex = index;
    }

    /** Shows the selection again on the items. */
    public void refreshSelection() {
        notifyDataSetUpdate();
    }
}
