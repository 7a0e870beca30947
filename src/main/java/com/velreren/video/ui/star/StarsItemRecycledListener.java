/*
 * When the outer star grid recycles a row, empties any inner HorizontalGridView of its children so
 * the row can be rebound to another tag. Header and title rows are not HorizontalGridViews and are
 * left as they are.
 */
package com.velreren.video.ui.star;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.HorizontalGridView;
import com.velreren.video.albumlist4.widget.RecyclerView;

class StarsItemRecycledListener implements RecyclerView.OnItemRecycledListener {
    final StarsFragment fragment;

    StarsItemRecycledListener(StarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRecycled(ViewGroup parent, RecyclerView.ViewHolder holder) {
        HorizontalGridView hgv = holder.itemView instanceof ViewGroup
                ? this.fragment.asHorizontalGridView((ViewGroup) holder.itemView) : null;
        if (hgv != null) {
            hgv.removeAndRecycleAllViews();
        }
    }
}
