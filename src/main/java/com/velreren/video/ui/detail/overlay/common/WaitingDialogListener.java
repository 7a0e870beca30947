package com.velreren.video.ui.detail.overlay.common;

import android.view.View;

import com.velreren.video.ui.detail.OfflineSettingDialog;

/**
 * Installed while the definitions are awaited, so it hears the definition the user then picks:
 * the dialog waits for the storage step and the definition listener is told. Extra rows after
 * the definitions are ignored.
 */
class WaitingDialogListener implements OfflineSettingDialog.OnDataSelectedListener
{
    final AlbumDetailOfflineDialogCtrl ctrl;

    WaitingDialogListener(AlbumDetailOfflineDialogCtrl ctrl)
    {
        this.ctrl = ctrl;
    }

    @Override
    public void onDataSelected(View v, int pos)
    {
        if (ctrl.definitions == null || pos >= ctrl.definitions.size())
        {
            return;
        }
        ctrl.pendingIndex = pos;
        ctrl.showWaitingDialog();
        if (ctrl.definitionChangedListener != null)
        {
            ctrl.definitionChangedListener.onDefinitionChanged(v, ctrl.definitions.get(pos));
        }
    }
}
