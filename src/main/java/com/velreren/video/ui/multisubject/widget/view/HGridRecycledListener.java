/*
 * Sends item-recycled events from the horizontal grid to the grid's own static recycle routine.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;

class HGridRecycledListener implements RecyclerView.OnItemRecycledListener
{
    HGridRecycledListener(MultiSubjectHGridView aGrid)
    {
        gridView = aGrid;
    }

    public void onItemRecycled(ViewGroup viewgroup, RecyclerView.ViewHolder holder)
    {
        MultiSubjectHGridView.recycleItem(gridView, holder);
    }

    final MultiSubjectHGridView gridView;
}
