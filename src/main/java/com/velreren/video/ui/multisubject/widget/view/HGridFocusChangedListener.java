/*
 * Responds to focus changes on horizontal grid items by zooming the item and scheduling it to be
 * drawn above its neighbours.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.utils.FocusAnimationUtils;

class HGridFocusChangedListener implements RecyclerView.OnItemFocusChangedListener
{
    HGridFocusChangedListener(MultiSubjectHGridView aGridView)
    {
        gridView = aGridView;
    }

    public void onItemFocusChanged(ViewGroup parent, RecyclerView.ViewHolder holder, boolean hasFocus)
    {
        // This runs for both focus gain and focus loss, so hasFocus controls which way the zoom
        // goes.
        FocusAnimationUtils.zoomOnFocus(holder.itemView, hasFocus, 1.1F, 200, true);
        // The raise is posted on the grid with a 100 ms delay instead of being run here, and it is
        // queued on every focus change, including focus loss.
        gridView.postDelayed(new BringToFrontRunnable(this, holder, parent), 100L);
    }

    final MultiSubjectHGridView gridView;
}
