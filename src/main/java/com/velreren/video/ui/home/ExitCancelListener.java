/*
 * Cancel button of the exit dialog: it closes the dialog and sets the fragment's exitDialogShown
 * flag back to false.
 */
package com.velreren.video.ui.home;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

class ExitCancelListener implements View.OnClickListener {
    final BaseFragment fragment;
    final GlobalDialog dialog;

    ExitCancelListener(BaseFragment fragment, GlobalDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.exitDialogShown = false;
    }
}
