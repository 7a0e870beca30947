/*
 * Listener told which local storage volume a view had selected.
 */
package com.velreren.video.player.lib.ui;

import android.view.View;

import com.velreren.video.utils.storage.LocalStorageVolume;

public interface OnStorageSelectedListener {
    void onStorageSelected(View view, LocalStorageVolume volume);
}
