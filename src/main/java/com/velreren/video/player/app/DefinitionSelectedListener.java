/*
 * Handles a definition choice from the download view. It turns the chosen int into a BitStream on
 * the shared manager and resets the view to UNKNOWN. It then starts an asynchronous offline size
 * query, whose result comes back through FileSizeCallback and is applied later by a
 * FileSizeRunnable. The outer definition listener is told last.
 */
package com.velreren.video.player.app;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.ui.IDownloadView;
import com.velreren.sdk.player.ui.OnDefinitionSelectedListener;
import com.velreren.video.utils.BitStreamFactory;
import com.velreren.video.utils.LogUtils;

class DefinitionSelectedListener implements OnDefinitionSelectedListener {
	final DownloadViewManager manager;
	DefinitionSelectedListener(DownloadViewManager manager) {
		this.manager = manager;
	}
	
	@Override
    public void onDefinitionSelected(int definition) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/App/DownloadViewManager", ">> onDefinitionSelected(" + definition + "): video=" + manager.player);
		}
		
		manager.definition = BitStream.get(definition, new BitStreamFactory());
		manager.downloadView.showStatus(IDownloadView.OfflineStatus.UNKNOWN);
		
		// Retrieve offline file size
		// 获取离线缓存大小
		if (manager.fileSizeRunnable != null) {
			manager.fileSizeRunnable.cancel();
		}
		manager.fileSizeRunnable = new FileSizeRunnable(this);
		
		manager.offlineManager.getOfflineFileSizeAsync(manager.player, manager.definition, new FileSizeCallback(this));
		
		if (manager.definitionListener != null) {
			manager.definitionListener.onDefinitionSelected(definition);
		}
	}
}
