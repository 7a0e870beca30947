/*
 * Lets a prepare of the adapter's current video be posted or scheduled as a Runnable instead of
 * called directly.
 */
package com.velreren.video.player.player.system;

/**
 * Prepares the adapter's current video again.
 */
class PrepareRunnable implements Runnable {
    private final AndroidPlayerAdapter adapter;

    PrepareRunnable(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.prepareAsync();
    }
}
