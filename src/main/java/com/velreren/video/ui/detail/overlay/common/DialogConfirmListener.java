package com.velreren.video.ui.detail.overlay.common;

import android.view.View;

import com.velreren.video.ui.detail.OfflineSettingDialog;

/**
 * A row chosen before any offline step filled the dialog just closes it.
 */
class DialogConfirmListener implements OfflineSettingDialog.OnDataSelectedListener
{
    final AlbumDetailOfflineDialogCtrl ctrl;

    DialogConfirmListener(AlbumDetailOfflineDialogCtrl ctrl)
    {
        this.ctrl = ctrl;
    }

    @Override
    public void onDataSelected(View v, int pos)
    {
        ctrl.settingDialog.dismiss();
    }
}
