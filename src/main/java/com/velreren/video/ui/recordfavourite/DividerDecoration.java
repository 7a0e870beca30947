package com.velreren.video.ui.recordfavourite;

import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.RecyclerView;

/** A wider gap before an item that starts or ends a level of the navigation list. */
class DividerDecoration extends RecyclerView.ItemDecoration {
    final NavigationBarFragment fragment;

    DividerDecoration(NavigationBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemOffsets(int position, RecyclerView parent) {
        if (position == 0 || fragment.adapter == null || !fragment.isLevelBoundary(position - 1)) {
            return 0;
        }
        return (int) parent.getResources().getDimension(R.dimen.dimen_19dp);
    }
}
