/*
 * Maps a click on the download button to an offline action chosen by the view's current status.
 * ERROR, PAUSED and WAITING start the download, ONGOING pauses it, and ERROR_NOSTORAGE asks for a
 * storage location. Any other status does nothing.
 */
package com.velreren.video.player.app;

import android.view.View;

import com.velreren.sdk.player.ui.IDownloadView;
import com.velreren.video.utils.LogUtils;

class DownloadViewListener implements IDownloadView.OnDownloadListener {
	final DownloadViewManager manager;
	
	DownloadViewListener(DownloadViewManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
    public void onClicked(View downloadView, IDownloadView.OfflineStatus status) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/App/DownloadViewManager", "mDownloadListener.onClicked(" + status + ")");
		}
		
		switch (status) {
		case ERROR:
		case PAUSED:
		case WAITING:
			manager.offlineManager.startOffline(manager.player);
			break;
			
		case ERROR_NOSTORAGE:
			manager.selectStorage();
			// Recording the player's current stream gives StorageSelectedListener a definition to
			// add once a storage is picked; it shows NOTSTARTED when none is set.
			manager.definition = manager.player.getCurrentBitStream();
			manager.downloadView.showErrorStorageExitRetry();
			break;
			
		case ONGOING:
			manager.offlineManager.pauseOffline(manager.player);
			break;
			
		default:
			break;
		}
	}
}
