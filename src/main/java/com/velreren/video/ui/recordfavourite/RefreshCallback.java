/*
 * Asks the presenter to load data only when the refresh result is true; a false result does
 * nothing, and a load already running makes loadData return early.
 */
package com.velreren.video.ui.recordfavourite;

import com.velreren.video.ui.album4.common.ResultListener;

class RefreshCallback
    implements ResultListener
{
    final RecordFavouriteContentFragment fragment;

    RefreshCallback(RecordFavouriteContentFragment mainfragment)
    {
        this.fragment = mainfragment;
    }

    @Override
    public void onRefreshResult(boolean flag)
    {
        if (flag)
        {
            fragment.presenter.loadData();
        }
    }
}
