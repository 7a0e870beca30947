package com.velreren.video.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fresh home data: the pages are told at once while home shows, else at its next start.
 */
class StartupReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    StartupReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.visible) {
            fragment.notifyTabObservers();
        } else {
            fragment.pendingNotify = true;
        }
    }
}
