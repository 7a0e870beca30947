/*
 * Runnable that QrPanelController posts to the panel button to give that button focus once the QR
 * panel has been made visible.
 */
package com.velreren.video.ui.star.widget;

import android.widget.Button;

/* package */class FocusButtonTask implements Runnable {
    final QrPanelController panel;
    final Button button;

    /* package */FocusButtonTask(QrPanelController panel, Button button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void run() {
        button.requestFocus();
    }
}
