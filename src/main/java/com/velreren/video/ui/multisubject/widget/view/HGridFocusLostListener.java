/*
 * Passes focus-lost events from the horizontal grid to the grid's own handler, tagged with the
 * card index.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;

class HGridFocusLostListener implements RecyclerView.OnFocusLostListener
{
    HGridFocusLostListener(MultiSubjectHGridView aGrid)
    {
        gridView = aGrid;
    }

    public void onFocusLost(ViewGroup parent, RecyclerView.ViewHolder holder)
    {
        // The handler is optional; while it is null, focus-lost events are silently dropped.
        if (gridView.focusLostHandler != null)
        {
            // The position is the holder's layout position, not its adapter position.
            gridView.focusLostHandler.onFocusLost(gridView.cardIndex, holder.getLayoutPosition());
        }

    }

    final MultiSubjectHGridView gridView;
}
