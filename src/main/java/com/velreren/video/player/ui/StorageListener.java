package com.velreren.video.player.ui;

import com.velreren.video.utils.storage.LocalStorageVolume;

/**
 * Hears the user choose the storage for an offline copy.
 */
public interface StorageListener {
    void onStorageSelected(LocalStorageVolume storageDevice);
}
