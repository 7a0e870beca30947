package com.velreren.video.ui.detail.overlay.common;

import android.view.View;

import com.velreren.video.ui.detail.OfflineSettingDialog;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.List;

/**
 * A storage row chosen: the storage listener is told that volume, and the dialog waits for the
 * task to be added. Extra rows after the volumes are ignored.
 */
class StorageItemListener implements OfflineSettingDialog.OnDataSelectedListener
{
    final AlbumDetailOfflineDialogCtrl ctrl;
    final List<LocalStorageVolume> volumes;

    StorageItemListener(AlbumDetailOfflineDialogCtrl ctrl, List<LocalStorageVolume> volumes)
    {
        this.ctrl = ctrl;
        this.volumes = volumes;
    }

    @Override
    public void onDataSelected(View v, int pos)
    {
        if (pos >= volumes.size())
        {
            return;
        }
        ctrl.settingsShowing = false;
        ctrl.showWaitingDialog();
        if (ctrl.mStorageSelectedListener != null)
        {
            ctrl.mStorageSelectedListener.onStorageSelected(v, volumes.get(pos));
        }
    }
}
