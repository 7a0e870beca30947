package com.velreren.video.ui.detail.overlay.common;

import android.content.DialogInterface;

import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;

/**
 * The offline dialog cancelled (back key): no list is showing and the download is not started.
 */
class DialogCloseListener implements DialogInterface.OnCancelListener
{
    final AlbumDetailOfflineDialogCtrl ctrl;

    DialogCloseListener(AlbumDetailOfflineDialogCtrl ctrl)
    {
        this.ctrl = ctrl;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        ctrl.settingsShowing = false;
        ctrl.setOfflineStatus(OfflineStatus.NOTSTARTED);
    }
}
