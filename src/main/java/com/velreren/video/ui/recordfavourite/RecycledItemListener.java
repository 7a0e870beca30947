/*
 * Hands each item view the grid recycles back to the fragment's adapter, calling recycleView and
 * then clearView on that view, in that order.
 */
package com.velreren.video.ui.recordfavourite;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;

class RecycledItemListener
    implements RecyclerView.OnItemRecycledListener
{
    final RecordFavouriteContentFragment fragment;

    RecycledItemListener(RecordFavouriteContentFragment mainfragment)
    {
        this.fragment = mainfragment;
    }

    @Override
    public void onItemRecycled(ViewGroup viewgroup, RecyclerView.ViewHolder viewholder)
    {
        fragment.adapter.recycleView(viewholder.itemView);
        fragment.adapter.clearView(viewholder.itemView);
    }
}
