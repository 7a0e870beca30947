/*
 * Scroll listener for the outer star grid. It shows or hides the filter panel by how far the
 * header has scrolled, and it moves the grid's focus place before each focus scroll.
 */
package com.velreren.video.ui.star;

import android.view.View;
import android.view.ViewParent;

import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.ui.star.widget.StarsTopView;

class StarsScrollListener extends RecyclerView.OnScrollListener {
    final StarsFragment fragment;

    StarsScrollListener(StarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(ViewParent parent, int scrollPercent, int deltaX, int deltaY) {
        boolean panelShown = false;
        // Position 0 is the header, and while it has no view the panel keeps its last state; for
        // example, bottom 400 and scrollY 320 give 80, and the panel shows if that is below
        // topViewHeight.
        View view = this.fragment.getViewAt(0);
        if (view != null) {
            int delta = view.getBottom() - this.fragment.gridView.getScrollY();
            if (delta < StarsTopView.topViewHeight) {
                panelShown = true;
            }
            this.fragment.setPanelShown(panelShown);
        }
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrollStop() {
    }

    @Override
    public void onScrollBefore(int position) {
        int height = StarsFragment.TITLE_HEIGHT;
        View view = this.fragment.gridView.getViewByPosition(position);
        if (view != null) {
            height = view.getHeight();
        }
        // With no row view the height falls back to TITLE_HEIGHT. For position 2 with height 200,
        // ROW_HEIGHT 100, ITEM_GAP 10 and TOP_MARGIN 20, the first bound is 100+100+10+20 = 230.
        // Other rows use half the height plus topViewHeight and four top margins, and the second
        // bound is the grid height minus half the row and two top margins.
        this.fragment.gridView.setFocusPlace(position == 2 ? ((StarsFragment.ROW_HEIGHT + (height / 2)) + StarsFragment.ITEM_GAP) + StarsFragment.TOP_MARGIN : ((((height / 2) + StarsTopView.topViewHeight) + StarsFragment.TOP_MARGIN) + (StarsFragment.SECTION_MARGIN * 3)), this.fragment.gridView.getHeight() - (StarsFragment.TOP_MARGIN + (height / 2)) - StarsFragment.SECTION_MARGIN);
    }
}
