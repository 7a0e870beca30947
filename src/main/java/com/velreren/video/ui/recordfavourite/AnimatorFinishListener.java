/*
 * Forwards the grid's item-animation-finished event to the fragment it was built with, so the
 * fragment's onItemAnimationFinished runs whenever the RecyclerView reports its item animations
 * done.
 */
package com.velreren.video.ui.recordfavourite;

import com.velreren.video.albumlist4.widget.RecyclerView;

class AnimatorFinishListener
    implements RecyclerView.OnItemAnimatorFinishListener
{

    final RecordFavouriteContentFragment fragment;

    AnimatorFinishListener(RecordFavouriteContentFragment mainfragment)
    {
        this.fragment = mainfragment;
    }

    @Override
    public void onItemAnimatorFinished()
    {
        fragment.onItemAnimationFinished();
    }
}
