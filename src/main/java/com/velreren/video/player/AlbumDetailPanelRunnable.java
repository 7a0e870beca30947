/*
 * Task that switches the activity's panel controller between paused and resumed when it runs.
 */
package com.velreren.video.player;

class AlbumDetailPanelRunnable implements Runnable {

    final AlbumDetailActivity activity;
    /**
     * True pauses the controller and false resumes it; the value is fixed at construction.
     */
    private boolean showPanel;
    
    public AlbumDetailPanelRunnable(AlbumDetailActivity activity, boolean showPanel) {
        this.activity = activity;
        this.showPanel = showPanel;
    }

    @Override
    public void run() {
        if (showPanel) {
            activity.mPanelController.pause();
        } else {
            activity.mPanelController.resume();
        }
    }
}
