/*
 * Applies a storage choice to the offline download. With no definition chosen, the button just
 * returns to NOTSTARTED. Otherwise the video's download is moved to the new path if it already
 * exists, or added with the chosen definition's value. The view then shows UNKNOWN and the outer
 * storage listener is told.
 */
package com.velreren.video.player.app;

import com.velreren.sdk.player.ui.IDownloadView;
import com.velreren.sdk.player.ui.OnStorageSelectedListener;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;

class StorageSelectedListener implements OnStorageSelectedListener {
	final DownloadViewManager manager;
	StorageSelectedListener(DownloadViewManager manager) {
		this.manager = manager;
	}

	@Override
    public void onStorageSelected(LocalStorageVolume storage) {
		final String path = storage.getPath();
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/App/DownloadViewManager", "onStorageSelected: definition=" + manager.definition + ", storagePath=" + path);
		}
		
		// The outer storage listener is not told in this branch.
		if (manager.definition == null) {
			// No definition selected
			// 没有选择清晰度
			manager.downloadView.showStatus(IDownloadView.OfflineStatus.NOTSTARTED);
		} else {
			final boolean alreadyExists = manager.offlineManager.alreadyExist(manager.player);
			if (alreadyExists) {
				manager.offlineManager.changeOffline(manager.player, path);
			} else {
				// Add offline
				manager.offlineManager.addOffline(manager.player, manager.definition.getValue(), path);
			}
			manager.downloadView.showStatus(IDownloadView.OfflineStatus.UNKNOWN);
			
			if (manager.storageListener != null) {
				manager.storageListener.onStorageSelected(storage);
			}
		}
	}
}
