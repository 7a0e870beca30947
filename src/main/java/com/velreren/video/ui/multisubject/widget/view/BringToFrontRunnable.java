/*
 * Raises a focused grid item, and then the view group that holds it, to the top of drawing order;
 * it runs later as a posted task.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;

class BringToFrontRunnable
    implements Runnable
{

    public void run()
    {
        // The item is raised within its parent first, and then that parent is raised within its
        // own parent, so the item draws above its siblings at both levels.
        holder.itemView.bringToFront();
        group.bringToFront();
    }

    final RecyclerView.ViewHolder holder;
    final ViewGroup group;
    final HGridFocusChangedListener owner;

    BringToFrontRunnable(HGridFocusChangedListener aListener, RecyclerView.ViewHolder aHolder, ViewGroup aGroup)
    {
        owner = aListener;
        holder = aHolder;
        group = aGroup;
    }
}
