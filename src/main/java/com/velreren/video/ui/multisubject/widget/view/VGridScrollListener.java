/*
 * Drives the vertical grid while it scrolls: it logs scroll events in debug mode, centres the
 * focus area on the target row, pauses image loading and adds extra padding during a scroll, and
 * refreshes visible and seen items after it stops.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.View;
import android.view.ViewParent;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.home.HomeDebugFlags;
import com.velreren.video.utils.LogUtils;

class VGridScrollListener extends RecyclerView.OnScrollListener
{

    public void onScroll(ViewParent viewparent, int firstItemIndex, int itemCount, int totalCount)
    {
        if (HomeDebugFlags.debug)
            LogUtils.e("EPG/multisubject/MultiSubjectVGridView", new Object[] {
                "onScroll --- firstVisibleItem = ", Integer.valueOf(firstItemIndex), " lastVisibleItem = ", Integer.valueOf(itemCount)
            });
    }

    public void onScrollBefore(int i)
    {
        if (HomeDebugFlags.debug)
            LogUtils.e("EPG/multisubject/MultiSubjectVGridView", new Object[] {
                "onScrollBefore --- position = ", Integer.valueOf(i)
            });
        // The target view can be null if that position has no view yet; in that case the focus
        // place is left as it is.
        View view = gridView.getViewByPosition(i);
        if (view != null)
        {
            // Half the row height is used for both focus offsets; a row 240 px tall gives
            // setFocusPlace(120, 120).
            int focusPadding = view.getHeight() / 2;
            gridView.setFocusPlace(focusPadding, focusPadding);
        }
    }

    public void onScrollStart()
    {
        // This stops every task in the shared image provider, including tasks started by other
        // views.
        ImageProviderApi.getImageProvider().stopAllTasks();
        // The extra padding of 100 is set at the start of each scroll and is not reset in this
        // class.
        gridView.setExtraPadding(100);
    }

    public void onScrollStop()
    {
        // The visible items are recomputed first, so the seen-item fetch and the cancellation of
        // pending tasks both work on the range where the scroll stopped.
        MultiSubjectVGridView.updateVisibleItems(gridView);
        MultiSubjectVGridView.fetchSawItem(gridView, false);
        MultiSubjectVGridView.cancelPendingTasks(gridView);
    }

    VGridScrollListener(MultiSubjectVGridView aGridView)
    {
        super();
        gridView = aGridView;
    }

    final MultiSubjectVGridView gridView;
}
