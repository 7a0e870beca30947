/*
 * Connects horizontal grid scrolling to image loading: it pauses work when a scroll starts and
 * restarts loading when the scroll stops.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.ViewParent;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.video.albumlist4.widget.RecyclerView;

class HGridScrollListener extends RecyclerView.OnScrollListener
{

    public void onScroll(ViewParent viewParent, int firstVisibleItem, int visibleCount, int totalCount)
    {
    }

    public void onScrollBefore(int i)
    {
    }

    /**
     * Starting a scroll stops every task in the shared image provider, not just this grid's tasks.
     */
    public void onScrollStart()
    {
        gridView.fetchSawItem(false);
        ImageProviderApi.getImageProvider().stopAllTasks();
    }

    /**
     * Once the scroll settles, seen items are recorded again and the grid's reload task runs for
     * the new visible range.
     */
    public void onScrollStop()
    {
        gridView.fetchSawItem(false);
        gridView.reLoadTask();
    }

    HGridScrollListener(MultiSubjectHGridView aGrdiView)
    {
        super();
        gridView = aGrdiView;
    }

    final MultiSubjectHGridView gridView;
}
