/*
 * Tells the adapter about each item view now on screen: it walks the grid's visible range from
 * first to last index, both ends included, calling onViewShown for each. If the grid or the
 * adapter is still null, it does nothing.
 */
package com.velreren.video.ui.recordfavourite;

class VisibleItemsRunnable implements Runnable
{
    final RecordFavouriteContentFragment fragment;

    VisibleItemsRunnable(RecordFavouriteContentFragment mainfragment)
    {
        fragment = mainfragment;
    }

    @Override
    public void run()
    {
        if (fragment.gridView != null && fragment.adapter != null)
        {
            int i = fragment.gridView.getFirstVisibleIndex();
            for (int j = fragment.gridView.getLastVisibleIndex(); i <= j; i++)
            {
                fragment.adapter.onViewShown(fragment.gridView.getViewByPosition(i));
            }
        }
    }
}
