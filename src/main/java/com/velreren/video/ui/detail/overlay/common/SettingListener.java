package com.velreren.video.ui.detail.overlay.common;

import com.velreren.video.player.lib.data.QiyiBitStream;

/**
 * Hears the user's answers in the offline dialog: the download confirmed, so its definitions are
 * wanted, and the download started straight away in the chosen definition.
 */
public interface SettingListener
{
    void onOfflineConfirmed();

    void onDirectDownload(QiyiBitStream definition);
}
