/*
 * Forwards the tab page provider's preload-complete callback to the welcome fragment's
 * onPreloadComplete, with no thread switch, so it runs on the provider's calling thread.
 */
package com.velreren.video.ui.home;

import com.velreren.video.widget.metro.adapter.QTabPageProvider;

class WelcomePreloadListener implements QTabPageProvider.OnPreloadCompleteListener {
    final WelcomeFragment fragment;

    WelcomePreloadListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreloadCompleted() {
        fragment.onPreloadComplete();
    }
}
