/*
 * Handles the confirm button of a ConfirmDialog: it dismisses the dialog, asks the presenter to
 * clear every record of the current page unless the fragment reports clearing disabled, then
 * reports dialog action 0.
 */
package com.velreren.video.ui.recordfavourite;

import android.view.View;

import com.velreren.video.ui.album4.utils.ActionReporter;
import com.velreren.video.widget.ConfirmDialog;

class DialogConfirmListener
    implements android.view.View.OnClickListener
{

    final RecordFavouriteContentFragment fragment;
    final ConfirmDialog dialog;

    DialogConfirmListener(RecordFavouriteContentFragment mainfragment, ConfirmDialog dialog)
    {
        this.fragment = mainfragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        // Action 0 is still reported when the clear is skipped.
        if (!fragment.isClearDisabled()){
            fragment.presenter.clearAll();
        }
        ActionReporter.reportDialogAction(0);
    }
}
