/*
 * Item decoration for the outer star grid; the offset for each position is the spacing that
 * StarsAdapter.getItemSpacing gives for that row's view type.
 */
package com.velreren.video.ui.star;

import com.velreren.video.albumlist4.widget.RecyclerView;

class StarsItemDecoration extends RecyclerView.ItemDecoration {
    final StarsFragment fragment;

    StarsItemDecoration(StarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemOffsets(int position, RecyclerView parent) {
        return this.fragment.adapter.getItemSpacing(position);
    }
}
