/*
 * Deferred task, posted through the activity handler, that starts window playback of whichever
 * video is current when it runs, not when it was posted.
 */
package com.velreren.video.player;

class AlbumDetailDelayedLoad implements Runnable {

    final AlbumDetailPlayerViewListener outer;
    
    AlbumDetailDelayedLoad(AlbumDetailPlayerViewListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.startWindowPlay(outer.activity.mCurVideoData);
    }
}
