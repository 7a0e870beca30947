package com.velreren.video.ui.detail.overlay.common;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

/**
 * The offline guide declined: it closes and nothing is downloaded.
 */
class GlobalDialogNegativeListener implements View.OnClickListener
{
    final GlobalDialog dialog;

    GlobalDialogNegativeListener(AlbumDetailOfflineDialogCtrl ctrl, GlobalDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
