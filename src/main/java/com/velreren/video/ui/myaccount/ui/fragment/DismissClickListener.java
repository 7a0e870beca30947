/*
 * Click handler for the dialog's secondary button: it only closes the dialog passed in at
 * construction and leaves the fragment's views as they are.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.view.View;

import com.velreren.video.widget.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
    final UpdateViewsTask task;
    final ConfirmDialog dialog;

    DismissClickListener(UpdateViewsTask updateViewsTask, ConfirmDialog alertDialog) {
        this.task = updateViewsTask;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
