/*
 * Handles the lone "download now" row. It clears the controller's settingsShowing flag, closes the
 * dialog, then starts the download in the definition at pendingIndex.
 */
package com.velreren.video.ui.detail.overlay.common;

import android.view.View;

import com.velreren.video.ui.detail.OfflineSettingDialog;

/**
 * The single "download now" row: the download starts in the definition picked before.
 */
class SettingsItemListener implements OfflineSettingDialog.OnDataSelectedListener
{
    final AlbumDetailOfflineDialogCtrl ctrl;

    SettingsItemListener(AlbumDetailOfflineDialogCtrl ctrl)
    {
        this.ctrl = ctrl;
    }

    @Override
    public void onDataSelected(View v, int pos)
    {
        ctrl.settingsShowing = false;
        ctrl.settingDialog.dismiss();
        // The download starts only with a listener, a definition list and an index inside that
        // list. WaitingDialogListener sets pendingIndex.
        if (ctrl.settingListener != null && ctrl.definitions != null && ctrl.pendingIndex < ctrl.definitions.size())
        {
            ctrl.settingListener.onDirectDownload(ctrl.definitions.get(ctrl.pendingIndex));
        }
    }
}
