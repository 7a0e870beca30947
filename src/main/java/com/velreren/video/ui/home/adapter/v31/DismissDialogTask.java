/*
 * Dismisses the given global dialog when run, but only if it is still showing, so a dialog that
 * was already closed is not dismissed again.
 */
package com.velreren.video.ui.home.adapter.v31;

import com.velreren.video.widget.GlobalDialog;

class DismissDialogTask implements Runnable {
    final QTabPage page;
    final GlobalDialog dialog;

    DismissDialogTask(QTabPage page, GlobalDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
