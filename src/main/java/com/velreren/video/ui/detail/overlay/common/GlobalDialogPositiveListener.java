package com.velreren.video.ui.detail.overlay.common;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

/**
 * The offline guide confirmed: the definitions dialog opens and the setting listener is asked for
 * the definitions.
 */
class GlobalDialogPositiveListener implements View.OnClickListener
{
    final AlbumDetailOfflineDialogCtrl ctrl;
    final GlobalDialog dialog;

    GlobalDialogPositiveListener(AlbumDetailOfflineDialogCtrl ctrl, GlobalDialog dialog)
    {
        this.ctrl = ctrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        ctrl.showOfflineDefinitions();
        if (ctrl.settingListener != null)
        {
            ctrl.settingListener.onOfflineConfirmed();
        }
    }
}
