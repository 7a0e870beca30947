/*
 * Confirm button of the exit dialog: it closes the dialog, clears exitDialogShown, then asks the
 * host activity to exit the app.
 */
package com.velreren.video.ui.home;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

class ExitConfirmListener implements View.OnClickListener {
    final BaseFragment fragment;
    final GlobalDialog dialog;

    ExitConfirmListener(BaseFragment fragment, GlobalDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.exitDialogShown = false;
        // A detached fragment has a null activity, which fails instanceof, so then nothing exits.
        if (fragment.getActivity() instanceof OnSwitchFragmentListener) {
            ((OnSwitchFragmentListener) fragment.getActivity()).exitApp();
        }
    }
}
