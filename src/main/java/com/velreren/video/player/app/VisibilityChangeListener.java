/*
 * Tracks the download view's visibility. Showing the view refreshes it through the manager, and
 * hiding it cancels any pending size runnable so a late size result is not applied while hidden.
 */
package com.velreren.video.player.app;

import com.velreren.sdk.player.ui.IDownloadView;
import com.velreren.video.utils.LogUtils;

/**
 * Refreshes the download view when shown and cancels the pending file size update when hidden.
 */
class VisibilityChangeListener implements IDownloadView.OnVisibilityChangeListener {
	final DownloadViewManager manager;
	
	VisibilityChangeListener(DownloadViewManager downloadViewManager) {
		this.manager = downloadViewManager;
	}
	
	@Override
    public void onShown() {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/App/DownloadViewManager", "onShown");
		}
		manager.refreshView();
	}
	
	@Override
    public void onHidden() {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/App/DownloadViewManager", "onHidden");
		}
		// The field is null until the first definition choice.
		if (manager.fileSizeRunnable != null) {
			manager.fileSizeRunnable.cancel();
		}
	}
}
