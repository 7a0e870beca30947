/*
 * Sends recycled view holders from the vertical grid to the grid's optional recycle handler.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;

class VGridRecycledListener implements RecyclerView.OnItemRecycledListener
{
    VGridRecycledListener(MultiSubjectVGridView aGridView)
    {
        gridView = aGridView;
    }

    public void onItemRecycled(ViewGroup group, RecyclerView.ViewHolder holder)
    {
        // When no handler is set, recycling takes no action here.
        if (gridView.recycleHandler != null)
            gridView.recycleHandler.onRecycle(holder);
    }

    final MultiSubjectVGridView gridView;
}
