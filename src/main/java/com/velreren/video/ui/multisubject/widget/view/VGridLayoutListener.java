/*
 * A one-shot global layout callback that computes the vertical grid's visible items after its
 * first layout that has children.
 */
package com.velreren.video.ui.multisubject.widget.view;

class VGridLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    public void onGlobalLayout()
    {
        // Layouts that happen while the grid has no children leave firstLayout set, so the update
        // waits for a layout that has content. Clearing the flag makes later layouts do nothing.
        if (gridView.getChildCount() > 0 && gridView.firstLayout)
        {
            gridView.firstLayout = false;
            MultiSubjectVGridView.updateVisibleItems(gridView);
        }
    }

    final MultiSubjectVGridView gridView;

    VGridLayoutListener(MultiSubjectVGridView aGridView)
    {
        gridView = aGridView;
    }
}
