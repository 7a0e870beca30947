/*
 * Runs on the UI thread after a successful cancel-favourite call and removes the item at the
 * presenter's pendingIndex.
 */
package com.velreren.video.ui.recordfavourite;

class RemoveItemRunnable
    implements Runnable
{
    final CollectCallback callback;

    RemoveItemRunnable(CollectCallback collectcallback)
    {
        callback = collectcallback;
    }

    @Override
    public void run()
    {
        callback.presenter.removeItem(callback.presenter.pendingIndex);
    }
}
