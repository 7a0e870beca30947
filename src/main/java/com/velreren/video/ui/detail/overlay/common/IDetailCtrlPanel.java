/*
 * Contract for a detail page's control panel: it takes offline status, definition and storage
 * listeners and preview and settings toggles, handles key events and can be dismissed.
 */
package com.velreren.video.ui.detail.overlay.common;

import android.view.KeyEvent;

import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;

public interface IDetailCtrlPanel {
    public enum DetailWatchType {
        NORMAL, PREVIEW, NO_PREVIEW, VIP_AUTHORIZED
    };

    public void setOfflineStatus(OfflineStatus offlineStatus);

    public void setDefinitionListener(DetailDefinitionListener listener);

    public void setStorageListener(OverlayStateListener listener);

    public void setPreviewEnabled(boolean enabled);

    public boolean onKeyEvent(KeyEvent event);

    public void dismiss();

    public void setSettingsVisible(boolean isRedefiniting);
}
