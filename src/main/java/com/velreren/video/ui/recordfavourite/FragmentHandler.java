/*
 * On each message, shows the fragment's empty state and hides its loading view if the adapter
 * holds no items. The message's what code is not checked, so every message triggers the same test.
 */
package com.velreren.video.ui.recordfavourite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

class FragmentHandler extends Handler
{

    /**
     * Held weakly so queued messages don't keep the fragment alive; once it is collected,
     * handleMessage returns without doing anything.
     */
    private WeakReference fragmentRef;

    public FragmentHandler(RecordFavouriteContentFragment mainfragment)
    {
        fragmentRef = new WeakReference(mainfragment);
    }

    @Override
    public void handleMessage(Message message)
    {
        RecordFavouriteContentFragment mainfragment = (RecordFavouriteContentFragment)fragmentRef.get();
        if (mainfragment == null)
        {
            return;
        }
        if (mainfragment.adapter.getCount() == 0)
        {
            mainfragment.adapter.setEmptyShown(true);
            mainfragment.loadingView.setVisibility(View.INVISIBLE);
        }
    }
}
