/*
 * Handles the cancel button of a ConfirmDialog: it dismisses the dialog and reports dialog action
 * 1. Unlike DialogConfirmListener, which reports 0, it never calls the presenter, so the list
 * stays unchanged.
 */
package com.velreren.video.ui.recordfavourite;

import android.view.View;

import com.velreren.video.ui.album4.utils.ActionReporter;
import com.velreren.video.widget.ConfirmDialog;

class DialogCancelListener
    implements android.view.View.OnClickListener
{

    final RecordFavouriteContentFragment fragment;
    final ConfirmDialog dialog;

    DialogCancelListener(RecordFavouriteContentFragment mainfragment, ConfirmDialog dialog)
    {
        this.fragment = mainfragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        ActionReporter.reportDialogAction(1);
    }
}
