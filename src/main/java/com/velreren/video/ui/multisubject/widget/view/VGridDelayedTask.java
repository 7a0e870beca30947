/*
 * A runnable that reloads a vertical grid through its static reload routine when it runs.
 */
package com.velreren.video.ui.multisubject.widget.view;

class VGridDelayedTask
    implements Runnable
{

    public void run()
    {
        MultiSubjectVGridView.reLoadTask(gridView);
    }

    final MultiSubjectVGridView gridView;

    VGridDelayedTask(MultiSubjectVGridView aGridView)
    {
        gridView = aGridView;
    }
}
