/*
 * Clears the fragment's isMember flag when the membership dialog closes, so later UpdateViewsTask
 * runs no longer open that dialog.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final UpdateViewsTask task;

    DialogDismissListener(UpdateViewsTask updateViewsTask) {
        this.task = updateViewsTask;
    }

    public void onDismiss(DialogInterface dialog) {
        this.task.fragment.isMember = false;
    }
}
