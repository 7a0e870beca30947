/*
 * Handles the confirm button of the membership dialog. It closes the dialog, reveals the QR
 * container with the phone login panel, and gives the container the cached QR bitmap or else a
 * fixed colour as background. Focus then moves to the action button.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.velreren.video.widget.ConfirmDialog;

class PositiveClickListener implements View.OnClickListener {
    final UpdateViewsTask task;
    final ConfirmDialog dialog;

    PositiveClickListener(UpdateViewsTask updateViewsTask, ConfirmDialog alertDialog) {
        this.task = updateViewsTask;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The dialog always closes, but when the container view is missing, the panel, background
        // and focus steps are all skipped.
        if (this.task.fragment.qrContainer != null) {
            this.task.fragment.qrContainer.setVisibility(0);
            this.task.fragment.showPhoneLoginPanel();
            if (this.task.fragment.qrBitmap != null && this.task.fragment.qrContainer != null) {
                this.task.fragment.qrContainer.setBackgroundDrawable(new BitmapDrawable(this.task.fragment.getResources(), this.task.fragment.qrBitmap));
            } else {
                this.task.fragment.qrContainer.setBackgroundColor(1426063360);
            }
            this.task.fragment.actionButton.requestFocus();
        }
    }
}
