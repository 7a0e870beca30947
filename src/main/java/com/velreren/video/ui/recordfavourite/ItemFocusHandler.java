/*
 * On each message, records the focused page on the fragment, moves the adapter's selection to that
 * page's index and tells the optional callback.
 */
package com.velreren.video.ui.recordfavourite;

import android.os.Handler;
import android.os.Message;

import com.velreren.video.ui.album4.enums.IFootEnum;

/** Selects the page (in msg.obj) that the navigation list's focus rests on. */
class ItemFocusHandler extends Handler {
    final NavigationBarFragment fragment;

    ItemFocusHandler(NavigationBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a non-null FootLeftRefreshPage; its value() is used as the adapter
        // index.
        IFootEnum.FootLeftRefreshPage page = (IFootEnum.FootLeftRefreshPage) msg.obj;
        fragment.selectedPage = page;
        fragment.adapter.setSelectedIndex(page.value());
        if (fragment.callback != null) {
            fragment.callback.onPageSelected(page);
        }
    }
}
