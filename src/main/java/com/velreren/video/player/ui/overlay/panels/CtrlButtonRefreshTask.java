/*
 * Runnable posted by CtrlButtonDataListener that refreshes the buttons of that listener's panel
 * when run.
 */
package com.velreren.video.player.ui.overlay.panels;

class CtrlButtonRefreshTask implements Runnable {
    
    final CtrlButtonDataListener parent;

    CtrlButtonRefreshTask(CtrlButtonDataListener parent) {
        this.parent = parent;
    }

    public void run() {
        parent.panel.refreshButtons();
    }
}
