package com.velreren.video.ui.detail.overlay.common;

import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;

/**
 * Hears each offline status the detail page's offline dialog is given.
 */
public interface OfflineDialogListener
{
    void onOfflineStatusChanged(OfflineStatus status);
}
