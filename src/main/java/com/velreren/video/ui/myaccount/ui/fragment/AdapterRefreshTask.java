/*
 * Runnable that asks the center fragment's list adapter to redraw every row, and does nothing
 * while no adapter exists yet.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

class AdapterRefreshTask implements Runnable {
    final MyCenterFragment fragment;

    AdapterRefreshTask(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
