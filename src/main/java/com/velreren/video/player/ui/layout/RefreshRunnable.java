package com.velreren.video.player.ui.layout;

/**
 * Shows the menu panel's changed associative data, from the view's message queue.
 */
class RefreshRunnable implements Runnable {
    private final MenuPanel mPanel;

    RefreshRunnable(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void run() {
        mPanel.updateUI();
    }
}
